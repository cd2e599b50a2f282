/*
 * Binds the single tips_view of a NewDietFragmentAdapter row to the holder's tipsView field and
 * nulls it again on unbind. A second unbind throws IllegalStateException.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.ItemLittleTipsView;

public class NewDietFragmentAdapter$VHolder_ViewBinding<T extends NewDietFragmentAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NewDietFragmentAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // This fails with an exception naming tipsView if the id is absent from source or the view is
    // not an ItemLittleTipsView.
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tips_view, "field 'tipsView'", ItemLittleTipsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tipsView = null;

    this.target = null;
  }
}

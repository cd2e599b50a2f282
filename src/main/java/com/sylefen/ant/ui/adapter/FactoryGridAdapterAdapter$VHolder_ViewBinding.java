/*
 * Fills the image and text fields of a FactoryGridAdapterAdapter row holder from the inflated row,
 * and nulls them on unbind. Each lookup requires its id to be present with the given view type.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class FactoryGridAdapterAdapter$VHolder_ViewBinding<T extends FactoryGridAdapterAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FactoryGridAdapterAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target._Imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field '_Imageview'", ImageView.class);
    target._Textvew1 = Utils.findRequiredViewAsType(source, R.id.textvew1, "field '_Textvew1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._Imageview = null;
    target._Textvew1 = null;

    this.target = null;
  }
}

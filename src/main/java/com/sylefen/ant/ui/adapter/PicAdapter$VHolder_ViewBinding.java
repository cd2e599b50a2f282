/*
 * Puts the row's ImageView with id pic into a PicAdapter.VHolder's _Pic field and clears it on
 * unbind. A second unbind throws, because target is already null.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class PicAdapter$VHolder_ViewBinding<T extends PicAdapter.VHolder>
    implements Unbinder {
  protected T target;

  @UiThread
  public PicAdapter$VHolder_ViewBinding(T target, View view) {
    this.target = target;
    // Throws if the row has no pic view or that view is not an ImageView.
    target._Pic = Utils.findRequiredViewAsType(view, R.id.pic, "field '_Pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T holder = this.target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    holder._Pic = null;
    this.target = null;
  }
}

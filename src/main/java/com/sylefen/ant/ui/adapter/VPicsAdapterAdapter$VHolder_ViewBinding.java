/*
 * Connects a VPicsAdapterAdapter.VHolder to its item layout. The constructor looks up the img view
 * and stores it in _Img, and unbind clears that field and the held target.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class VPicsAdapterAdapter$VHolder_ViewBinding<T extends VPicsAdapterAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VPicsAdapterAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target._Img = Utils.findRequiredViewAsType(source, R.id.img, "field '_Img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._Img = null;

    this.target = null;
  }
}

/*
 * Fills the _Img, _ImgSpecial and _TvTitle fields of a GoodsNewAdapter.VHolder from its item view,
 * and nulls them on unbind. Each lookup throws IllegalStateException when the id is absent or the
 * view is not the expected type.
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

public class GoodsNewAdapter$VHolder_ViewBinding<T extends GoodsNewAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsNewAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target._Img = Utils.findRequiredViewAsType(source, R.id.img, "field '_Img'", ImageView.class);
    target._ImgSpecial = Utils.findRequiredViewAsType(source, R.id.img_special, "field '_ImgSpecial'", ImageView.class);
    target._TvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field '_TvTitle'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Only one unbind per binding is allowed: after the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._Img = null;
    target._ImgSpecial = null;
    target._TvTitle = null;

    this.target = null;
  }
}

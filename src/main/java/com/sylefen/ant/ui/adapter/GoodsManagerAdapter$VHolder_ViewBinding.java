/*
 * Fills the three view fields of a GoodsManagerAdapter.VHolder from its item view, and nulls them
 * again on unbind. ButterKnife.bind in the holder's constructor creates this binding. Each lookup
 * throws IllegalStateException when the id is absent or the view has another type, so the item
 * layout must contain all three views.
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

public class GoodsManagerAdapter$VHolder_ViewBinding<T extends GoodsManagerAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsManagerAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target._ProductGridviewItemImg = Utils.findRequiredViewAsType(source, R.id.product_gridview_item_img, "field '_ProductGridviewItemImg'", ImageView.class);
    target._ProductGridviewItemText = Utils.findRequiredViewAsType(source, R.id.product_gridview_item_text, "field '_ProductGridviewItemText'", TextView.class);
    target._TvBg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field '_TvBg'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Only one unbind per binding is allowed: the first call sets target to null, so any later
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._ProductGridviewItemImg = null;
    target._ProductGridviewItemText = null;
    target._TvBg = null;

    this.target = null;
  }
}

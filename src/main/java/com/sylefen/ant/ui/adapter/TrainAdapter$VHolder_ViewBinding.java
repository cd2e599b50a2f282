/*
 * Finds the linear_more, images, tv_title, tv_money, tv_content and tv_count views in an item view
 * and assigns them, typed as a LinearLayout, an ImageView and four TextViews, to the VHolder's
 * matching fields; unbind sets all six fields back to null and drops the target.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class TrainAdapter$VHolder_ViewBinding<T extends TrainAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TrainAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires its id to be present with the stated type, so a layout missing any of
    // these six ids cannot be bound.
    target.linearMore = Utils.findRequiredViewAsType(source, R.id.linear_more, "field 'linearMore'", LinearLayout.class);
    target.images = Utils.findRequiredViewAsType(source, R.id.images, "field 'images'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared; repeat unbind calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearMore = null;
    target.images = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvContent = null;
    target.tvCount = null;

    this.target = null;
  }
}

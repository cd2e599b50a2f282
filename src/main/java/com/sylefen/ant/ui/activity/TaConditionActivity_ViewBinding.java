/*
 * Binds TaConditionActivity's @BindView fields to views found in a source view, and clears them
 * again on unbind. Each field is looked up by id with ButterKnife's findRequiredViewAsType, which
 * throws if the id is missing or the view has another type. The layout must therefore contain all
 * nine views.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.LineView;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class TaConditionActivity_ViewBinding<T extends TaConditionActivity> implements Unbinder {
  /**
   * Held only until unbind; null afterwards.
   */
  protected T target;

  @UiThread
  public TaConditionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookups happen in the constructor, so the views exist from the moment the binding is
    // created.
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LineView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", FrameLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", BaseImageView.class);
    target.imgBackVisi = Utils.findRequiredViewAsType(source, R.id.img_back_visi, "field 'imgBackVisi'", BaseImageView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iRecyclerView = null;
    target.layBody = null;
    target.refreshLayout = null;
    target.line = null;
    target.tvTitleName = null;
    target.bar = null;
    target.imgBack = null;
    target.imgBackVisi = null;
    target.tvAttention = null;

    // Clearing target last makes any later unbind call hit the check above.
    this.target = null;
  }
}

/*
 * Connects CloudReCordCancelFragment's conditionHeaderView and refreshLayout fields to views in
 * the inflated layout, and clears them on unbind.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.DeliverGoodsView;

public class CloudReCordCancelFragment_ViewBinding<T extends CloudReCordCancelFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CloudReCordCancelFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type,
    // so both fields are non-null once binding succeeds.
    target.conditionHeaderView = Utils.findRequiredViewAsType(source, R.id.conditionHeaderView, "field 'conditionHeaderView'", DeliverGoodsView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: unbind nulls it, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.conditionHeaderView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}

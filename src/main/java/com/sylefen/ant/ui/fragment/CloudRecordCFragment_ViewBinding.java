/*
 * Connects CloudRecordCFragment's refreshLayout and conditionHeaderView fields to views in the
 * inflated layout, and clears them on unbind.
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

public class CloudRecordCFragment_ViewBinding<T extends CloudRecordCFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CloudRecordCFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, when the id is missing or the view has another type, so both
    // fields are non-null once binding succeeds.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.conditionHeaderView = Utils.findRequiredViewAsType(source, R.id.conditionHeaderView, "field 'conditionHeaderView'", DeliverGoodsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local before the null check; a second unbind finds it null and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.conditionHeaderView = null;

    this.target = null;
  }
}

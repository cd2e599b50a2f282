/*
 * Looks up the title, time and money TextViews in an item view and stores them on a
 * RechargeRecordingAdapter.VHolder, then clears them again on unbind. unbind works once: a second
 * call throws because target is already null.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class RechargeRecordingAdapter$VHolder_ViewBinding<T extends RechargeRecordingAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RechargeRecordingAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvTime = null;
    target.tvMoney = null;

    this.target = null;
  }
}

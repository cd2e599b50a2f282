/*
 * Puts the refresh_layout SwipeRefreshLayout into LineTwoFragment's refreshLayout field and clears
 * it again on unbind. A missing or mistyped view throws IllegalStateException at bind time, as
 * does a second unbind.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class LineTwoFragment_ViewBinding<T extends LineTwoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LineTwoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;

    this.target = null;
  }
}

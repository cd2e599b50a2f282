/*
 * Binds LineOneFragment's refreshLayout from R.id.refresh_layout in the source view, and the
 * lookup is required, so a missing view throws. unbind nulls the field and the stored target, so a
 * second unbind throws IllegalStateException.
 */
package com.sylefen.ant.ui.administration.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class LineOneFragment_ViewBinding<T extends LineOneFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LineOneFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;

    this.target = null;
  }
}

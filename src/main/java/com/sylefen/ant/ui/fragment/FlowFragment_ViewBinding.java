/*
 * Binds FlowFragment's layBody to the lay_body FrameLayout inside the given root view and clears
 * that field on unbind, which throws if called again because target is nulled after the first
 * call.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class FlowFragment_ViewBinding<T extends FlowFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FlowFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layBody = null;

    this.target = null;
  }
}

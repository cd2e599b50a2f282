/*
 * Connects MineWeekFragment's count label and points widget to their fields, and fails fast if
 * either id is missing or has another type. unbind nulls both fields so that the fragment no
 * longer holds any views.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.MineIntegraView;

public class MineWeekFragment_ViewBinding<T extends MineWeekFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MineWeekFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mine = Utils.findRequiredViewAsType(source, R.id.mine, "field 'mine'", MineIntegraView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; the second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mine = null;
    target.tvCount = null;

    this.target = null;
  }
}

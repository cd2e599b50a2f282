/*
 * Binds the single title bar field of MineRankActivity from a source view and clears it on unbind,
 * throwing if unbind runs a second time.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;

public class MineRankActivity_ViewBinding<T extends MineRankActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineRankActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookup: the layout must hold a TitleBar under title_bar, or binding fails here and
    // names _TitleBar.
    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._TitleBar = null;

    this.target = null;
  }
}

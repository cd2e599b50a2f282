/*
 * Binds MineDayFragment's mine and tvCount views by id, failing if either view is missing, and
 * clears both on unbind.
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

public class MineDayFragment_ViewBinding<T extends MineDayFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MineDayFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The view with id mine must be a MineIntegraView in the layout, or the typed lookup fails.
    target.mine = Utils.findRequiredViewAsType(source, R.id.mine, "field 'mine'", MineIntegraView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mine = null;
    target.tvCount = null;

    this.target = null;
  }
}

/*
 * Binds the single name text view of a CourierListAdapter.VHolder row by id and type in the
 * constructor. unbind clears it and the target, and it throws if called a second time.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class CourierListAdapter$VHolder_ViewBinding<T extends CourierListAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CourierListAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;

    this.target = null;
  }
}

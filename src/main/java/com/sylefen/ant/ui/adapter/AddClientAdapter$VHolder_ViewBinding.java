/*
 * Binds the two text views of an AddClientAdapter.VHolder from its item view and releases them on
 * unbind. The constructor looks each view up by id and expected type and throws if one is missing.
 * unbind nulls both fields and the target, so calling it twice throws.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class AddClientAdapter$VHolder_ViewBinding<T extends AddClientAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddClientAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvValue = null;

    this.target = null;
  }
}

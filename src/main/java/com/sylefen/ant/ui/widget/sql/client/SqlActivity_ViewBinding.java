/*
 * Binds the two EditText fields of a SqlActivity to the views with ids mEtName and mEtPhone under
 * the given root view, and sets both fields back to null on unbind.
 */
package com.sylefen.ant.ui.widget.sql.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class SqlActivity_ViewBinding<T extends SqlActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SqlActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.mEtPhone, "field 'mEtPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of the first unbind, so a second call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtName = null;
    target.mEtPhone = null;

    this.target = null;
  }
}

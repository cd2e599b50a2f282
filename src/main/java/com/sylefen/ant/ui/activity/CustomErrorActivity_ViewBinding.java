/*
 * Connects the six @BindView fields of CustomErrorActivity to views found by id in source, and
 * sets them back to null on unbind. Every lookup goes through Utils.findRequiredViewAsType, which
 * throws when a view is missing or of another type.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;

public class CustomErrorActivity_ViewBinding<T extends CustomErrorActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CustomErrorActivity_ViewBinding(T target, View source) {
    // The target is kept so that unbind can clear the same fields later.
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.errorDetails = Utils.findRequiredViewAsType(source, R.id.error_details, "field 'errorDetails'", TextView.class);
    target.restartButton = Utils.findRequiredViewAsType(source, R.id.restart_button, "field 'restartButton'", Button.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
    target.clearRestartButton = Utils.findRequiredViewAsType(source, R.id.clear_restart_button, "field 'clearRestartButton'", Button.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.errorDetails = null;
    target.restartButton = null;
    target.layBody = null;
    target.clearRestartButton = null;
    target.closeButton = null;

    // Dropping target releases the activity and marks this binder as cleared.
    this.target = null;
  }
}

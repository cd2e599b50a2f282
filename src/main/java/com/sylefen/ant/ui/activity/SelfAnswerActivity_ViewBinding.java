/*
 * Sets SelfAnswerActivity's _TitleBar field from the view with id title_bar inside the source
 * view, and clears it on unbind.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;

public class SelfAnswerActivity_ViewBinding<T extends SelfAnswerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelfAnswerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a TitleBar, and the message names the field.
    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._TitleBar = null;

    this.target = null;
  }
}

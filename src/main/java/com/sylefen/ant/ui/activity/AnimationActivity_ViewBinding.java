/*
 * Looks up six views in the source view by id and stores them in AnimationActivity's fields, then
 * nulls all six on unbind. Each lookup throws if its id is absent or the view is not of the
 * expected class, so the layout must contain all of them.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;

public class AnimationActivity_ViewBinding<T extends AnimationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AnimationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string names the field in the exception message when this lookup fails.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", FrameLayout.class);
    target.One = Utils.findRequiredViewAsType(source, R.id.one, "field 'One'", Button.class);
    target.Two = Utils.findRequiredViewAsType(source, R.id.two, "field 'Two'", Button.class);
    target.Three = Utils.findRequiredViewAsType(source, R.id.three, "field 'Three'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is cleared here. Keep both lists in step, or a field keeps
    // its view after unbind.
    target.titleBar = null;
    target.frame = null;
    target.linear = null;
    target.One = null;
    target.Two = null;
    target.Three = null;

    // Clearing target last makes a later unbind throw instead of nulling fields twice.
    this.target = null;
  }
}

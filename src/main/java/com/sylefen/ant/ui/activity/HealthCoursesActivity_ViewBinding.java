/*
 * Binds HealthCoursesActivity's title bar from the inflated layout into its titleBar field and
 * clears that field again on unbind.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;

public class HealthCoursesActivity_ViewBinding<T extends HealthCoursesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HealthCoursesActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no title_bar view or it is not a TitleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;

    this.target = null;
  }
}

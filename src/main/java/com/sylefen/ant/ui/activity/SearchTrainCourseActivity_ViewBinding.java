/*
 * Sets SearchTrainCourseActivity's title bar field from the view with id title_bar inside the
 * source view, and sets it back to null when unbind is called.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class SearchTrainCourseActivity_ViewBinding<T extends SearchTrainCourseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchTrainCourseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no title_bar view or if that view is not a TitleBar, and the
    // message names the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;

    this.target = null;
  }
}

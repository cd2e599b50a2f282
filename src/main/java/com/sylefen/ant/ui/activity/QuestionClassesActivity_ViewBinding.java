/*
 * Binds and unbinds the title bar of QuestionClassesActivity. The constructor looks up the
 * required view by id and stores it in the field. unbind clears the field and drops the target,
 * and throws if called a second time.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;

public class QuestionClassesActivity_ViewBinding<T extends QuestionClassesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QuestionClassesActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.titleBar = null;

    this.target = null;
  }
}

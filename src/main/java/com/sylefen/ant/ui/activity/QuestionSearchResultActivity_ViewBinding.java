/*
 * Binds and unbinds QuestionSearchResultActivity's title bar. The constructor requires a TitleBar
 * with that id in source. unbind clears the field and the target, and throws IllegalStateException
 * on a second call.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;

public class QuestionSearchResultActivity_ViewBinding<T extends QuestionSearchResultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QuestionSearchResultActivity_ViewBinding(T target, View source) {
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

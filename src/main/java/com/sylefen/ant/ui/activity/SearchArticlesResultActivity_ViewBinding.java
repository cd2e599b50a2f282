/*
 * Assigns SearchArticlesResultActivity's title bar field from the view with id title_bar inside
 * the given root, and sets it back to null on unbind.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;

public class SearchArticlesResultActivity_ViewBinding<T extends SearchArticlesResultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchArticlesResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is not a TitleBar, and the text names the
    // field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;

    this.target = null;
  }
}

/*
 * Links SportsSearchResultActivity's title bar field to the view with id title_bar in the given
 * layout. unbind clears that field and the held activity, and a second unbind throws
 * IllegalStateException.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;

public class SportsSearchResultActivity_ViewBinding<T extends SportsSearchResultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SportsSearchResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if title_bar is missing or is not a TitleBar, rather than leaving the
    // field null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;

    this.target = null;
  }
}

/*
 * Binds GoodsCatSelectActivity's title bar from the inflated layout into its _TitleBar field and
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

public class GoodsCatSelectActivity_ViewBinding<T extends GoodsCatSelectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsCatSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no title_bar view or it is not a TitleBar, so the activity fails
    // fast rather than holding a null field.
    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._TitleBar = null;

    this.target = null;
  }
}

/*
 * Binds LabelConditionActivity's title bar by looking up R.id.title_bar in the given source view
 * and assigning it to the target. unbind clears that field and then the target reference.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;

public class LabelConditionActivity_ViewBinding<T extends LabelConditionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LabelConditionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleBar = null;
    this.target = null;
  }
}

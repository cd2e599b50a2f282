/*
 * Binds the title bar of CourierListActivity by id with a required-view check. unbind clears it
 * and the target, and throws IllegalStateException if called a second time.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;

public class CourierListActivity_ViewBinding<T extends CourierListActivity> implements Unbinder
{
  protected T target;

  @UiThread
  public CourierListActivity_ViewBinding(T target, View source)
  {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // The cleared target marks this binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;

    this.target = null;
  }
}

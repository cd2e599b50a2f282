/*
 * Looks up the required title bar by id into AdvertisingActivity's titleBar field, throwing if the
 * layout lacks it, and nulls that field on unbind; a repeat unbind throws because target is
 * cleared.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;

public class AdvertisingActivity_ViewBinding<T extends AdvertisingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AdvertisingActivity_ViewBinding(T target, View source) {
    this.target = target;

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

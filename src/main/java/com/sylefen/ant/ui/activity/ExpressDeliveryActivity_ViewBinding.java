/*
 * Connects ExpressDeliveryActivity's four view fields to the views with matching ids in the
 * inflated layout. The constructor assigns the fields, and unbind clears them and drops the
 * reference to the activity.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.ExpressDeliveryView;
import com.tellelia.widget.TitleBar;

public class ExpressDeliveryActivity_ViewBinding<T extends ExpressDeliveryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ExpressDeliveryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is missing or the view
    // has a different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.express = Utils.findRequiredViewAsType(source, R.id.express, "field 'express'", ExpressDeliveryView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.express = null;
    target.tvDesc = null;
    target.tvIntro = null;

    // Clearing target also makes any later unbind throw.
    this.target = null;
  }
}

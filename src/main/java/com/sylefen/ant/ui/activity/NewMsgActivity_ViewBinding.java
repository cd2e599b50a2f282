/*
 * Binds NewMsgActivity's title bar and three pairs of count text and row layout by id from a root
 * view, and nulls all seven fields on unbind. Each findRequiredViewAsType lookup fails if its id
 * is absent or the view has another type, so the layout must contain all seven. After unbind the
 * target reference is dropped, and calling unbind again throws IllegalStateException.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;

public class NewMsgActivity_ViewBinding<T extends NewMsgActivity> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread with the inflated layout as source, and writes straight into the
   * activity's package-visible fields.
   */
  @UiThread
  public NewMsgActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvConditionCount = Utils.findRequiredViewAsType(source, R.id.tv_condition_count, "field 'tvConditionCount'", TextView.class);
    target.layCondition = Utils.findRequiredViewAsType(source, R.id.lay_condition, "field 'layCondition'", LinearLayout.class);
    target.tvCustorCount = Utils.findRequiredViewAsType(source, R.id.tv_custor_count, "field 'tvCustorCount'", TextView.class);
    target.layCustor = Utils.findRequiredViewAsType(source, R.id.lay_custor, "field 'layCustor'", LinearLayout.class);
    target.tvSystemCount = Utils.findRequiredViewAsType(source, R.id.tv_system_count, "field 'tvSystemCount'", TextView.class);
    target.laySystem = Utils.findRequiredViewAsType(source, R.id.lay_system, "field 'laySystem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvConditionCount = null;
    target.layCondition = null;
    target.tvCustorCount = null;
    target.layCustor = null;
    target.tvSystemCount = null;
    target.laySystem = null;

    this.target = null;
  }
}

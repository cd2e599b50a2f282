/*
 * Fills StoreClassActivity's tag layout and title bar fields from the layout views with ids
 * tag_flow_layout and title_bar, checking each view's type. unbind sets both fields to null and
 * drops the activity, and it throws IllegalStateException if called again.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.common.TagMultiSelectView;
import com.tellelia.widget.TitleBar;

public class StoreClassActivity_ViewBinding<T extends StoreClassActivity> implements Unbinder {
  protected T target;

  @UiThread
  public StoreClassActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view or a wrong type makes this lookup throw, so the field is never left null
    // after binding.
    target._TagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field '_TagFlowLayout'", TagMultiSelectView.class);
    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._TagFlowLayout = null;
    target._TitleBar = null;

    this.target = null;
  }
}

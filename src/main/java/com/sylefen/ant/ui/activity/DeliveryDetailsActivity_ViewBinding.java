/*
 * Looks up the title bar, delivery label, choose row, body layout and confirm button of
 * DeliveryDetailsActivity in the given root view and stores them in its fields. unbind sets all
 * five back to null and forgets the activity.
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
import com.tellelia.widget.shapview.RectButton;

public class DeliveryDetailsActivity_ViewBinding<T extends DeliveryDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DeliveryDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong type, makes the lookup throw an exception that names
    // the field in its message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.layChoose = Utils.findRequiredViewAsType(source, R.id.lay_choose, "field 'layChoose'", LinearLayout.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
    target.rectSure = Utils.findRequiredViewAsType(source, R.id.rect_sure, "field 'rectSure'", RectButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvDelivery = null;
    target.layChoose = null;
    target.layBody = null;
    target.rectSure = null;

    // Cleared last, after the activity's fields, so the check above catches any later call.
    this.target = null;
  }
}

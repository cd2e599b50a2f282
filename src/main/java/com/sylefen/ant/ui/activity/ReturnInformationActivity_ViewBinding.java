/*
 * Binds the seven view fields of ReturnInformationActivity from its layout and clears them on
 * unbind, which throws if the fields were already cleared.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.common.LineView;
import com.tellelia.widget.shapview.RectButton;

public class ReturnInformationActivity_ViewBinding<T extends ReturnInformationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReturnInformationActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Both tracking rows must be LineView instances, because the activity calls getTvValue and
    // setValue on them.
    target.lTrackingCompare =
        Utils.findRequiredViewAsType(source, R.id.l_tracking_compare, "field 'lTrackingCompare'", LineView.class);
    target.lTrackingNumber =
        Utils.findRequiredViewAsType(source, R.id.l_tracking_number, "field 'lTrackingNumber'", LineView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.rbSubmit = Utils.findRequiredViewAsType(source, R.id.rb_submit, "field 'rbSubmit'", RectButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target =this.target;
    // After the first unbind, target is null, so any second call fails here.
    if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
    }

    // After this, lTrackingCompare and lTrackingNumber are null; the activity's RxBus handler and
    // onActivityResult both read these fields.
    target.titleBar = null;
    target.tvAdress = null;
    target.tvPhone = null;
    target.lTrackingCompare = null;
    target.lTrackingNumber = null;
    target.etReason = null;
    target.rbSubmit = null;

    this.target = null;
  }
}

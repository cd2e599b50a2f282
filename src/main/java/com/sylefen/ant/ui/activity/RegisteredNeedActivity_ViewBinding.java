/*
 * Connects the five RegisteredNeedActivity view fields to views looked up by id in a source view,
 * and clears them again on unbind.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.ForgetPswView;
import com.sylefen.ant.ui.widget.RegisteredNeedDailiView;
import com.sylefen.ant.ui.widget.RegisteredNeedMemberView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class RegisteredNeedActivity_ViewBinding<T extends RegisteredNeedActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RegisteredNeedActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain all five views.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.forgetPsw = Utils.findRequiredViewAsType(source, R.id.forget_psw, "field 'forgetPsw'", ForgetPswView.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", RectButton.class);
    target.registeredDaili = Utils.findRequiredViewAsType(source, R.id.registered_daili, "field 'registeredDaili'", RegisteredNeedDailiView.class);
    target.registeredMember = Utils.findRequiredViewAsType(source, R.id.registered_member, "field 'registeredMember'", RegisteredNeedMemberView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's fields are null, which the null checks in its countdown and event
    // handlers account for.
    target.titleBar = null;
    target.forgetPsw = null;
    target.btnRegister = null;
    target.registeredDaili = null;
    target.registeredMember = null;

    this.target = null;
  }
}

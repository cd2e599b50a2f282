/*
 * Connects RegisteredMemberFragment's annotated fields to views in an inflated layout and later
 * disconnects them. The constructor looks up each id in source and writes the cast view straight
 * into the fragment's package-private field. unbind nulls the same seven fields and drops target.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.CbShowPwd;
import com.tellelia.widget.TextField;
import com.tellelia.widget.shapview.RectButton;

public class RegisteredMemberFragment_ViewBinding<T extends RegisteredMemberFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RegisteredMemberFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type; the quoted field name only appears in that error.
    target.loginUser = Utils.findRequiredViewAsType(source, R.id.login_user, "field 'loginUser'", TextField.class);
    target.cbShowPwd = Utils.findRequiredViewAsType(source, R.id.cb_show_pwd, "field 'cbShowPwd'", CbShowPwd.class);
    target.loginPwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'loginPwd'", TextField.class);
    target.loginForget = Utils.findRequiredViewAsType(source, R.id.login_forget, "field 'loginForget'", TextView.class);
    target.loginLogin = Utils.findRequiredViewAsType(source, R.id.login_login, "field 'loginLogin'", RectButton.class);
    target.imgOtherLoginWechat = Utils.findRequiredViewAsType(source, R.id.img_other_login_wechat, "field 'imgOtherLoginWechat'", ImageView.class);
    target.layBg = Utils.findRequiredViewAsType(source, R.id.lay_bg, "field 'layBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loginUser = null;
    target.cbShowPwd = null;
    target.loginPwd = null;
    target.loginForget = null;
    target.loginLogin = null;
    target.imgOtherLoginWechat = null;
    target.layBg = null;

    this.target = null;
  }
}

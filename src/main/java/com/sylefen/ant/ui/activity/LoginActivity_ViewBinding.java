/*
 * Binds the login screen's views into the fields of a LoginActivity, and clears them again later.
 * The constructor looks up each view by id inside the given root and casts it to the field's type.
 * unbind then nulls those same fields and drops the target, so it must run once, after
 * construction.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.HighEndVideoView;
import com.tellelia.widget.CbShowPwd;
import com.tellelia.widget.TextField;
import com.tellelia.widget.shapview.RectButton;

/**
 * The type parameter lets a subclass of LoginActivity reuse these bindings; target is held only
 * until unbind.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    // Stored first so that unbind can reach the same activity later; the lookups below write
    // straight into its package-visible fields.
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted text names the field in that error. The first failing lookup stops every
    // later field from being bound.
    target._LoginUser = Utils.findRequiredViewAsType(source, R.id.login_user, "field '_LoginUser'", TextField.class);
    target._LoginPwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field '_LoginPwd'", TextField.class);
    target.tvRegistered = Utils.findRequiredViewAsType(source, R.id.tv_registered, "field 'tvRegistered'", TextView.class);
    target._LoginForget = Utils.findRequiredViewAsType(source, R.id.login_forget, "field '_LoginForget'", TextView.class);
    target._LoginLogin = Utils.findRequiredViewAsType(source, R.id.login_login, "field '_LoginLogin'", RectButton.class);
    target._LoginRegister = Utils.findRequiredViewAsType(source, R.id.login_register, "field '_LoginRegister'", Button.class);
    target._ImgOtherLoginWechat = Utils.findRequiredViewAsType(source, R.id.img_other_login_wechat, "field '_ImgOtherLoginWechat'", ImageView.class);
    target.layBg = Utils.findRequiredViewAsType(source, R.id.lay_bg, "field 'layBg'", ViewGroup.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.login_headerFL = Utils.findRequiredViewAsType(source, R.id.login_headerFL, "field 'login_headerFL'", FrameLayout.class);
    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", HighEndVideoView.class);
    target.linearwechat = Utils.findRequiredViewAsType(source, R.id.linearwechat, "field 'linearwechat'", LinearLayout.class);
    target.imgClick = Utils.findRequiredViewAsType(source, R.id.img_click, "field 'imgClick'", ImageView.class);
    target.layService = Utils.findRequiredViewAsType(source, R.id.lay_service, "field 'layService'", LinearLayout.class);
    target._CbShowPwd = Utils.findRequiredViewAsType(source, R.id.cb_show_pwd, "field '_CbShowPwd'", CbShowPwd.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared, so the activity keeps no views after
    // unbinding; a new binding above needs a matching line here.
    target._LoginUser = null;
    target._LoginPwd = null;
    target.tvRegistered = null;
    target._LoginForget = null;
    target._LoginLogin = null;
    target._LoginRegister = null;
    target._ImgOtherLoginWechat = null;
    target.layBg = null;
    target.imgBack = null;
    target.login_headerFL = null;
    target.videoview = null;
    target.linearwechat = null;
    target.imgClick = null;
    target.layService = null;
    target._CbShowPwd = null;
    target.iv = null;

    // Clearing target is what marks this binder as used up for the check above.
    this.target = null;
  }
}

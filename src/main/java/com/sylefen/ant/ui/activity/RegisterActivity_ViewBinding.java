/*
 * Connects a RegisterActivity to the views of its inflated layout and later lets go of them. The
 * constructor looks up each of the fourteen ids in the source view and writes the result straight
 * into the activity's package-visible fields. unbind sets those fields, and its own target, back
 * to null.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Non-null from the constructor until unbind, so a null value shows the binding has been
   * released.
   */
  protected T target;

  @UiThread
  public RegisterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with the id or the view is not of the
    // given class, so the layout must contain all fourteen views with these types. The quoted
    // field name appears in that error message.
    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    target._ImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field '_ImageView'", ImageView.class);
    target._RegisterUser = Utils.findRequiredViewAsType(source, R.id.register_user, "field '_RegisterUser'", TextField.class);
    target._RegisterPwd = Utils.findRequiredViewAsType(source, R.id.register_pwd, "field '_RegisterPwd'", TextField.class);
    target._LayPwd = Utils.findRequiredViewAsType(source, R.id.lay_pwd, "field '_LayPwd'", RelativeLayout.class);
    target._RegisterRegister = Utils.findRequiredViewAsType(source, R.id.register_register, "field '_RegisterRegister'", Button.class);
    target._RegisterAgreeText = Utils.findRequiredViewAsType(source, R.id.register_agree_text, "field '_RegisterAgreeText'", TextView.class);
    target._RegisterLevelText = Utils.findRequiredViewAsType(source, R.id.register_level_text, "field '_RegisterLevelText'", TextView.class);
    target.registerMobile = Utils.findRequiredViewAsType(source, R.id.register_mobile, "field 'registerMobile'", TextField.class);
    target.layMobile = Utils.findRequiredViewAsType(source, R.id.lay_mobile, "field 'layMobile'", RelativeLayout.class);
    target.registerProvince = Utils.findRequiredViewAsType(source, R.id.register_province, "field 'registerProvince'", TextField.class);
    target.layProvince = Utils.findRequiredViewAsType(source, R.id.lay_province, "field 'layProvince'", RelativeLayout.class);
    target.registerCity = Utils.findRequiredViewAsType(source, R.id.register_city, "field 'registerCity'", TextField.class);
    target.layCity = Utils.findRequiredViewAsType(source, R.id.lay_city, "field 'layCity'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // This clears every field the constructor set, so any new binding above needs a matching line
    // here.
    target._TitleBar = null;
    target._ImageView = null;
    target._RegisterUser = null;
    target._RegisterPwd = null;
    target._LayPwd = null;
    target._RegisterRegister = null;
    target._RegisterAgreeText = null;
    target._RegisterLevelText = null;
    target.registerMobile = null;
    target.layMobile = null;
    target.registerProvince = null;
    target.layProvince = null;
    target.registerCity = null;
    target.layCity = null;

    this.target = null;
  }
}

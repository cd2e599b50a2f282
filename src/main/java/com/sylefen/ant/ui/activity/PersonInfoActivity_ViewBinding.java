/*
 * Connects PersonInfoActivity to its layout. The constructor looks up each view id in the given
 * root view and stores it in the matching @BindView field, and unbind clears those fields again.
 * The fields are only usable after construction, and unbind may run only once.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.common.ArrowRightView;
import com.tellelia.widget.TitleBar;

public class PersonInfoActivity_ViewBinding<T extends PersonInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PersonInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The quoted text names the field in that error.
    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    target._ArrowViewAvatar = Utils.findRequiredViewAsType(source, R.id.arrowview_avatar, "field '_ArrowViewAvatar'", ArrowRightView.class);
    target._ArrowviewAccount = Utils.findRequiredViewAsType(source, R.id.arrowview_account, "field '_ArrowviewAccount'", ArrowRightView.class);
    target._ArrowviewContact = Utils.findRequiredViewAsType(source, R.id.arrowview_contact, "field '_ArrowviewContact'", ArrowRightView.class);
    target._ArrowviewEmail = Utils.findRequiredViewAsType(source, R.id.arrowview_email, "field '_ArrowviewEmail'", ArrowRightView.class);
    target._ArrowviewPhone = Utils.findRequiredViewAsType(source, R.id.arrowview_phone, "field '_ArrowviewPhone'", ArrowRightView.class);
    target._ArrowviewDelegate = Utils.findRequiredViewAsType(source, R.id.arrowview_delegate, "field '_ArrowviewDelegate'", ArrowRightView.class);
    target._ArrowviewBindWx = Utils.findRequiredViewAsType(source, R.id.arrowview_wx, "field '_ArrowviewBindWx'", ArrowRightView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field drops the activity's references to its views.
    target._TitleBar = null;
    target._ArrowViewAvatar = null;
    target._ArrowviewAccount = null;
    target._ArrowviewContact = null;
    target._ArrowviewEmail = null;
    target._ArrowviewPhone = null;
    target._ArrowviewDelegate = null;
    target._ArrowviewBindWx = null;

    // Dropping target is what makes a repeated unbind detectable by the check above.
    this.target = null;
  }
}

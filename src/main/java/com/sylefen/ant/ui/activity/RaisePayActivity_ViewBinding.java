/*
 * Fills the title bar and two image-button fields of a RaisePayActivity from its layout and clears
 * them on unbind. The constructor must run on the UI thread with the layout root before unbind; a
 * second unbind throws because the target is already null.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;

public class RaisePayActivity_ViewBinding<T extends RaisePayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RaisePayActivity_ViewBinding(T target, View source) {
    this.target = target;
    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    target.btnAlipay = Utils.findRequiredViewAsType(source, R.id.btn_alipay, "field 'btnAlipay'", ImageButton.class);
    target.btnWx = Utils.findRequiredViewAsType(source, R.id.btn_wx, "field 'btnWx'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared."); 
    target._TitleBar = null;
    target.btnAlipay = null;
    target.btnWx = null;
    this.target = null;
  }
}

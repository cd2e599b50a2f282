/*
 * Copies five views from a layout into fields of a RaiseOrderActivity and later clears them. The
 * constructor must run first, on the UI thread, with the root view of the inflated layout; unbind
 * then nulls every field the constructor set and drops the target, so a second unbind throws.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.RaiseOrderAddrView;
import com.sylefen.ant.ui.widget.RaiseOrderNumView;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;

public class RaiseOrderActivity_ViewBinding<T extends RaiseOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RaiseOrderActivity_ViewBinding(T target, View source) {
    this.target = target;
    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted text names the field in that exception's message.
    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    target.numView = Utils.findRequiredViewAsType(source, R.id.num_view, "field 'numView'", RaiseOrderNumView.class);
    target.addrView = Utils.findRequiredViewAsType(source, R.id.addr_view, "field 'addrView'", RaiseOrderAddrView.class);
    target.btnSubmmit = Utils.findRequiredViewAsType(source, R.id.btn_submmit, "field 'btnSubmmit'", Button.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", TextField.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared."); 
    target._TitleBar = null;
    target.numView = null;
    target.addrView = null;
    target.btnSubmmit = null;
    target.edtPhone = null;
    this.target = null;
  }
}

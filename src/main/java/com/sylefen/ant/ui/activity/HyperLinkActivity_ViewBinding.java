/*
 * Binds HyperLinkActivity's nine views from the inflated layout into its fields and clears them
 * again on unbind. The constructor fills every field the activity reads, so the activity's
 * listeners and initThings can use them straight away.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class HyperLinkActivity_ViewBinding<T extends HyperLinkActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HyperLinkActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has a different type, so
    // a layout change that drops one of these views fails here rather than later on a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.edAdress = Utils.findRequiredViewAsType(source, R.id.ed_adress, "field 'edAdress'", EditText.class);
    target.rectbuttonPut = Utils.findRequiredViewAsType(source, R.id.rectbutton_put, "field 'rectbuttonPut'", RectButton.class);
    target.linearUrl = Utils.findRequiredViewAsType(source, R.id.linear_url, "field 'linearUrl'", LinearLayout.class);
    target.tvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModify'", EditText.class);
    target.rectModify = Utils.findRequiredViewAsType(source, R.id.rect_modify, "field 'rectModify'", RectButton.class);
    target.linearModify = Utils.findRequiredViewAsType(source, R.id.linear_modify, "field 'linearModify'", LinearLayout.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call nulls target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is nulled so the activity no longer holds its views after unbinding.
    target.titleBar = null;
    target.edTitle = null;
    target.edAdress = null;
    target.rectbuttonPut = null;
    target.linearUrl = null;
    target.tvModify = null;
    target.rectModify = null;
    target.linearModify = null;
    target.layBody = null;

    this.target = null;
  }
}

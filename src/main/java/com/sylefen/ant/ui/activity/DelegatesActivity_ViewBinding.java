/*
 * Binds the title bar, agency text field, add button and tag view of DelegatesActivity from the
 * given root view. unbind clears all four fields so the activity no longer holds the views.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.common.TagsView;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;

public class DelegatesActivity_ViewBinding<T extends DelegatesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DelegatesActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when its id is missing from the layout or the view has
    // a different type.
    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    target._EdtAgency = Utils.findRequiredViewAsType(source, R.id.edt_agency, "field '_EdtAgency'", TextField.class);
    target._ImgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field '_ImgAdd'", ImageView.class);
    target._TagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field '_TagFlowLayout'", TagsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._TitleBar = null;
    target._EdtAgency = null;
    target._ImgAdd = null;
    target._TagFlowLayout = null;

    // Dropping target after the fields are cleared is what makes a repeated unbind detectable.
    this.target = null;
  }
}

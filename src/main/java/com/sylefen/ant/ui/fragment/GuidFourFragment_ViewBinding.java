/*
 * Finds btn_enter and lay_body in the given root view and assigns them to GuidFourFragment's
 * fields, which must be set before setListener attaches click handlers to them. unbind nulls both
 * fields and throws on a second call.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.shapview.RectLineButton;

public class GuidFourFragment_ViewBinding<T extends GuidFourFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GuidFourFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears in the exception thrown when the view is missing or of another
    // type.
    target.btnEnter = Utils.findRequiredViewAsType(source, R.id.btn_enter, "field 'btnEnter'", RectLineButton.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnEnter = null;
    target.layBody = null;

    this.target = null;
  }
}

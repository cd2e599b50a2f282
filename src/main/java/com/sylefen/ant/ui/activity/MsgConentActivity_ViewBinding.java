/*
 * Copies the five views of MsgConentActivity into its fields by resource id, and later clears
 * them. The constructor looks up each id under source and casts it to the field's type, failing if
 * the view is missing. unbind nulls every field and drops target, so a second unbind throws.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;

public class MsgConentActivity_ViewBinding<T extends MsgConentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MsgConentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when this id is absent or has another view
    // type.
    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    target._TvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field '_TvMsgTitle'", TextView.class);
    target._TvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field '_TvDesc'", TextView.class);
    target._TvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field '_TvContent'", TextView.class);
    target._TvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field '_TvCheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._TitleBar = null;
    target._TvMsgTitle = null;
    target._TvDesc = null;
    target._TvContent = null;
    target._TvCheck = null;

    this.target = null;
  }
}

/*
 * Connects MyMemberActivity's annotated fields to the views of a layout. The constructor looks up
 * each id in source and assigns the matching field of target, and unbind sets them all back to
 * null. unbind may run only once per instance: a second call finds target already null and throws
 * IllegalStateException.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;

public class MyMemberActivity_ViewBinding<T extends MyMemberActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyMemberActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or its view is of another type, and the
    // quoted field name identifies the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.imgGrade = Utils.findRequiredViewAsType(source, R.id.img_grade, "field 'imgGrade'", ImageView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvExper = Utils.findRequiredViewAsType(source, R.id.tv_exper, "field 'tvExper'", TextView.class);
    target.tvTicket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'tvTicket'", TextView.class);
    target.tvNowGrade = Utils.findRequiredViewAsType(source, R.id.tv_now_grade, "field 'tvNowGrade'", TextView.class);
    target.tvUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_upgrade, "field 'tvUpgrade'", TextView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.imgGrade = null;
    target.tvGrade = null;
    target.tvExper = null;
    target.tvTicket = null;
    target.tvNowGrade = null;
    target.tvUpgrade = null;
    target.layBody = null;
    target.webview = null;

    // Clearing target releases the activity and marks this binding as cleared for the check at the
    // top of unbind.
    this.target = null;
  }
}

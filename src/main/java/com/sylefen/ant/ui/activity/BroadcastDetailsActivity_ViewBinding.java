/*
 * Butter Knife binding for BroadcastDetailsActivity. The constructor finds five required views
 * under source and writes them into the activity's fields, throwing if any is missing or has the
 * wrong type. unbind sets all five fields back to null, then clears target so that a second unbind
 * throws IllegalStateException.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;

public class BroadcastDetailsActivity_ViewBinding<T extends BroadcastDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BroadcastDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvArticleTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvArticleTitle = null;
    target.tvTime = null;
    target.webview = null;
    target.layBody = null;

    this.target = null;
  }
}

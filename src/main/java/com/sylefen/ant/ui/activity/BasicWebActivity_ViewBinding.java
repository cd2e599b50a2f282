/*
 * Butter Knife binding for BasicWebActivity. The constructor looks up four views by ID under
 * source and writes them straight into the activity's package-private fields;
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind sets those
 * fields back to null.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;

public class BasicWebActivity_ViewBinding<T extends BasicWebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BasicWebActivity_ViewBinding(T target, View source) {
    this.target = target;

    target._WebProgress = Utils.findRequiredViewAsType(source, R.id.web_progress, "field '_WebProgress'", ProgressBar.class);
    target._PayWeb = Utils.findRequiredViewAsType(source, R.id.pay_web, "field '_PayWeb'", WebView.class);
    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    target._RefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field '_RefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._WebProgress = null;
    target._PayWeb = null;
    target._TitleBar = null;
    target._RefreshLayout = null;

    this.target = null;
  }
}

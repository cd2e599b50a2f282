/*
 * Binds the question activity's title bar and WebView by id from the inflated view and clears them
 * on unbind. findRequiredViewAsType throws when a view is missing or has the wrong type, so the
 * layout must contain both ids.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;

public class NormalQuestionActivity_ViewBinding<T extends NormalQuestionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NormalQuestionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.webContent = null;

    // Dropping the target lets the activity be collected and marks these bindings as cleared.
    this.target = null;
  }
}

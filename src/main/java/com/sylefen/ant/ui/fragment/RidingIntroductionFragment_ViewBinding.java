/*
 * Binds RidingIntroductionFragment's single WebView field from the layout id web and nulls it on
 * unbind. A missing or wrongly typed view fails at bind time, and a second unbind throws
 * IllegalStateException.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class RidingIntroductionFragment_ViewBinding<T extends RidingIntroductionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RidingIntroductionFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.webContent = Utils.findRequiredViewAsType(source, R.id.web, "field 'webContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webContent = null;

    this.target = null;
  }
}

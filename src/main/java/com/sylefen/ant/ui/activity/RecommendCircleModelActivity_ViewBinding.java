/*
 * Binds the single title bar of RecommendCircleModelActivity for ButterKnife, and clears it again
 * on unbind.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;

public class RecommendCircleModelActivity_ViewBinding<T extends RecommendCircleModelActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RecommendCircleModelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup, so a missing or mistyped title_bar view fails binding.
    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    target._TitleBar = null;

    this.target = null;
  }
}

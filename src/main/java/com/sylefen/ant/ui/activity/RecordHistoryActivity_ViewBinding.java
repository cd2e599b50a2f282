/*
 * Binds the title bar of RecordHistoryActivity for ButterKnife, and nulls it on unbind.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;

public class RecordHistoryActivity_ViewBinding<T extends RecordHistoryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RecordHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Binding fails if title_bar is missing or is not a TitleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;

    this.target = null;
  }
}

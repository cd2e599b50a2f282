/*
 * Finds the title bar and content field of EditStringActivity in the given root view and assigns
 * them to its fields. unbind clears both fields.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;

public class EditStringActivity_ViewBinding<T extends EditStringActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EditStringActivity_ViewBinding(T target, View source) {
    this.target = target;

    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    // Throws, naming the field, if edt_content is absent or is not a TextField.
    target._EdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field '_EdtContent'", TextField.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._TitleBar = null;
    target._EdtContent = null;

    this.target = null;
  }
}

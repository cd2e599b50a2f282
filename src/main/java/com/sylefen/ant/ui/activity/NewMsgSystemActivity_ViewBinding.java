/*
 * Binds the system activity's title bar and read button by id from the inflated view and clears
 * them on unbind. findRequiredViewAsType throws when a view is missing or has the wrong type, so
 * the layout must contain both ids.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class NewMsgSystemActivity_ViewBinding<T extends NewMsgSystemActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NewMsgSystemActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rectRead = Utils.findRequiredViewAsType(source, R.id.rect_read, "field 'rectRead'", RectButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.rectRead = null;

    // Dropping the target lets the activity be collected and marks these bindings as cleared.
    this.target = null;
  }
}

/*
 * Sets SelectionLevelActivity's title bar, grid and share button fields from views with matching
 * ids inside the source view, checking each view's type. unbind sets all three fields and the
 * target back to null.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class SelectionLevelActivity_ViewBinding<T extends SelectionLevelActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectionLevelActivity_ViewBinding(T target, View source) {
    // The target is stored so that unbind can null the same three fields later.
    this.target = target;

    // Each lookup throws if its id is absent or the view's class does not match, and the message
    // names the field. Because of this, a layout missing any of the three views fails here rather
    // than later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.sharerectbutton = Utils.findRequiredViewAsType(source, R.id.share_rectbutton, "field 'sharerectbutton'", RectButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.gridview = null;
    target.sharerectbutton = null;

    // Setting target to null marks the binding as released.
    this.target = null;
  }
}

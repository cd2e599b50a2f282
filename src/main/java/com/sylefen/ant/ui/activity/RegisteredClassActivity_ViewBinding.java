/*
 * Finds the title bar and the two choice images of a RegisteredClassActivity by id, assigns them
 * to its fields, and sets them to null again on unbind.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;

public class RegisteredClassActivity_ViewBinding<T extends RegisteredClassActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RegisteredClassActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, so the layout must hold all
    // three views with these types.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.imageProxy = Utils.findRequiredViewAsType(source, R.id.image_proxy, "field 'imageProxy'", ImageView.class);
    target.imageMember = Utils.findRequiredViewAsType(source, R.id.image_member, "field 'imageMember'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.imageProxy = null;
    target.imageMember = null;

    this.target = null;
  }
}

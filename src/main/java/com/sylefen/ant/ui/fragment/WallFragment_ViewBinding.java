/*
 * Butter Knife view binder for WallFragment that assigns the exit_view button to the fragment and
 * clears it on unbind. Each binder instance is meant for one bind and one unbind.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.shapview.RectButton;

public class WallFragment_ViewBinding<T extends WallFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WallFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if exit_view is absent or is not a RectButton.
    target.exitView = Utils.findRequiredViewAsType(source, R.id.exit_view, "field 'exitView'", RectButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.exitView = null;

    this.target = null;
  }
}

/*
 * Binds CloudOrderFragment's imageback field to the image_back view and nulls it on unbind.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class CloudOrderFragment_ViewBinding<T extends CloudOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CloudOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if image_back is absent or is not an ImageView.
    target.imageback = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageback'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageback = null;

    this.target = null;
  }
}

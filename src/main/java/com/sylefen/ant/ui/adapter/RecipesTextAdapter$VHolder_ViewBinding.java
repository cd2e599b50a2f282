/*
 * Binds a RecipesTextAdapter.VHolder to its label TextView, check ImageView and FrameLayout, found
 * by id in the item view, and clears them on unbind. unbind may run once; afterwards target is
 * null and a further call throws.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class RecipesTextAdapter$VHolder_ViewBinding<T extends RecipesTextAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecipesTextAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw IllegalStateException.
    target.rectClass = Utils.findRequiredViewAsType(source, R.id.rect_class, "field 'rectClass'", TextView.class);
    target.imageClick = Utils.findRequiredViewAsType(source, R.id.image_click, "field 'imageClick'", ImageView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rectClass = null;
    target.imageClick = null;
    target.frame = null;

    this.target = null;
  }
}

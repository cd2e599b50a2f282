/*
 * Stores the TextView with id tv from the item view on a RecipesClassAdapter.VHolder, throwing
 * IllegalStateException if it is missing or not a TextView. unbind clears it and the target, and
 * throws if already cleared.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class RecipesClassAdapter$VHolder_ViewBinding<T extends RecipesClassAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecipesClassAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv = null;

    this.target = null;
  }
}

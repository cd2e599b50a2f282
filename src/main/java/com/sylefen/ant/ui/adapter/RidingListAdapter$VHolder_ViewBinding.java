/*
 * Stores the MaterialTypeOneView and MaterialTypeTwoView found by id in an item view on a
 * RidingListAdapter.VHolder. unbind nulls both and the target, and throws if the bindings were
 * already cleared.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.MaterialTypeOneView;
import com.sylefen.ant.ui.widget.MaterialTypeTwoView;

public class RidingListAdapter$VHolder_ViewBinding<T extends RidingListAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RidingListAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // requested class.
    target.typeOne = Utils.findRequiredViewAsType(source, R.id.type_one, "field 'typeOne'", MaterialTypeOneView.class);
    target.typeTwo = Utils.findRequiredViewAsType(source, R.id.type_two, "field 'typeTwo'", MaterialTypeTwoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeTwo = null;
    target.typeOne = null;

    this.target = null;
  }
}

/*
 * Binds NewDietFragment's iRecyclerView field to the R.id.iRecyclerView view when constructed, and
 * clears it again on unbind.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class NewDietFragment_ViewBinding<T extends NewDietFragment> implements Unbinder {
  protected T target;

  /**
   * Throws from Utils.findRequiredViewAsType if the layout has no such id or it is not an
   * IRecyclerView.
   */
  @UiThread
  public NewDietFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iRecyclerView = null;

    this.target = null;
  }
}

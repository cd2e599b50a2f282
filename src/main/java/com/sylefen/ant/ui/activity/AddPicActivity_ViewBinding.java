/*
 * Binds AddPicActivity's title bar and picture list by id, throwing an exception if either is
 * missing from the layout, and nulls both fields on unbind.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.PicsRecyclerView;
import com.tellelia.widget.TitleBar;

public class AddPicActivity_ViewBinding<T extends AddPicActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddPicActivity_ViewBinding(T target, View source) {
    this.target = target;

    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    target._PicsRv = Utils.findRequiredViewAsType(source, R.id.pics_rv, "field '_PicsRv'", PicsRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._TitleBar = null;
    target._PicsRv = null;

    // Nulling target here makes any later unbind call throw IllegalStateException.
    this.target = null;
  }
}

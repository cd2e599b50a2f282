/*
 * Connects RaiseAreaSelectActivity's title bar, two lists and select-city button to views found by
 * id in source, and disconnects them in unbind. A missing view, or one of another class, makes the
 * constructor throw, with the quoted field name in the message. unbind nulls the four fields and
 * the target; calling it again throws IllegalStateException.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class RaiseAreaSelectActivity_ViewBinding<T extends RaiseAreaSelectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RaiseAreaSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    target.recyclerOne = Utils.findRequiredViewAsType(source, R.id.recycler_one, "field 'recyclerOne'", IRecyclerView.class);
    target.recyclerTwo = Utils.findRequiredViewAsType(source, R.id.recycler_two, "field 'recyclerTwo'", IRecyclerView.class);
    target.btnSelectCity = Utils.findRequiredViewAsType(source, R.id.btn_select_city, "field 'btnSelectCity'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target._TitleBar = null;
    target.recyclerOne = null;
    target.recyclerTwo = null;
    target.btnSelectCity = null;

    this.target = null;
  }
}

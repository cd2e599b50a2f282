/*
 * Puts YearSelectActivity's title bar and list into its fields, and nulls them on unbind. The
 * source view must already hold the activity's layout.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class YearSelectActivity_ViewBinding<T extends YearSelectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YearSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at once, naming the quoted field, if the id is missing or holds another view type.
    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._TitleBar = null;
    target.iRecyclerView = null;

    this.target = null;
  }
}

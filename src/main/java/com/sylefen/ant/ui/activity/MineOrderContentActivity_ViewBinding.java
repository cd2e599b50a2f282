/*
 * Assigns MineOrderContentActivity's title bar, header, no-data text, tips view and the loading
 * and data panels from views found by id in the root, and clears them in unbind. updateOrder
 * toggles layLoad and layData through these fields, so it relies on them being bound.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.HeaderOrderContentView;
import com.sylefen.ant.ui.widget.LittleMineTipsView;
import com.tellelia.widget.TitleBar;

public class MineOrderContentActivity_ViewBinding<T extends MineOrderContentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineOrderContentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderOrderContentView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.mineTipsView = Utils.findRequiredViewAsType(source, R.id.minetips_view, "field 'mineTipsView'", LittleMineTipsView.class);
    target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LinearLayout.class);
    target.layData = Utils.findRequiredViewAsType(source, R.id.lay_data, "field 'layData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since this.target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.header = null;
    target.tvNoData = null;
    target.mineTipsView = null;
    target.layLoad = null;
    target.layData = null;

    this.target = null;
  }
}

/*
 * Binds eight view fields of DailiShipmentActivity, from titleBar to _LTrackingNumber, to views
 * found under source by id and type, and unbind clears them all. The activity reads several of
 * these in initThings and initListeners, so binding has to happen before those run.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.common.LineView;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class DailiShipmentActivity_ViewBinding<T extends DailiShipmentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DailiShipmentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another class, so
    // ids such as hihed_linear and l_tracking_number must match the layout exactly.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.editext = Utils.findRequiredViewAsType(source, R.id.editext, "field 'editext'", EditText.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.hihedlinear = Utils.findRequiredViewAsType(source, R.id.hihed_linear, "field 'hihedlinear'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target._LTrackingNumber = Utils.findRequiredViewAsType(source, R.id.l_tracking_number, "field '_LTrackingNumber'", LineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once: afterwards target is null and a second call throws
    // IllegalStateException. Because of @CallSuper, any override must call this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.editext = null;
    target.button = null;
    target.iRecyclerView = null;
    target.hihedlinear = null;
    target.listview = null;
    target.refreshLayout = null;
    target._LTrackingNumber = null;

    this.target = null;
  }
}

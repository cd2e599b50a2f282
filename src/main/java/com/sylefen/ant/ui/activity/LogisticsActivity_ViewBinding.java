/*
 * Binds the title bar, the two shipment text views, the no-data text and the tips view of a
 * LogisticsActivity by id, and nulls them on unbind. Each lookup throws if its view is missing or
 * has another class, so the layout must hold all five ids.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.LittleMineTipsView;
import com.tellelia.widget.TitleBar;

public class LogisticsActivity_ViewBinding<T extends LogisticsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LogisticsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.cloudName = Utils.findRequiredViewAsType(source, R.id.cloud_name, "field 'cloudName'", TextView.class);
    target.cloudOrder = Utils.findRequiredViewAsType(source, R.id.cloud_order, "field 'cloudOrder'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.minetipsView = Utils.findRequiredViewAsType(source, R.id.minetips_view, "field 'minetipsView'", LittleMineTipsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.cloudName = null;
    target.cloudOrder = null;
    target.tvNoData = null;
    target.minetipsView = null;

    this.target = null;
  }
}

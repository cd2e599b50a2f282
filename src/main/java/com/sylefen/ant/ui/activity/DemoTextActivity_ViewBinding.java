/*
 * Connects seven views of DemoTextActivity's layout to the activity's fields: the title bar,
 * recycler list, body frame, refresh layout, highlight view and two linear layouts. unbind
 * disconnects them again. The constructor must run before the activity touches any of these
 * fields, and unbind can succeed only once.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.HightLightConditionView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class DemoTextActivity_ViewBinding<T extends DemoTextActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DemoTextActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each call throws, naming the field, if the id is absent from source or the view is not of
    // the given class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.hightLightCondition = Utils.findRequiredViewAsType(source, R.id.hight_light_condition, "field 'hightLightCondition'", HightLightConditionView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.layMw = Utils.findRequiredViewAsType(source, R.id.lay_mw, "field 'layMw'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a repeated unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.iRecyclerView = null;
    target.layBody = null;
    target.refreshLayout = null;
    target.hightLightCondition = null;
    target.lin = null;
    // The activity's fields are nulled before target, so the activity stops referencing the views.
    target.layMw = null;

    this.target = null;
  }
}

/*
 * Connects a ConditionListFragment to its inflated layout. The constructor looks up eight views by
 * id and stores them in the fragment's fields. unbind sets those fields back to null and releases
 * the fragment, and it may run only once.
 */
package com.sylefen.ant.ui.fragment;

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
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class ConditionListFragment_ViewBinding<T extends ConditionListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ConditionListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class; it fails with the
    // quoted field name if the view is missing or of another type.
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.layData = Utils.findRequiredViewAsType(source, R.id.lay_data, "field 'layData'", LinearLayout.class);
    target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LinearLayout.class);
    target.layMw = Utils.findRequiredViewAsType(source, R.id.lay_mw, "field 'layMw'", LinearLayout.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.hightLightCondition = Utils.findRequiredViewAsType(source, R.id.hight_light_condition, "field 'hightLightCondition'", HightLightConditionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iRecyclerView = null;
    target.layBody = null;
    target.refreshLayout = null;
    target.layData = null;
    target.layLoad = null;
    target.layMw = null;
    target.lin = null;
    target.hightLightCondition = null;

    // Dropping the reference lets the fragment be collected independently of this binding.
    this.target = null;
  }
}

/*
 * Butter Knife binding for CloudRecordFFragment: the constructor looks up iRecyclerView,
 * conditionHeaderView and refreshLayout in the inflated view and stores them on the fragment, and
 * unbind sets all three back to null.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.DeliverGoodsView;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class CloudRecordFFragment_ViewBinding<T extends CloudRecordFFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CloudRecordFFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is of another type, so a layout mismatch
    // fails while binding rather than on first use.
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.conditionHeaderView = Utils.findRequiredViewAsType(source, R.id.conditionHeaderView, "field 'conditionHeaderView'", DeliverGoodsView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iRecyclerView = null;
    target.conditionHeaderView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}

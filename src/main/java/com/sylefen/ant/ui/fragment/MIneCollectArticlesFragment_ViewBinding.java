/*
 * Binds MIneCollectArticlesFragment's recycler view, body frame and refresh layout from the
 * inflated layout, and nulls them on unbind. Each lookup throws IllegalStateException when its id
 * is absent or the view has another type. unbind throws once the bindings are already gone.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class MIneCollectArticlesFragment_ViewBinding<T extends MIneCollectArticlesFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MIneCollectArticlesFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The iRecyclerView id must map to an IRecyclerView, not a plain RecyclerView, or the cast
    // fails.
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iRecyclerView = null;
    target.layBody = null;
    target.refreshLayout = null;

    this.target = null;
  }
}

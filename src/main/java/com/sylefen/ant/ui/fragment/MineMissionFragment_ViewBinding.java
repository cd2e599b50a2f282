/*
 * Binds MineMissionFragment's recycler view, body frame and refresh layout from the inflated view,
 * and clears all three on unbind. Each lookup throws if its id is missing or has the wrong type.
 * Calling unbind twice throws IllegalStateException.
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

public class MineMissionFragment_ViewBinding<T extends MineMissionFragment> implements Unbinder {
	protected T target;

	@UiThread
	public MineMissionFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
		target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
	}

	@Override 
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A null target means unbind already ran.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.iRecyclerView = null;
		target.layBody = null;
		target.refreshLayout = null;

		this.target = null;
	}
}

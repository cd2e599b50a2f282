/*
 * Binds the test list fragment's four view fields to views found by id in the given source view,
 * and clears them again on unbind. The constructor stores the target and looks up each id as a
 * required view of the declared type. unbind nulls every field and then the target, so calling
 * unbind a second time throws IllegalStateException.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class SmallTestFragment_ViewBinding<T extends SmallTestFragment> implements Unbinder {
	protected T target;

	@UiThread
	public SmallTestFragment_ViewBinding(T target, View source) {
		this.target = target;

		// findRequiredViewAsType fails when the id is absent or the view has another type, so the
		// layout must contain all four ids with matching view classes.
		target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
		target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
		target.imageNothing = Utils.findRequiredViewAsType(source, R.id.image_nothing, "field 'imageNothing'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A null target means unbind has already run once, so a repeated call is rejected rather
		// than silently ignored.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.iRecyclerView = null;
		target.layBody = null;
		target.refreshLayout = null;
		target.imageNothing = null;

		this.target = null;
	}
}

/*
 * Binds the article list fragment's recycler view field to the view with that id in the source,
 * and nulls it on unbind; a second unbind throws IllegalStateException.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class SportsListFragment_ViewBinding<T extends SportsListFragment> implements Unbinder {
	protected T target;

	@UiThread
	public SportsListFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.iRecyclerView = null;

		this.target = null;
	}
}

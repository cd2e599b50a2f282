/*
 * Binds MineMonthFragment's MineIntegraView and count text from the inflated view, and clears both
 * fields on unbind. Each lookup throws if its id is missing or has the wrong type. Calling unbind
 * a second time throws IllegalStateException.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.MineIntegraView;

public class MineMonthFragment_ViewBinding<T extends MineMonthFragment> implements Unbinder {
	protected T target;

	@UiThread
	public MineMonthFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.mine = Utils.findRequiredViewAsType(source, R.id.mine, "field 'mine'", MineIntegraView.class);
		target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
	}

	@Override 
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A null target means the bindings were already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mine = null;
		target.tvCount = null;

		this.target = null;
	}
}

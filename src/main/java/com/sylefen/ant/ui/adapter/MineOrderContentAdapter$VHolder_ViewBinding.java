/*
 * Ties the six views of a timeline row to MineOrderContentAdapter.VHolder fields by resource ID
 * when constructed, and sets them back to null in unbind. The source view must contain all six IDs
 * with the stated classes, including the two RelativeLayout containers.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class MineOrderContentAdapter$VHolder_ViewBinding<T extends MineOrderContentAdapter.VHolder> implements Unbinder {

	/**
	 * Non-null from construction until unbind; its null state marks the binding as used up.
	 */
	protected T target;

	@UiThread
	public MineOrderContentAdapter$VHolder_ViewBinding(T target, View source) {
		this.target = target;

		target._TvTopLine = Utils.findRequiredViewAsType(source, R.id.tvTopLine, "field \'_TvTopLine\'", TextView.class);
		target._TvDot = Utils.findRequiredViewAsType(source, R.id.tvDot, "field \'_TvDot\'", TextView.class);
		target._RlTimeline = Utils.findRequiredViewAsType(source, R.id.rlTimeline, "field \'_RlTimeline\'", RelativeLayout.class);
		target._TvAcceptTime = Utils.findRequiredViewAsType(source, R.id.tvAcceptTime, "field \'_TvAcceptTime\'", TextView.class);
		target._TvAcceptStation = Utils.findRequiredViewAsType(source, R.id.tvAcceptStation, "field \'_TvAcceptStation\'", TextView.class);
		target._RlCenter = Utils.findRequiredViewAsType(source, R.id.rlCenter, "field \'_RlCenter\'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Guards against a second unbind, since the fields below were already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target._TvTopLine = null;
		target._TvDot = null;
		target._RlTimeline = null;
		target._TvAcceptTime = null;
		target._TvAcceptStation = null;
		target._RlCenter = null;

		this.target = null;
	}
}

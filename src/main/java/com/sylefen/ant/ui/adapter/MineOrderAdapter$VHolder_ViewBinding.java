/*
 * Fills the ten view fields of an order row's holder by ID lookup when constructed, and clears
 * them all when unbound. The constructor and unbind touch the same fields in the same order, so a
 * field added to the holder needs a matching line in both places.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.OrderGoodsView;
import com.tellelia.widget.shapview.CircleImageView;
import com.tellelia.widget.shapview.RectLineButton;

public class MineOrderAdapter$VHolder_ViewBinding<T extends MineOrderAdapter.VHolder> implements Unbinder {

	protected T target;

	@UiThread
	public MineOrderAdapter$VHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.circleAvator = Utils.findRequiredViewAsType(source, R.id.circle_avator, "field 'circleAvator'", CircleImageView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
		target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'layTop'", LinearLayout.class);
		// orderOne is typed as the app's OrderGoodsView, so the element under order_one must be
		// that class or a subclass; anything else fails the type check.
		target.orderOne = Utils.findRequiredViewAsType(source, R.id.order_one, "field 'orderOne'", OrderGoodsView.class);
		target.layGoods = Utils.findRequiredViewAsType(source, R.id.lay_goods, "field 'layGoods'", LinearLayout.class);
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
		target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
		// line is looked up as a TextView, so the element under that ID must be a TextView or a
		// subclass.
		target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
		target.rectDelate = Utils.findRequiredViewAsType(source, R.id.rect_delate, "field 'rectDelate'", RectLineButton.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws here because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.circleAvator = null;
		target.tvName = null;
		target.tvLogistics = null;
		target.layTop = null;
		target.orderOne = null;
		target.layGoods = null;
		target.tvTime = null;
		target.tvSummary = null;
		target.line = null;
		target.rectDelate = null;

		this.target = null;
	}
}

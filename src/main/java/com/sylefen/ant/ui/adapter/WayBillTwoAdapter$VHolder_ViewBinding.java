/*
 * Connects the view fields of WayBillTwoAdapter.VHolder to the views inside one row. The
 * constructor looks up each field's view by id in the source view and assigns it to the holder.
 * unbind sets all of them back to null and drops the holder, so it can run only once per binding.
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
import com.tellelia.widget.LineView;
import com.tellelia.widget.shapview.CircleImageView;
import com.tellelia.widget.shapview.RectLineButton;

public class WayBillTwoAdapter$VHolder_ViewBinding<T extends WayBillTwoAdapter.VHolder> implements Unbinder {
  /**
   * Stays set from construction until unbind; its null value is what marks the bindings as
   * cleared.
   */
  protected T target;

  @UiThread
  public WayBillTwoAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup needs the view to exist and be of the given class, or it throws; the quoted text
    // names the field in the error message.
    target.circleAvator = Utils.findRequiredViewAsType(source, R.id.circle_avator, "field 'circleAvator'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'layTop'", LinearLayout.class);
    target.lineOne = Utils.findRequiredViewAsType(source, R.id.line_one, "field 'lineOne'", LineView.class);
    target.orderOne = Utils.findRequiredViewAsType(source, R.id.order_one, "field 'orderOne'", OrderGoodsView.class);
    target.layGoods = Utils.findRequiredViewAsType(source, R.id.lay_goods, "field 'layGoods'", LinearLayout.class);
    target.lineTwo = Utils.findRequiredViewAsType(source, R.id.line_two, "field 'lineTwo'", LineView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.hihelinear = Utils.findRequiredViewAsType(source, R.id.hihe_linear, "field 'hihelinear'", LinearLayout.class);
    target.rectdelate = Utils.findRequiredViewAsType(source, R.id.rect_delate, "field 'rectdelate'", RectLineButton.class);
    target.rectrevoke = Utils.findRequiredViewAsType(source, R.id.rect_revoke, "field 'rectrevoke'", RectLineButton.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Because the target is cleared below, a second unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field stops the holder from keeping the row's views after unbinding.
    target.circleAvator = null;
    target.tvName = null;
    target.tvLogistics = null;
    target.layTop = null;
    target.lineOne = null;
    target.orderOne = null;
    target.layGoods = null;
    target.lineTwo = null;
    target.tvSummary = null;
    target.line = null;
    target.hihelinear = null;
    target.rectdelate = null;
    target.rectrevoke = null;

    // Dropping the target means this binding no longer keeps the holder reachable, and it marks
    // the binding as spent.
    this.target = null;
  }
}

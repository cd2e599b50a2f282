/*
 * Binds the views of one invoice row to the fields of a CloudReCordCancelFragmentAdapter.VHolder,
 * and later clears them. The constructor finds each view by id under source and casts it to the
 * field's type, including the OrderGoodsView that lists the goods. unbind nulls the same fields
 * and drops the target, so only the first unbind call succeeds.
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

public class CloudReCordCancelFragmentAdapter$VHolder_ViewBinding<T extends CloudReCordCancelFragmentAdapter.VHolder> implements Unbinder {
  /**
   * Holds the bound VHolder until unbind. Null afterwards means the bindings were cleared.
   */
  protected T target;

  @UiThread
  public CloudReCordCancelFragmentAdapter$VHolder_ViewBinding(T target, View source) {
    // The target is saved first so unbind can reach it.
    this.target = target;

    // A missing id under source makes the lookup throw, with the quoted field name in the message.
    target.circleAvator = Utils.findRequiredViewAsType(source, R.id.circle_avator, "field 'circleAvator'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'layTop'", LinearLayout.class);
    target.lineOne = Utils.findRequiredViewAsType(source, R.id.line_one, "field 'lineOne'", LineView.class);
    // orderOne is the goods list view that bindItemHolder feeds through setDatato.
    target.orderOne = Utils.findRequiredViewAsType(source, R.id.order_one, "field 'orderOne'", OrderGoodsView.class);
    target.layGoods = Utils.findRequiredViewAsType(source, R.id.lay_goods, "field 'layGoods'", LinearLayout.class);
    target.lineTwo = Utils.findRequiredViewAsType(source, R.id.line_two, "field 'lineTwo'", LineView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.rectDelate = Utils.findRequiredViewAsType(source, R.id.rect_delate, "field 'rectDelate'", RectLineButton.class);
    target.rectRevoke = Utils.findRequiredViewAsType(source, R.id.rect_revoke, "field 'rectRevoke'", RectLineButton.class);
    target.hiheLinear = Utils.findRequiredViewAsType(source, R.id.hihe_linear, "field 'hiheLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind stops here without touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field bound in the constructor is nulled, so the holder keeps no views after unbind.
    target.circleAvator = null;
    target.tvName = null;
    target.tvLogistics = null;
    target.layTop = null;
    target.lineOne = null;
    target.orderOne = null;
    target.layGoods = null;
    target.lineTwo = null;
    target.tvTime = null;
    target.tvSummary = null;
    target.line = null;
    target.rectDelate = null;
    target.rectRevoke = null;
    target.hiheLinear = null;

    // With target null, any later unbind fails at the check above.
    this.target = null;
  }
}

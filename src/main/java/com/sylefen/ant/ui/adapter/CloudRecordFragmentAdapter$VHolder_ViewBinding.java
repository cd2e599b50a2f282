/*
 * Connects each widget field of a CloudRecordFragmentAdapter.VHolder to its view inside an
 * inflated row, and later drops those links. The constructor resolves every field from the row's
 * root view in one pass. unbind clears them and may run only once per instance, because it nulls
 * target and a repeated call finds it null and throws.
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

public class CloudRecordFragmentAdapter$VHolder_ViewBinding<T extends CloudRecordFragmentAdapter.VHolder> implements Unbinder {
  /**
   * The holder being filled. It is set to null by unbind, and that null marks the bindings as
   * cleared.
   */
  protected T target;

  @UiThread
  public CloudRecordFragmentAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each call finds the id under source and casts the view to the named class. ButterKnife's
    // required lookup throws IllegalStateException, quoting the field, when the id is missing, so
    // the layout must provide all fourteen ids.
    target.circleAvator = Utils.findRequiredViewAsType(source, R.id.circle_avator, "field 'circleAvator'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'layTop'", LinearLayout.class);
    target.lineOne = Utils.findRequiredViewAsType(source, R.id.line_one, "field 'lineOne'", LineView.class);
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the holder no longer refers to any of the row's views.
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

    this.target = null;
  }
}

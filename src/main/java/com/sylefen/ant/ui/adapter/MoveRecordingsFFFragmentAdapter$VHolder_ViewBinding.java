/*
 * Wires a MoveRecordingsFFFragmentAdapter.VHolder to the views of one inflated row. The
 * constructor looks up ten child views by resource id and stores them in the holder's fields, and
 * unbind clears them again. The holder's constructor reaches this class through ButterKnife.bind,
 * so the fields are filled before bindItem reads them. Construction comes first, and unbind can
 * succeed only once per instance.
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
import com.sylefen.ant.ui.widget.OrderGoodsItemView;
import com.tellelia.widget.LineView;
import com.tellelia.widget.shapview.RectLineButton;

public class MoveRecordingsFFFragmentAdapter$VHolder_ViewBinding<T extends MoveRecordingsFFFragmentAdapter.VHolder> implements Unbinder {
  /**
   * The holder whose fields get filled. Unbind sets it to null, which marks the binding as
   * cleared.
   */
  protected T target;

  @UiThread
  public MoveRecordingsFFFragmentAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the stated class.
    // The quoted string names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'layTop'", LinearLayout.class);
    target.lineOne = Utils.findRequiredViewAsType(source, R.id.line_one, "field 'lineOne'", LineView.class);
    target.orderOne = Utils.findRequiredViewAsType(source, R.id.order_one, "field 'orderOne'", OrderGoodsItemView.class);
    target.layGoods = Utils.findRequiredViewAsType(source, R.id.lay_goods, "field 'layGoods'", LinearLayout.class);
    target.lineTwo = Utils.findRequiredViewAsType(source, R.id.line_two, "field 'lineTwo'", LineView.class);
    target.rectCancle = Utils.findRequiredViewAsType(source, R.id.rect_cancel, "field 'rectCancle'", RectLineButton.class);
    target.rectAgree = Utils.findRequiredViewAsType(source, R.id.rect_agree, "field 'rectAgree'", RectLineButton.class);
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails at once rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvLogistics = null;
    target.layTop = null;
    target.lineOne = null;
    target.orderOne = null;
    target.layGoods = null;
    target.lineTwo = null;
    target.rectCancle = null;
    target.rectAgree = null;
    target.tvAddTime = null;

    this.target = null;
  }
}

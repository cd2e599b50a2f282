/*
 * Fills and clears the ten view fields of a MoveRecordingsFAdapter.VHolder. The constructor looks
 * up each id under source and casts the view to the field's type. A missing id or a mismatched
 * type makes the lookup throw, and the message carries the quoted field name. unbind nulls the
 * same ten fields and then target, so a repeated call throws IllegalStateException.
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

public class MoveRecordingsFAdapter$VHolder_ViewBinding<T extends MoveRecordingsFAdapter.VHolder> implements Unbinder
{
  protected T target;
  
  @UiThread
  public MoveRecordingsFAdapter$VHolder_ViewBinding(T target, View source)
  {
    // Storing the holder lets unbind reach the same fields later.
    this.target = target;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'layTop'", LinearLayout.class);
    target.lineOne = Utils.findRequiredViewAsType(source, R.id.line_one, "field 'lineOne'", LineView.class);
    target.orderOne = Utils.findRequiredViewAsType(source, R.id.order_one, "field 'orderOne'", OrderGoodsItemView.class);
    target.layGoods = Utils.findRequiredViewAsType(source, R.id.lay_goods, "field 'layGoods'", LinearLayout.class);
    target.lineTwo = Utils.findRequiredViewAsType(source, R.id.line_two, "field 'lineTwo'", LineView.class);
    // Field rectCancle is read from id rect_cancel. The quoted name follows the field, not the id.
    target.rectCancle = Utils.findRequiredViewAsType(source, R.id.rect_cancel, "field 'rectCancle'", RectLineButton.class);
    target.rectAgree = Utils.findRequiredViewAsType(source, R.id.rect_agree, "field 'rectAgree'", RectLineButton.class);
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
  }
  
  /**
   * Clears the same set of fields the constructor assigned. A view added to the holder must be
   * added in both places.
   */
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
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

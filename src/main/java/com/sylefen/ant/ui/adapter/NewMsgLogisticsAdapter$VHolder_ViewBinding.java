/*
 * Binds the twelve views of one NewMsgLogisticsAdapter row, from the clickable lay container to
 * the delete action, to the holder's fields. It clears them again on unbind. The constructor
 * resolves each resource id inside the row's root view in order. unbind nulls the same twelve
 * fields and drops the target, so it can run only once per binding.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class NewMsgLogisticsAdapter$VHolder_ViewBinding<T extends NewMsgLogisticsAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NewMsgLogisticsAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming its field if the id is absent or has the wrong
    // view type. Fields after a failed lookup stay unassigned.
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // imgRed and tvRead are the unread and read markers, and the adapter shows exactly one of them
    // at a time.
    target.imgRed = Utils.findRequiredViewAsType(source, R.id.img_red, "field 'imgRed'", ImageView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    target.tvLogisticsCount = Utils.findRequiredViewAsType(source, R.id.tv_logistics_count, "field 'tvLogisticsCount'", TextView.class);
    target.tvIsRead = Utils.findRequiredViewAsType(source, R.id.tv_is_read, "field 'tvIsRead'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here instead of writing to a null holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields nulled here are exactly those assigned in the constructor, so the holder keeps no
    // references to this row's views.
    target.lay = null;
    target.tvTime = null;
    target.imgRed = null;
    target.tvRead = null;
    target.imgGoods = null;
    target.tvGoodsCount = null;
    target.tvStatus = null;
    target.tvGoodsName = null;
    target.tvLogistics = null;
    target.tvLogisticsCount = null;
    target.tvIsRead = null;
    target.tvDelete = null;

    // Clearing target last makes any further unbind fail at the null check.
    this.target = null;
  }
}

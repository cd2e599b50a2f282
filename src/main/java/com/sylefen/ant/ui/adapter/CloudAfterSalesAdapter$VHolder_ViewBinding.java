/*
 * Binds the views of one after-sales list row to the fields of a CloudAfterSalesAdapter.VHolder,
 * and later clears them. The constructor looks up each view by resource id under the source view
 * and casts it to the field's type. unbind nulls the same fields and then drops the target.
 * Binding must come first, and only one unbind call can succeed, because the second finds target
 * already null and throws.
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
import com.tellelia.widget.LineView;
import com.tellelia.widget.shapview.CircleImageView;
import com.tellelia.widget.shapview.RectLineButton;

public class CloudAfterSalesAdapter$VHolder_ViewBinding<T extends CloudAfterSalesAdapter.VHolder> implements Unbinder {
  /**
   * Holds the bound VHolder until unbind. Null afterwards marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public CloudAfterSalesAdapter$VHolder_ViewBinding(T target, View source) {
    // The target is stored before any lookup, so unbind can find it.
    this.target = target;

    // Each lookup throws when no view with that id exists under source. The quoted text names the
    // field in that error, and the last argument fixes the type that the view is cast to.
    target.circleAvator = Utils.findRequiredViewAsType(source, R.id.circle_avator, "field 'circleAvator'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'layTop'", LinearLayout.class);
    target.lineOne = Utils.findRequiredViewAsType(source, R.id.line_one, "field 'lineOne'", LineView.class);
    target.layGoods = Utils.findRequiredViewAsType(source, R.id.lay_goods, "field 'layGoods'", LinearLayout.class);
    target.lineTwo = Utils.findRequiredViewAsType(source, R.id.line_two, "field 'lineTwo'", LineView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.lay_summary = Utils.findRequiredViewAsType(source, R.id.lay_summary, "field 'lay_summary'", LinearLayout.class);
    target.rectDelate = Utils.findRequiredViewAsType(source, R.id.rect_delate, "field 'rectDelate'", RectLineButton.class);
    target.rectRevoke = Utils.findRequiredViewAsType(source, R.id.rect_revoke, "field 'rectRevoke'", RectLineButton.class);
    target.hiheLinear = Utils.findRequiredViewAsType(source, R.id.hihe_linear, "field 'hiheLinear'", LinearLayout.class);
    target.imgAvatarTo = Utils.findRequiredViewAsType(source, R.id.img_avatar_to, "field 'imgAvatarTo'", ImageView.class);
    target.tvNameTo = Utils.findRequiredViewAsType(source, R.id.tv_name_to, "field 'tvNameTo'", TextView.class);
    target.tvCountTo = Utils.findRequiredViewAsType(source, R.id.tv_count_to, "field 'tvCountTo'", TextView.class);
    target.tvPriceTo = Utils.findRequiredViewAsType(source, R.id.tv_price_to, "field 'tvPriceTo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind stops here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled, so the holder keeps no references to the row's
    // views after unbind.
    target.circleAvator = null;
    target.tvName = null;
    target.tvLogistics = null;
    target.layTop = null;
    target.lineOne = null;
    target.layGoods = null;
    target.lineTwo = null;
    target.tvTime = null;
    target.tvSummary = null;
    target.line = null;
    target.lay_summary = null;
    target.rectDelate = null;
    target.rectRevoke = null;
    target.hiheLinear = null;
    target.imgAvatarTo = null;
    target.tvNameTo = null;
    target.tvCountTo = null;
    target.tvPriceTo = null;

    // Clearing target makes any later unbind fail at the null check above.
    this.target = null;
  }
}

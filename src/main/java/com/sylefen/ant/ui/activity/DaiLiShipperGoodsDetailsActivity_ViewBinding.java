/*
 * Connects DaiLiShipperGoodsDetailsActivity's view fields to its layout. The constructor looks up
 * seven views by id under the source view and stores each one on the target. unbind sets those
 * same fields back to null and drops the target. The constructor has to run before the activity
 * touches any of these fields.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.DaiLiGoodsDetials;
import com.tellelia.widget.TitleBar;

public class DaiLiShipperGoodsDetailsActivity_ViewBinding<T extends DaiLiShipperGoodsDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DaiLiShipperGoodsDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view is of another class, so the layout must keep these ids and view classes.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.dailiGoodsDetials = Utils.findRequiredViewAsType(source, R.id.daili_goods_detials, "field 'dailiGoodsDetials'", DaiLiGoodsDetials.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a first unbind, target is null, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvId = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvPosition = null;
    target.dailiGoodsDetials = null;
    target.layBody = null;

    this.target = null;
  }
}

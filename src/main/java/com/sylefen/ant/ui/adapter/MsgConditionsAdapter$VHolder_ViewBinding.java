/*
 * Assigns the eight view fields of a MsgConditionsAdapter.VHolder from a row view by id and nulls
 * them on unbind. ButterKnife.bind invokes the constructor for each new holder.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class MsgConditionsAdapter$VHolder_ViewBinding<T extends MsgConditionsAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MsgConditionsAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each id must exist in source with the stated view class, or an IllegalStateException naming
    // the quoted field is thrown. Note that frameLayout is read from the id frame.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCat = Utils.findRequiredViewAsType(source, R.id.tv_cat, "field 'tvCat'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran, since target is null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvCat = null;
    target.frameLayout = null;
    target.image = null;
    target.tvContent = null;
    target.linear = null;

    this.target = null;
  }
}

/*
 * Fills and clears the four view fields of a ranking row holder. The name and integral ids are
 * looked up as ImageView, the type their fields are declared with in VH, so the lookup's type
 * check and the field types agree. unbind nulls all four and then the target; calling it twice
 * throws.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class RankAdapter$VH_ViewBinding<T extends RankAdapter.VH> implements Unbinder {
  protected T target;

  @UiThread
  public RankAdapter$VH_ViewBinding(T target, View source) {
    this.target = target;

    target._imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field '_imgAvatar'", ImageView.class);
    target._imgUserAvatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field '_imgUserAvatar'", ImageView.class);
    target._tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field '_tvName'", ImageView.class);
    target._tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field '_tvIntegral'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._imgAvatar = null;
    target._imgUserAvatar = null;
    target._tvName = null;
    target._tvIntegral = null;

    this.target = null;
  }
}

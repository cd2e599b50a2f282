/*
 * Connects the avatar, name, level icon and follow button of a FindFriendsAdapter row holder to
 * their ids in the inflated row, and nulls them on unbind. Each field must exist in the layout
 * with the named type, or the lookup fails before the holder is usable.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.shapview.CircleImageView;

public class FindFriendsAdapter$VHolder_ViewBinding<T extends FindFriendsAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FindFriendsAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The avatar is looked up as the custom CircleImageView, so the layout must declare that class
    // for this id.
    target.imageavater = Utils.findRequiredViewAsType(source, R.id.image_avator, "field 'imageavater'", CircleImageView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'textView1'", TextView.class);
    target.itemlevel = Utils.findRequiredViewAsType(source, R.id.item_level, "field 'itemlevel'", ImageView.class);
    target.attentiontv = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'attentiontv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageavater = null;
    target.textView1 = null;
    target.itemlevel = null;
    target.attentiontv = null;

    this.target = null;
  }
}

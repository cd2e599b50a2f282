/*
 * Binds the seventeen views of one NeedHotAdapter row to the matching fields of its VHolder, and
 * later clears them. The constructor looks up each resource id inside the row's root view and
 * stores the result on the holder. unbind nulls the same fields and drops the held target. Each
 * instance can therefore be unbound only once.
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

public class NeedHotAdapter$VHolder_ViewBinding<T extends NeedHotAdapter.VHolder> implements Unbinder {
  /**
   * The holder being filled. It stays set until unbind, and null afterwards is how a repeated
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public NeedHotAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent from source or the view
    // is not of the given class, and the quoted field name is used in that message. Lookups run in
    // this order, so a failure leaves every later field unassigned.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.imageRead = Utils.findRequiredViewAsType(source, R.id.image_read, "field 'imageRead'", ImageView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tvReadCount'", TextView.class);
    target.imageLike = Utils.findRequiredViewAsType(source, R.id.image_like, "field 'imageLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // layMain and layMainTwo are the two alternative row layouts that NeedHotAdapter switches
    // between by toggling their visibility.
    target.layMain = Utils.findRequiredViewAsType(source, R.id.lay_main, "field 'layMain'", LinearLayout.class);
    target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
    target.tvTimeTwo = Utils.findRequiredViewAsType(source, R.id.tv_time_two, "field 'tvTimeTwo'", TextView.class);
    target.imageReadTwo = Utils.findRequiredViewAsType(source, R.id.image_read_two, "field 'imageReadTwo'", ImageView.class);
    target.tvReadCountTwo = Utils.findRequiredViewAsType(source, R.id.tv_read_count_two, "field 'tvReadCountTwo'", TextView.class);
    target.imageLikeTwo = Utils.findRequiredViewAsType(source, R.id.image_like_two, "field 'imageLikeTwo'", ImageView.class);
    target.tvLikeCountTwo = Utils.findRequiredViewAsType(source, R.id.tv_like_count_two, "field 'tvLikeCountTwo'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", LinearLayout.class);
    target.imgAvatarTwo = Utils.findRequiredViewAsType(source, R.id.img_avatar_two, "field 'imgAvatarTwo'", ImageView.class);
    target.layMainTwo = Utils.findRequiredViewAsType(source, R.id.lay_main_two, "field 'layMainTwo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind, or a call after the target was cleared, ends here with an exception
    // instead of touching a null holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field removes the holder's references to this row's views, and it covers
    // exactly the fields that the constructor assigned.
    target.tvTitle = null;
    target.imgAvatar = null;
    target.imageRead = null;
    target.tvReadCount = null;
    target.imageLike = null;
    target.tvLikeCount = null;
    target.tvTime = null;
    target.layMain = null;
    target.tvTitleTwo = null;
    target.tvTimeTwo = null;
    target.imageReadTwo = null;
    target.tvReadCountTwo = null;
    target.imageLikeTwo = null;
    target.tvLikeCountTwo = null;
    target.rlItem = null;
    target.imgAvatarTwo = null;
    target.layMainTwo = null;

    // Clearing target last marks this binding as spent, which the null check above relies on.
    this.target = null;
  }
}

/*
 * Binds the sixteen views of a collected-article row by resource id into the holder and releases
 * them on unbind. They come in two sets of eight: unsuffixed ones including layMain, and ones with
 * a Two suffix including layMainTwo. The adapter makes only one of layMain and layMainTwo visible
 * per row. Construction throws if an id is missing or a view has another type. Unbind nulls every
 * field and then the target, so calling it twice throws.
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

public class MineCollectArticlesAdapter$VHolder_ViewBinding<T extends MineCollectArticlesAdapter.VHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to reject a repeated call.
   */
  protected T target;

  @UiThread
  public MineCollectArticlesAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The unsuffixed views are written by the adapter when affix_type is "2" or "3".
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.imageRead = Utils.findRequiredViewAsType(source, R.id.image_read, "field 'imageRead'", ImageView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tvReadCount'", TextView.class);
    target.imageLike = Utils.findRequiredViewAsType(source, R.id.image_like, "field 'imageLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.layMain = Utils.findRequiredViewAsType(source, R.id.lay_main, "field 'layMain'", LinearLayout.class);
    // Counterparts of the views above, which the adapter fills when affix_type is "1".
    target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
    target.tvTimeTwo = Utils.findRequiredViewAsType(source, R.id.tv_time_two, "field 'tvTimeTwo'", TextView.class);
    target.imageReadTwo = Utils.findRequiredViewAsType(source, R.id.image_read_two, "field 'imageReadTwo'", ImageView.class);
    target.tvReadCountTwo = Utils.findRequiredViewAsType(source, R.id.tv_read_count_two, "field 'tvReadCountTwo'", TextView.class);
    target.imageLikeTwo = Utils.findRequiredViewAsType(source, R.id.image_like_two, "field 'imageLikeTwo'", ImageView.class);
    target.tvLikeCountTwo = Utils.findRequiredViewAsType(source, R.id.tv_like_count_two, "field 'tvLikeCountTwo'", TextView.class);
    target.imgAvatarTwo = Utils.findRequiredViewAsType(source, R.id.img_avatar_two, "field 'imgAvatarTwo'", ImageView.class);
    target.layMainTwo = Utils.findRequiredViewAsType(source, R.id.lay_main_two, "field 'layMainTwo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target is null the fields have already been cleared, so the check stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.imgAvatarTwo = null;
    target.layMainTwo = null;

    // Marks the binding as released, so the check above rejects the next call.
    this.target = null;
  }
}

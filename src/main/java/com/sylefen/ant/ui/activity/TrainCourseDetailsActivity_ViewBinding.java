/*
 * ButterKnife binding for TrainCourseDetailsActivity. The constructor looks up seventeen views by
 * id in the source view and stores each in the matching activity field. unbind nulls all
 * seventeen. The activity's initThings and listeners use these fields, so binding has to finish
 * before they run.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.CircleImageView;

public class TrainCourseDetailsActivity_ViewBinding<T extends TrainCourseDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TrainCourseDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup checks that the id exists in the source view and that the view is of the given
    // class. The quoted text only names the field in the error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", ImageView.class);
    // imageLike and imageStar are the icons the activity swaps. linearLike and linearStar, bound
    // below, are the containers that get the click listeners.
    target.imageLike = Utils.findRequiredViewAsType(source, R.id.image_like, "field 'imageLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.linearLike = Utils.findRequiredViewAsType(source, R.id.linear_like, "field 'linearLike'", LinearLayout.class);
    target.imageStar = Utils.findRequiredViewAsType(source, R.id.image_star, "field 'imageStar'", ImageView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.linearStar = Utils.findRequiredViewAsType(source, R.id.linear_star, "field 'linearStar'", LinearLayout.class);
    target.imageShare = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'imageShare'", ImageView.class);
    target.linearShare = Utils.findRequiredViewAsType(source, R.id.linear_share, "field 'linearShare'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard makes unbind single-use: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the order they were bound, dropping the activity's references to
    // the view hierarchy.
    target.titleBar = null;
    target.imageAvatar = null;
    target.tvName = null;
    target.tvCount = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.video = null;
    target.imageLike = null;
    target.tvLike = null;
    target.linearLike = null;
    target.imageStar = null;
    target.tvStar = null;
    target.linearStar = null;
    target.imageShare = null;
    target.linearShare = null;
    target.scroll = null;
    target.layBody = null;
  }
}

/*
 * Binds the sixteen views of an AnswersFragmentAdapter.VHolder from its item view and releases
 * them on unbind. The constructor stores the target and then fills every field by id and expected
 * type. unbind reverses this, nulling each field and finally the target, so it can follow the
 * constructor at most once.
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
import com.sylefen.ant.ui.widget.ConditionCommentView;
import com.sylefen.ant.ui.widget.ConditionImageView;
import com.sylefen.ant.ui.widget.ConditionSoundView;
import com.sylefen.ant.ui.widget.ConditionVideoView;
import com.tellelia.widget.LineView;
import com.tellelia.widget.shapview.CircleImageView;

public class AnswersFragmentAdapter$VHolder_ViewBinding<T extends AnswersFragmentAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AnswersFragmentAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException naming the field when the id
    // is absent from source or the view is not of the given class. The item layout must therefore
    // contain all sixteen ids with matching types.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.itemLevel = Utils.findRequiredViewAsType(source, R.id.item_level, "field 'itemLevel'", ImageView.class);
    target.imageBottom = Utils.findRequiredViewAsType(source, R.id.image_bottom, "field 'imageBottom'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.lintime = Utils.findRequiredViewAsType(source, R.id.lintime, "field 'lintime'", LinearLayout.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tvLable'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The condition views are custom widgets, so the views behind these ids in the layout must be
    // those widget classes or subclasses of them, not plain views.
    target.conditionImage = Utils.findRequiredViewAsType(source, R.id.condition_image, "field 'conditionImage'", ConditionImageView.class);
    target.conditionSound = Utils.findRequiredViewAsType(source, R.id.condition_sound, "field 'conditionSound'", ConditionSoundView.class);
    target.conditionVideo = Utils.findRequiredViewAsType(source, R.id.condition_video, "field 'conditionVideo'", ConditionVideoView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.conditionComment = Utils.findRequiredViewAsType(source, R.id.condition_comment, "field 'conditionComment'", ConditionCommentView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared binder has a null target, so a repeated unbind stops here with
    // IllegalStateException rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAvatar = null;
    target.tvName = null;
    target.itemLevel = null;
    target.imageBottom = null;
    target.tvTime = null;
    target.tvPosition = null;
    target.lintime = null;
    target.linear = null;
    target.tvLable = null;
    target.tvContent = null;
    target.conditionImage = null;
    target.conditionSound = null;
    target.conditionVideo = null;
    target.tvFrom = null;
    target.conditionComment = null;
    target.line = null;

    // Nulling the target last leaves this binder unusable afterwards and drops its reference to
    // the holder.
    this.target = null;
  }
}

/*
 * Connects a WallAdapter.VHolder to its item layout. The constructor looks up seven views by id
 * (the head view, the content text, the image, sound and video condition views, the divider line
 * and the comment view) and casts each to its field's type. unbind nulls every field and then the
 * target.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.ConditionCommentView;
import com.sylefen.ant.ui.widget.ConditionImageView;
import com.sylefen.ant.ui.widget.ConditionSoundView;
import com.sylefen.ant.ui.widget.ConditionVideoView;
import com.sylefen.ant.ui.widget.NormalHeadView;
import com.tellelia.widget.LineView;

public class WallAdapter$VHolder_ViewBinding<T extends WallAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WallAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails with an exception whose message names the field if the id
    // is absent from source or the view has another type, so a layout missing any of these ids
    // cannot be bound.
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", NormalHeadView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.conditionImage = Utils.findRequiredViewAsType(source, R.id.condition_image, "field 'conditionImage'", ConditionImageView.class);
    target.conditionSound = Utils.findRequiredViewAsType(source, R.id.condition_sound, "field 'conditionSound'", ConditionSoundView.class);
    target.conditionVideo = Utils.findRequiredViewAsType(source, R.id.condition_video, "field 'conditionVideo'", ConditionVideoView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LineView.class);
    target.conditionComment = Utils.findRequiredViewAsType(source, R.id.condition_comment, "field 'conditionComment'", ConditionCommentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing happens only once; a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLayout = null;
    target.tvContent = null;
    target.conditionImage = null;
    target.conditionSound = null;
    target.conditionVideo = null;
    target.line = null;
    target.conditionComment = null;

    this.target = null;
  }
}

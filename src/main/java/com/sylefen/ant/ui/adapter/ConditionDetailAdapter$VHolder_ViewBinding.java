/*
 * Looks up the eleven views of a comment row by id, checks each against its declared widget type
 * and stores it on the holder; unbind nulls all of them again. Construction must come before
 * unbind, and unbind works once, throwing on a second call because target is cleared at its end.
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
import com.tellelia.widget.shapview.CircleImageView;

public class ConditionDetailAdapter$VHolder_ViewBinding<T extends ConditionDetailAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ConditionDetailAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a widget of the wrong type stops the whole binding
    // with an exception that quotes the field name given here.
    target.tvConditionCount = Utils.findRequiredViewAsType(source, R.id.tv_Condition_count, "field 'tvConditionCount'", TextView.class);
    target.linearCount = Utils.findRequiredViewAsType(source, R.id.linear_count, "field 'linearCount'", LinearLayout.class);
    target.frameAvator = Utils.findRequiredViewAsType(source, R.id.frame_avator, "field 'frameAvator'", FrameLayout.class);
    // The avatar must be a CircleImageView in the layout; a plain ImageView at this id fails the
    // type check.
    target.imageAvtor = Utils.findRequiredViewAsType(source, R.id.image_avtor, "field 'imageAvtor'", CircleImageView.class);
    target.linearInfo = Utils.findRequiredViewAsType(source, R.id.linear_info, "field 'linearInfo'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'layTop'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.content_level = Utils.findRequiredViewAsType(source, R.id.content_level, "field 'content_level'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvConditionCount = null;
    target.linearCount = null;
    target.frameAvator = null;
    target.imageAvtor = null;
    target.linearInfo = null;
    target.tvName = null;
    target.tvTime = null;
    target.layTop = null;
    target.tvContent = null;
    target.tvComment = null;
    target.content_level = null;

    // Releasing the holder marks this binding as used up.
    this.target = null;
  }
}

/*
 * Fills the view fields of a question search result row holder by looking each one up by id in the
 * row's view, and clears them again on unbind. The constructor binds all eleven fields at once
 * through ButterKnife's required-view lookup, which fails if an id is missing or the view has
 * another type. unbind nulls the same fields and then the target, so the two run once each, in
 * that order.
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
import com.sylefen.ant.ui.widget.ConditionImageView;
import com.tellelia.widget.shapview.CircleImageView;

public class QuestionSearchResultAdapter$VHolder_ViewBinding<T extends QuestionSearchResultAdapter.VHolder> implements Unbinder {
  /**
   * The holder whose fields are filled. It is null after unbind, which marks the bindings as
   * cleared.
   */
  protected T target;

  @UiThread
  public QuestionSearchResultAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string only names the field in the failure message.
    target.circleAvator = Utils.findRequiredViewAsType(source, R.id.circle_avator, "field 'circleAvator'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.itemLevel = Utils.findRequiredViewAsType(source, R.id.item_level, "field 'itemLevel'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.imageDelete = Utils.findRequiredViewAsType(source, R.id.image_delete, "field 'imageDelete'", ImageView.class);
    target.answerWenTv = Utils.findRequiredViewAsType(source, R.id.answer_wen_tv, "field 'answerWenTv'", TextView.class);
    target.conditionImage = Utils.findRequiredViewAsType(source, R.id.condition_image, "field 'conditionImage'", ConditionImageView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvWill = Utils.findRequiredViewAsType(source, R.id.tv_will, "field 'tvWill'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.circleAvator = null;
    target.tvName = null;
    target.itemLevel = null;
    target.tvTime = null;
    target.tvPosition = null;
    target.imageDelete = null;
    target.answerWenTv = null;
    target.conditionImage = null;
    target.tvFrom = null;
    target.tvWill = null;
    target.relative = null;

    // Dropped last so this binding no longer refers to the holder.
    this.target = null;
  }
}

/*
 * Links eight fields of SubmitConsultationResultsActivity to views of the given layout by id.
 * These are the title bar, three text views for time, type and content, the image view, the rect
 * button, the body layout and the empty-state text. Each lookup checks that the view exists and
 * has the field's type. unbind clears every field and the held activity so the views can be
 * released, and a second call throws IllegalStateException.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.ConditionImageView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class SubmitConsultationResultsActivity_ViewBinding<T extends SubmitConsultationResultsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SubmitConsultationResultsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in this order, so the first missing or mistyped view throws and the fields after
    // it stay unset.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.conditionImage = Utils.findRequiredViewAsType(source, R.id.condition_image, "field 'conditionImage'", ConditionImageView.class);
    target.rect = Utils.findRequiredViewAsType(source, R.id.rect, "field 'rect'", RectButton.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the null check and the clearing below use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvContent = null;
    target.conditionImage = null;
    target.rect = null;
    target.layBody = null;
    target.tvNull = null;

    // Clearing target last is what makes any later unbind fail the check above.
    this.target = null;
  }
}

/*
 * Looks up the four views of an answer row by resource id and stores each one in the holder field
 * of the same name. The constructor fills the fields and unbind clears them. Unbind also nulls the
 * stored target, so a second unbind call throws instead of touching a holder that was already
 * released.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.ConditionImageView;
import com.sylefen.ant.ui.widget.QuestionPersonContentView;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class MineAnswerAdapter$VHolder_ViewBinding<T extends MineAnswerAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MineAnswerAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent from source or the view has another type, so
    // a layout missing one of these ids fails while the holder is being built.
    target.qaPersion = Utils.findRequiredViewAsType(source, R.id.qa_persion, "field 'qaPersion'", QuestionPersonContentView.class);
    target.conditionImage = Utils.findRequiredViewAsType(source, R.id.condition_image, "field 'conditionImage'", ConditionImageView.class);
    target.baseLinear = Utils.findRequiredViewAsType(source, R.id.base_linear, "field 'baseLinear'", BaseLinearLayout.class);
    target.tvAnswerWen = Utils.findRequiredViewAsType(source, R.id.tv_answer_wen, "field 'tvAnswerWen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qaPersion = null;
    target.conditionImage = null;
    target.baseLinear = null;
    target.tvAnswerWen = null;

    this.target = null;
  }
}

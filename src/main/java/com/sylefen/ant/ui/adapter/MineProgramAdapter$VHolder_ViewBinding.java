/*
 * Binds the six views of a question row, among them the app's QuestionPersonContentView and
 * ConditionImageView, to MineProgramAdapter.VHolder fields, and clears them in unbind. Once unbind
 * has run, target is null and any further unbind throws IllegalStateException.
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

public class MineProgramAdapter$VHolder_ViewBinding<T extends MineProgramAdapter.VHolder> implements Unbinder {

	protected T target;

	@UiThread
	public MineProgramAdapter$VHolder_ViewBinding(T target, View source) {
		this.target = target;

		// The quoted field names appear only in the error message when a lookup fails; the ID and
		// the class decide the match.
		target.qaPersion = Utils.findRequiredViewAsType(source, R.id.qa_persion, "field 'qaPersion'", QuestionPersonContentView.class);
		target.tvAnswerDa = Utils.findRequiredViewAsType(source, R.id.tv_answer_da, "field 'tvAnswerDa'", TextView.class);
		target.conditionImage = Utils.findRequiredViewAsType(source, R.id.condition_image, "field 'conditionImage'", ConditionImageView.class);
		target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
		target.baseLinear = Utils.findRequiredViewAsType(source, R.id.base_linear, "field 'baseLinear'", BaseLinearLayout.class);
		target.tvWill = Utils.findRequiredViewAsType(source, R.id.tv_will, "field 'tvWill'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Only the holder's references are dropped; the views stay in the row hierarchy.
		target.qaPersion = null;
		target.tvAnswerDa = null;
		target.conditionImage = null;
		target.tvClass = null;
		target.baseLinear = null;
		target.tvWill = null;

		this.target = null;
	}
}

/*
 * Resolves the five views of a course card into MineCourseFragmentAdapter.VHolder fields at
 * construction and nulls them in unbind. After that, a further unbind throws
 * IllegalStateException.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class MineCourseFragmentAdapter$VHolder_ViewBinding<T extends MineCourseFragmentAdapter.VHolder> implements Unbinder {

	protected T target;

	@UiThread
	public MineCourseFragmentAdapter$VHolder_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup must find a view of the stated type under its ID; otherwise
		// findRequiredViewAsType fails and names the field in its message.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
		target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
		target.baseCourse = Utils.findRequiredViewAsType(source, R.id.base_course, "field 'baseCourse'", BaseLinearLayout.class);
		target.tvbottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvbottom'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// unbind drops only the holder's references; the views themselves stay in the row.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tvTitle = null;
		target.tvTeacher = null;
		target.imageBg = null;
		target.baseCourse = null;
		target.tvbottom = null;

		this.target = null;
	}
}

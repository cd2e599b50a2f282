/*
 * Looks up the seven child views of a course-content row by resource ID and stores them in the
 * holder's fields. unbind releases them again. The constructor fills every field at once, so the
 * source view must contain all seven IDs with the stated classes.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class MineCourseContentAdapter$VHolder_ViewBinding<T extends MineCourseContentAdapter.VHolder> implements Unbinder {

	/**
	 * Holder whose fields are filled. unbind sets it to null, which is how a second unbind is
	 * detected and rejected.
	 */
	protected T target;

	@UiThread
	public MineCourseContentAdapter$VHolder_ViewBinding(T target, View source) {
		this.target = target;

		// findRequiredViewAsType fails with an error naming the quoted field when the ID is absent
		// or the view has a different class.
		target._TvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field \'_TvTime\'", TextView.class);
		target._TvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field \'_TvName\'", TextView.class);
		target._Wv = Utils.findRequiredViewAsType(source, R.id.wv, "field \'_Wv\'", WebView.class);
		target._TvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field \'_TvTeam\'", TextView.class);
		target._TvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field \'_TvDesc\'", TextView.class);
		target._CourseSound = Utils.findRequiredViewAsType(source, R.id.course_sound, "field \'_CourseSound\'", LinearLayout.class);
		target._IvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field \'_IvPlay\'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target._TvTime = null;
		target._TvName = null;
		target._Wv = null;
		target._TvTeam = null;
		target._TvDesc = null;
		target._CourseSound = null;
		target._IvPlay = null;

		this.target = null;
	}
}

/*
 * Binds the news course fragment's seven view fields, video frame and images as well as tabs and
 * pager, to views found by id in the source view, and clears them on unbind. The constructor
 * stores the target before each lookup. unbind nulls every field and then the target, so calling
 * it again throws IllegalStateException.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class TrainCourseNewsFragment_ViewBinding<T extends TrainCourseNewsFragment> implements Unbinder {
	protected T target;

	@UiThread
	public TrainCourseNewsFragment_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup fails if the id is missing from the layout or the view is not an instance of
		// the requested class.
		target.imageBgBlack = Utils.findRequiredViewAsType(source, R.id.image_bg_black, "field 'imageBgBlack'", ImageView.class);
		target.imagePlayer = Utils.findRequiredViewAsType(source, R.id.image_player, "field 'imagePlayer'", ImageView.class);
		target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
		// The image_bg_video id is looked up as a TextView, so the layout view with that id must
		// be a TextView or a subclass of it.
		target.imageBgVideo = Utils.findRequiredViewAsType(source, R.id.image_bg_video, "field 'imageBgVideo'", TextView.class);
		target.frameVideo = Utils.findRequiredViewAsType(source, R.id.frame_video, "field 'frameVideo'", FrameLayout.class);
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Guards against a second unbind after the target has been released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.imageBgBlack = null;
		target.imagePlayer = null;
		target.imgBack = null;
		target.imageBgVideo = null;
		target.frameVideo = null;
		target.tabLayout = null;
		target.viewPager = null;

		this.target = null;
	}
}

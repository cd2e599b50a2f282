/*
 * Binds the sports fragment's tab layout, view pager and ad pager to views found by id in the
 * given source view, and clears them on unbind. unbind nulls each field and then the target, so a
 * second call throws IllegalStateException.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.common.AdsViewPager;

public class SportsFragment_ViewBinding<T extends SportsFragment> implements Unbinder {
	protected T target;

	@UiThread
	public SportsFragment_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup fails if the id is missing or the found view is not of the requested class.
		target._TabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field '_TabLayout'", TabLayout.class);
		target._ViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field '_ViewPager'", ViewPager.class);
		target._AdViewpager = Utils.findRequiredViewAsType(source, R.id.ad_viewpager, "field '_AdViewpager'", AdsViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target._TabLayout = null;
		target._ViewPager = null;
		target._AdViewpager = null;

		this.target = null;
	}
}

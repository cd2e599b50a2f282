/*
 * Looks up HealthCourseFragment's ad pager, tab strip and page pager by id in the given root view
 * and stores them in its fields; showArticleCats needs the last two to be set. unbind clears all
 * three, then nulls target so a further call throws IllegalStateException.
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

public class HealthCourseFragment_ViewBinding<T extends HealthCourseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HealthCourseFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the view is absent or not of the requested class.
    target._AdViewpager = Utils.findRequiredViewAsType(source, R.id.ad_viewpager, "field '_AdViewpager'", AdsViewPager.class);
    target._TabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field '_TabLayout'", TabLayout.class);
    target._ViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field '_ViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._AdViewpager = null;
    target._TabLayout = null;
    target._ViewPager = null;

    this.target = null;
  }
}

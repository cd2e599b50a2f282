/*
 * Wires FindTestFragment's tab strip, page pager and ad pager to views found in a given root, and
 * clears them again on unbind. The constructor must run after the layout is inflated, and unbind
 * works once: a second call throws because target is already null.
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

public class FindTestFragment_ViewBinding<T extends FindTestFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FindTestFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent or the view is of another type.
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

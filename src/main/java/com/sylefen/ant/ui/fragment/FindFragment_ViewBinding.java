/*
 * Butter Knife binder for FindFragment. It fills the tab layout, pager and highlight view fields
 * from the inflated layout by id and clears them in unbind. FindFragment's subscription checks
 * hightLightFind for null to skip events that arrive after unbind.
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
import com.sylefen.ant.ui.widget.HightLightFindView;

public class FindFragment_ViewBinding<T extends FindFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FindFragment_ViewBinding(T target, View source) {
    this.target = target;

    target._TabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field '_TabLayout'", TabLayout.class);
    target._ViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field '_ViewPager'", ViewPager.class);
    target.hightLightFind = Utils.findRequiredViewAsType(source, R.id.hight_light_find, "field 'hightLightFind'", HightLightFindView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._TabLayout = null;
    target._ViewPager = null;
    target.hightLightFind = null;

    this.target = null;
  }
}

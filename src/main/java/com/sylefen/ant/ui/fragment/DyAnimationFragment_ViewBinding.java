/*
 * Butter Knife binder for DyAnimationFragment. The constructor fills the seven view fields from
 * the inflated layout by id, and unbind sets them back to null. The fragment's event handlers
 * check several of these fields for null, which is how they notice that unbind has already run.
 * findRequiredViewAsType throws if an id is missing or the view has another type.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.HightLightConditionView;

public class DyAnimationFragment_ViewBinding<T extends DyAnimationFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DyAnimationFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvFind = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'tvFind'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", ImageView.class);
    target.hiddentv = Utils.findRequiredViewAsType(source, R.id.hidden_tv, "field 'hiddentv'", TextView.class);
    target.hightLightCondition = Utils.findRequiredViewAsType(source, R.id.hight_light_condition, "field 'hightLightCondition'", HightLightConditionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relative = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvFind = null;
    target.tvInfo = null;
    target.hiddentv = null;
    target.hightLightCondition = null;

    this.target = null;
  }
}

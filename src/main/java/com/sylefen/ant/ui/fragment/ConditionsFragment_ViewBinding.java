/*
 * Binds the seven view fields of ConditionsFragment for ButterKnife and clears them again. The
 * constructor looks up each view by id in the inflated layout, and every view must be present with
 * the given type or the lookup fails, naming the quoted field. unbind sets the same seven fields
 * to null. After that, the fragment's null checks on hiddentv and hightLightCondition skip their
 * work. unbind then clears target, so a second call throws.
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

public class ConditionsFragment_ViewBinding<T extends ConditionsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ConditionsFragment_ViewBinding(T target, View source) {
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
    // A null target means unbind already ran for this binding.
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

/*
 * Butter Knife binder for DietFragment. The constructor finds each annotated view by id in the
 * inflated layout and stores it in the matching fragment field, and unbind clears those fields
 * again. Butter Knife's findRequiredViewAsType throws if a view is missing or has another type, so
 * the layout must contain all five ids.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.LittleTipsView;
import com.sylefen.ant.ui.widget.common.AdsViewPager;

public class DietFragment_ViewBinding<T extends DietFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DietFragment_ViewBinding(T target, View source) {
    this.target = target;

    target._AdViewpager = Utils.findRequiredViewAsType(source, R.id.ad_viewpager, "field '_AdViewpager'", AdsViewPager.class);
    target._TipsView = Utils.findRequiredViewAsType(source, R.id.tips_view, "field '_TipsView'", LittleTipsView.class);
    target._LayFoodsBank = Utils.findRequiredViewAsType(source, R.id.lay_foods_bank, "field '_LayFoodsBank'", FrameLayout.class);
    target._LayHealthRecipe = Utils.findRequiredViewAsType(source, R.id.lay_health_recipe, "field '_LayHealthRecipe'", FrameLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed: target is cleared at the end of the first call, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._AdViewpager = null;
    target._TipsView = null;
    target._LayFoodsBank = null;
    target._LayHealthRecipe = null;
    target.scroll = null;

    this.target = null;
  }
}

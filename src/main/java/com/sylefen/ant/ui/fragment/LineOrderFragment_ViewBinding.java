/*
 * Binds LineOrderFragment's back and look buttons, tab layout, view pager, notice layout and retry
 * panel from the inflated layout, and nulls them all on unbind. A missing or mistyped view throws
 * IllegalStateException during construction, and a second unbind throws as well.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class LineOrderFragment_ViewBinding<T extends LineOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LineOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.imageLook = Utils.findRequiredViewAsType(source, R.id.image_look, "field 'imageLook'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.hidelinear = Utils.findRequiredViewAsType(source, R.id.hide_linear, "field 'hidelinear'", LinearLayout.class);
    // The include panel is looked up as a plain View with no type cast, so any view type may carry
    // that id; the fragment later finds its retry button inside it.
    target.include = Utils.findRequiredView(source, R.id.include, "field 'include'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageBack = null;
    target.tabLayout = null;
    target.imageLook = null;
    target.viewPager = null;
    target.hidelinear = null;
    target.include = null;

    this.target = null;
  }
}

/*
 * Binds MaterialActivity's five annotated view fields from its layout and clears them on unbind.
 * Each lookup checks that the id exists and has the field's type, and fails at bind time
 * otherwise. unbind nulls each field and then the target, so a second call throws
 * IllegalStateException.
 */
package com.sylefen.ant.ui.activity;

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
import com.tellelia.widget.TitleBar;

public class MaterialActivity_ViewBinding<T extends MaterialActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MaterialActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in this order under the given source view; one that fails throws, so the ones
    // after it are not done.
    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.material_selectImg = Utils.findRequiredViewAsType(source, R.id.material_selectImg, "field 'material_selectImg'", ImageView.class);
    target.material_selectLl = Utils.findRequiredViewAsType(source, R.id.material_selectLl, "field 'material_selectLl'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._TitleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.material_selectImg = null;
    target.material_selectLl = null;

    this.target = null;
  }
}

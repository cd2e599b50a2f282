/*
 * Binds the six views of a SmallTestActivity by resource id when constructed, and nulls every one
 * of them in unbind, which may run once per binder.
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

/**
 * T may be SmallTestActivity or a subclass; every field is written through it, so those fields
 * must stay visible to this package.
 */
public class SmallTestActivity_ViewBinding<T extends SmallTestActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SmallTestActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when its id is missing or the view has another class,
    // so the layout must contain all six ids.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.materialSelectImg = Utils.findRequiredViewAsType(source, R.id.material_selectImg, "field 'materialSelectImg'", ImageView.class);
    target.materialSelectLl = Utils.findRequiredViewAsType(source, R.id.material_selectLl, "field 'materialSelectLl'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first ends by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tabLayout = null;
    target.materialSelectImg = null;
    target.materialSelectLl = null;
    target.viewPager = null;
    target.layBody = null;

    this.target = null;
  }
}

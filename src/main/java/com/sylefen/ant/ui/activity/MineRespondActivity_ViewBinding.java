/*
 * Binds the title bar, tab layout and view pager of MineRespondActivity from a source view and
 * nulls all three on unbind. initThings uses each of them, so binding must come first.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;

public class MineRespondActivity_ViewBinding<T extends MineRespondActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineRespondActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // tab_layout must be a TabLayout and view_pager a ViewPager in the layout, or the lookup fails
    // and names the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throwing on an already cleared target stops unbind from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}

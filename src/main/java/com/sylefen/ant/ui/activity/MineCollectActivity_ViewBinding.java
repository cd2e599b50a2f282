/*
 * Connects MineCollectActivity's title bar, tab layout and view pager to their views by id,
 * checking each view's type. unbind clears those three fields and the target, and any later call
 * throws.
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

public class MineCollectActivity_ViewBinding<T extends MineCollectActivity> implements Unbinder {
  protected T target;

  /**
   * Throws if any of the three ids is missing from source or has a different view type.
   */
  @UiThread
  public MineCollectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  /**
   * Fails with IllegalStateException when called a second time.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._TitleBar = null;
    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}

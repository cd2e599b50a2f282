/*
 * Connects FindFriendActivity's title bar, tab layout and view pager fields to the layout's views
 * by id, and clears them in unbind.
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

public class FindFriendActivity_ViewBinding<T extends FindFriendActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FindFriendActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws with the quoted field name if the id is missing or the view has another type.
    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._TitleBar = null;
    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}

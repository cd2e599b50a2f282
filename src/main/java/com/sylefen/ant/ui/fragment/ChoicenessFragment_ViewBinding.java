/*
 * Looks up the ten views of a ChoicenessFragment by id in the inflated layout and stores them in
 * its fields. On unbind it sets each of those fields, and its own target, back to null.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.ChoicenessTitleView;
import com.sylefen.ant.ui.widget.FindHealthView;
import com.sylefen.ant.ui.widget.HealthCourceView;
import com.sylefen.ant.ui.widget.HealthDiscusstextView;
import com.sylefen.ant.ui.widget.HealthTestView;
import com.sylefen.ant.ui.widget.common.AdsViewPager;

public class ChoicenessFragment_ViewBinding<T extends ChoicenessFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ChoicenessFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or if the view is not of the given class;
    // the quoted field name is used in that error.
    target._AdViewpager = Utils.findRequiredViewAsType(source, R.id.ad_viewpager, "field '_AdViewpager'", AdsViewPager.class);
    target._HealthView = Utils.findRequiredViewAsType(source, R.id.health_view, "field '_HealthView'", HealthCourceView.class);
    target._HealthTest = Utils.findRequiredViewAsType(source, R.id.health_test, "field '_HealthTest'", HealthTestView.class);
    target._ViewHotMore = Utils.findRequiredViewAsType(source, R.id.view_hot_more, "field '_ViewHotMore'", ChoicenessTitleView.class);
    target._FindItemView = Utils.findRequiredViewAsType(source, R.id.find_item_view, "field '_FindItemView'", FindHealthView.class);
    target._ViewHealthCourseMore = Utils.findRequiredViewAsType(source, R.id.view_health_course_more, "field '_ViewHealthCourseMore'", ChoicenessTitleView.class);
    target._ViewDiscussMore = Utils.findRequiredViewAsType(source, R.id.view_discuss_more, "field '_ViewDiscussMore'", ChoicenessTitleView.class);
    target.Text = Utils.findRequiredViewAsType(source, R.id.text, "field 'Text'", HealthDiscusstextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment's view fields read null, so code that touches them after unbind
    // would throw.
    target._AdViewpager = null;
    target._HealthView = null;
    target._HealthTest = null;
    target._ViewHotMore = null;
    target._FindItemView = null;
    target._ViewHealthCourseMore = null;
    target._ViewDiscussMore = null;
    target.Text = null;
    target.swipeRefreshLayout = null;
    target.scroll = null;

    this.target = null;
  }
}

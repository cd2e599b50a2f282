/*
 * Binds TrainActivity's view fields, including the ad header, both content sections and the two
 * "more" links, to the views of an inflated layout. Utils.findRequiredViewAsType throws with the
 * quoted field description when an id is missing or the view type does not match. unbind clears
 * every field so the activity stops referencing its views.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.TrainColumView;
import com.sylefen.ant.ui.widget.TrainCourseView;
import com.sylefen.ant.ui.widget.header.HeaderTrainImg;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseFramLayout;

public class TrainActivity_ViewBinding<T extends TrainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TrainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", BaseFramLayout.class);
    target.adViewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'adViewpager'", HeaderTrainImg.class);
    target.trainColum = Utils.findRequiredViewAsType(source, R.id.train_colum, "field 'trainColum'", TrainColumView.class);
    target.trainCourse = Utils.findRequiredViewAsType(source, R.id.train_course, "field 'trainCourse'", TrainCourseView.class);
    target.linearMoreColum = Utils.findRequiredViewAsType(source, R.id.linear_more_colum, "field 'linearMoreColum'", LinearLayout.class);
    target.linearMore = Utils.findRequiredViewAsType(source, R.id.linear_more, "field 'linearMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Prevents unbinding twice; the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All fields are nulled, including trainColum and trainCourse, which onDestroy also nulls.
    target._TitleBar = null;
    target.scroll = null;
    target.layBody = null;
    target.adViewpager = null;
    target.trainColum = null;
    target.trainCourse = null;
    target.linearMoreColum = null;
    target.linearMore = null;

    // Subclasses overriding unbind must call this method, as @CallSuper requires.
    this.target = null;
  }
}

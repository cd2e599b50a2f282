/*
 * Connects RidingActivity's view fields to the inflated layout. The constructor looks up each of
 * the twelve ids in source, checks its type and assigns it to the matching field; it fails with
 * the quoted field description when a view is missing or has another type. unbind() sets every one
 * of those fields back to null and then drops the target, so a second call throws
 * IllegalStateException.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.baseview.BaseImageView;
import com.wang.avi.AVLoadingIndicatorView;

import io.vov.vitamio.widget.VideoView;

public class RidingActivity_ViewBinding<T extends RidingActivity> implements Unbinder {
  /**
   * Becomes null after unbind(), which makes it the marker that bindings are already cleared.
   */
  protected T target;

  /**
   * Runs on the UI thread. source is the root view searched for each id, and target is the
   * activity whose fields are filled.
   */
  @UiThread
  public RidingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.img_left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", BaseImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mVideoView'", VideoView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.loadRate = Utils.findRequiredViewAsType(source, R.id.load_rate, "field 'loadRate'", TextView.class);
    target.fra = Utils.findRequiredViewAsType(source, R.id.fra, "field 'fra'", FrameLayout.class);
    target.ivswitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivswitch'", ImageView.class);
    target.linearBack = Utils.findRequiredViewAsType(source, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    target.loadReload = Utils.findRequiredViewAsType(source, R.id.load_reload, "field 'loadReload'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Refuses a second unbind instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, RidingActivity code that reads these fields sees null;
    // updateLoadRate guards loadRate for this reason.
    target.img_left = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.layBody = null;
    target.mVideoView = null;
    target.avi = null;
    target.loadRate = null;
    target.fra = null;
    target.ivswitch = null;
    target.linearBack = null;
    target.loadReload = null;
    target.ivShare = null;

    this.target = null;
  }
}

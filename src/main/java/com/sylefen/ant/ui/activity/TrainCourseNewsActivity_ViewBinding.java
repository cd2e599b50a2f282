/*
 * ButterKnife binding for TrainCourseNewsActivity. The constructor finds twenty-four views by id
 * in the source view, checks each one's class, and assigns it to the activity field of the same
 * name. unbind clears the target and then sets all twenty-four fields to null. Each field's
 * declared type must accept the class passed here, or the assignment will not compile.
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
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;

public class TrainCourseNewsActivity_ViewBinding<T extends TrainCourseNewsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TrainCourseNewsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The field "linear" is bound as a FrameLayout, not a LinearLayout, so its type must accept a
    // FrameLayout.
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", FrameLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.linearImage = Utils.findRequiredViewAsType(source, R.id.linear_image, "field 'linearImage'", LinearLayout.class);
    // proAudio is looked up as a plain ProgressBar, while "progressbar" below is looked up as a
    // SeekBar.
    target.proAudio = Utils.findRequiredViewAsType(source, R.id.pro_audio, "field 'proAudio'", ProgressBar.class);
    target.imgReplay = Utils.findRequiredViewAsType(source, R.id.img_replay, "field 'imgReplay'", ImageView.class);
    target.imgBackAudio = Utils.findRequiredViewAsType(source, R.id.img_back_audio, "field 'imgBackAudio'", ImageView.class);
    target.imgBgA = Utils.findRequiredViewAsType(source, R.id.img_bg_a, "field 'imgBgA'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // This field name and its id differ: tvTitle is bound to R.id.tv_course_title, so renaming the
    // id in the layout means changing this line.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.linearMore = Utils.findRequiredViewAsType(source, R.id.linear_more, "field 'linearMore'", LinearLayout.class);
    target.frameBg = Utils.findRequiredViewAsType(source, R.id.frame_bg, "field 'frameBg'", FrameLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    // The lookup casts to SeekBar, so the layout view with this id must be a SeekBar or a
    // subclass, or binding fails.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", SeekBar.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.linearAudio = Utils.findRequiredViewAsType(source, R.id.linear_audio, "field 'linearAudio'", LinearLayout.class);
    // The views from here to the end are image and frame views bound by their own ids; any of them
    // missing from the layout makes the constructor throw.
    target.imgBgCircle = Utils.findRequiredViewAsType(source, R.id.img_bg_circle, "field 'imgBgCircle'", ImageView.class);
    target.imgPlayerA = Utils.findRequiredViewAsType(source, R.id.img_player_a, "field 'imgPlayerA'", ImageView.class);
    target.imgGuangpan = Utils.findRequiredViewAsType(source, R.id.img_guangpan, "field 'imgGuangpan'", ImageView.class);
    target.imgBgOne = Utils.findRequiredViewAsType(source, R.id.img_bg_one, "field 'imgBgOne'", ImageView.class);
    target.imgBackAudioOne = Utils.findRequiredViewAsType(source, R.id.img_back_audio_one, "field 'imgBackAudioOne'", ImageView.class);
    target.frameBgOne = Utils.findRequiredViewAsType(source, R.id.frame_bg_one, "field 'frameBgOne'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared before the fields, so calling unbind twice throws here instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they were bound, releasing every view reference the
    // binding set.
    target.linear = null;
    target.titleBar = null;
    target.linearImage = null;
    target.proAudio = null;
    target.imgReplay = null;
    target.imgBackAudio = null;
    target.imgBgA = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvTitle = null;
    target.tvNum = null;
    target.tvMore = null;
    target.linearMore = null;
    target.frameBg = null;
    target.tvStart = null;
    target.progressbar = null;
    target.tvEnd = null;
    target.linearAudio = null;
    target.imgBgCircle = null;
    target.imgPlayerA = null;
    target.imgGuangpan = null;
    target.imgBgOne = null;
    target.imgBackAudioOne = null;
    target.frameBgOne = null;
  }
}

/*
 * Puts the six views of VideoPlayActivity's layout into the activity's fields, and clears them
 * again on unbind. Each lookup searches the given source view, so the layout must already be set
 * when the constructor runs.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.sylefen.ant.R;
import com.wang.avi.AVLoadingIndicatorView;

public class VideoPlayActivity_ViewBinding<T extends VideoPlayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VideoPlayActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing from source or holds a view of another type,
    // and names the quoted field in the message.
    target.videoPlayerView = Utils.findRequiredViewAsType(source, R.id.videoPlayerView, "field 'videoPlayerView'", VideoPlayerView.class);
    target.ivsave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivsave'", ImageView.class);
    target.layload = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layload'", FrameLayout.class);
    target.clickrea = Utils.findRequiredViewAsType(source, R.id.clickrea, "field 'clickrea'", FrameLayout.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed: the first one nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoPlayerView = null;
    target.ivsave = null;
    target.layload = null;
    target.clickrea = null;
    target.imgBg = null;
    target.avi = null;

    // After this the activity must not use the six fields, because all of them are now null.
    this.target = null;
  }
}

/*
 * Wires the views of a ReleaseConditionsActivity layout into the activity's fields, and later
 * clears them. The constructor takes the activity and the root view holding its layout. It looks
 * up each id under that root, checks the view's class and stores the cast view in the matching
 * field. unbind sets every one of those fields back to null and then drops its own target
 * reference. It is meant to run once after the constructor; a second call throws.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.view.PicsRecyclerViewAndVideo;
import com.sylefen.ant.ui.widget.ConditionLabelView;
import com.sylefen.ant.ui.widget.HighEndVideoView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;

/**
 * T accepts ReleaseConditionsActivity or any subclass. Every field written here must be reachable
 * from this package, so none of them can be private in the activity.
 */
public class ReleaseConditionsActivity_ViewBinding<T extends ReleaseConditionsActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind runs, then becomes null; the guard in unbind checks for
   * that null.
   */
  protected T target;

  @UiThread
  public ReleaseConditionsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException if the id is missing under source
    // or the view is of another class. The quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.picsRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.pics_rv, "field 'picsRecyclerView'", PicsRecyclerViewAndVideo.class);
    target.conditionLabel =
        Utils.findRequiredViewAsType(source, R.id.condition_label, "field 'conditionLabel'", ConditionLabelView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", BaseLinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.imagePosition = Utils.findRequiredViewAsType(source, R.id.image_position, "field 'imagePosition'", ImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.linearPosition = Utils.findRequiredViewAsType(source, R.id.linear_position, "field 'linearPosition'", LinearLayout.class);
    target.soundhide = Utils.findRequiredViewAsType(source, R.id.soundhide, "field 'soundhide'", LinearLayout.class);
      target.tvtimesound = Utils.findRequiredViewAsType(source, R.id.tv_soundtime, "field 'tvtimesound'", TextView.class);
      target.palylinear = Utils.findRequiredViewAsType(source, R.id.paly_linear, "field 'palylinear'", LinearLayout.class);
      target.palyiv = Utils.findRequiredViewAsType(source, R.id.paly_iv, "field 'palyiv'", ImageView.class);
      // The field ivamin is filled from the id palyamin_tv and cast to ImageView, so the view
      // under that id must be an ImageView or this lookup throws.
      target.ivamin = Utils.findRequiredViewAsType(source, R.id.palyamin_tv, "field 'ivamin'", ImageView.class);
      target.deletesound = Utils.findRequiredViewAsType(source, R.id.deletesound_iv, "field 'deletesound'", ImageView.class);

      target.frameVideo = Utils.findRequiredViewAsType(source, R.id.frame_video, "field 'frameVideo'", FrameLayout.class);
    target.imageBgBlack = Utils.findRequiredViewAsType(source, R.id.image_bg_black, "field 'imageBgBlack'", ImageView.class);
    target.imagePlayer = Utils.findRequiredViewAsType(source, R.id.image_player, "field 'imagePlayer'", ImageView.class);
    // The view under surfaceview must be a HighEndVideoView or a subclass of it. A plain video
    // view would fail the class check.
    target.surview = Utils.findRequiredViewAsType(source, R.id.surfaceview, "field 'surview'", HighEndVideoView.class);
    target.detevideo = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'detevideo'", TextView.class);
    target.hihetv = Utils.findRequiredViewAsType(source, R.id.hihe_textview, "field 'hihetv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local so that the null check and the clearing below work on the
    // same reference.
    T target =this.target;
    // A repeated unbind fails fast here instead of silently doing nothing.
    if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
    }

    // Dropping every view reference lets the view tree be collected even if the activity object is
    // still held. Any read of these fields after this returns null.
    target.titleBar = null;
    target.editContent = null;
    target.picsRecyclerView = null;
    target.conditionLabel = null;
    target.linear = null;
    target.progressBar = null;
    target.imagePosition = null;
    target.tvPosition = null;
    target.linearPosition = null;
      target.soundhide = null;
      target.tvtimesound = null;
      target.palylinear = null;
      target.palyiv = null;
      target.ivamin = null;
      target.deletesound = null;
    target.frameVideo = null;
    target.imageBgBlack = null;
    target.imagePlayer = null;
    target.surview = null;
    target.detevideo = null;
    target.hihetv = null;

    // Clearing target last arms the guard above for any later call.
    this.target = null;
  }
}

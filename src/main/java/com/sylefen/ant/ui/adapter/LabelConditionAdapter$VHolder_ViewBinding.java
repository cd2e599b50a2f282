/*
 * Wires the views of one item_label_condition row into a LabelConditionAdapter.VHolder and later
 * clears them. The constructor looks up each view by id in the row and stores it in the matching
 * holder field. unbind nulls those fields and then drops the target, so each binding can be undone
 * only once.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.ConditionCommentView;
import com.sylefen.ant.ui.widget.ConditionImageView;
import com.sylefen.ant.ui.widget.ConditionSoundView;
import com.sylefen.ant.ui.widget.ConditionVideoView;
import com.sylefen.ant.ui.widget.ConditionfeaturesView;
import com.sylefen.ant.ui.widget.DisplayTextView;
import com.sylefen.ant.ui.widget.PraiseListView;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.CircleImageView;

public class LabelConditionAdapter$VHolder_ViewBinding<T extends LabelConditionAdapter.VHolder> implements Unbinder {
  /**
   * Holder whose fields get filled. It becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * Must run on the UI thread, with the inflated row as source. Each ButterKnife
   * findRequiredViewAsType call throws if the id is absent from the row or the view there is not
   * of the given class. The quoted field name is used in that error message.
   */
  @UiThread
  public LabelConditionAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.item_level = Utils.findRequiredViewAsType(source, R.id.item_level, "field 'item_level'", ImageView.class);
    target.imageBottom = Utils.findRequiredViewAsType(source, R.id.image_bottom, "field 'imageBottom'", ImageView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.disPlayTextView = Utils.findRequiredViewAsType(source, R.id.displaytextview, "field 'disPlayTextView'", DisplayTextView.class);
    target.linearTalkName = Utils.findRequiredViewAsType(source, R.id.linear_talk_name, "field 'linearTalkName'", LinearLayout.class);
    // The custom widgets are cast to their own classes, so the layout must hold views of these
    // classes (or subclasses) at these ids.
    target.conditionImage = Utils.findRequiredViewAsType(source, R.id.condition_image, "field 'conditionImage'", ConditionImageView.class);
    target.conditionFeatures = Utils.findRequiredViewAsType(source, R.id.condition_features, "field 'conditionFeatures'", ConditionfeaturesView.class);
    target.praiseList = Utils.findRequiredViewAsType(source, R.id.praise_list, "field 'praiseList'", PraiseListView.class);
    target.conditionComment = Utils.findRequiredViewAsType(source, R.id.condition_comment, "field 'conditionComment'", ConditionCommentView.class);
    target.baseLinear = Utils.findRequiredViewAsType(source, R.id.base_linear, "field 'baseLinear'", BaseLinearLayout.class);
    target.conditionsound = Utils.findRequiredViewAsType(source, R.id.condition_sound, "field 'conditionsound'", ConditionSoundView.class);
    target.conditionvideo = Utils.findRequiredViewAsType(source, R.id.condition_video, "field 'conditionvideo'", ConditionVideoView.class);
  }

  /**
   * Subclasses that override this must call it, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws rather than doing nothing, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the holder drop its references to the row's views.
    target.imgAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvPosition = null;
    target.item_level = null;
    target.imageBottom = null;
    target.linear = null;
    target.disPlayTextView = null;
    target.linearTalkName = null;
    target.conditionImage = null;
    target.conditionFeatures = null;
    target.praiseList = null;
    target.conditionComment = null;
    target.baseLinear = null;
    target.conditionsound = null;
    target.conditionvideo = null;

    // Cleared last, after the fields, so the guard above catches any later call.
    this.target = null;
  }
}

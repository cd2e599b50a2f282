/*
 * Copies each child view of an inflated person-condition row into the matching field of a
 * PersonsConditionAdapter.VHolder, and later clears those fields again. The constructor does all
 * the lookups in one pass, each found by resource id and checked against the field's view class.
 * unbind reverses this and can run only once per binding, because it nulls target and then treats
 * a null target as an error. The holder must have non-private fields with these exact names,
 * because they are assigned directly.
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
import com.sylefen.ant.ui.widget.ConditionErrorView;
import com.sylefen.ant.ui.widget.ConditionImageView;
import com.sylefen.ant.ui.widget.ConditionSoundView;
import com.sylefen.ant.ui.widget.ConditionVideoView;
import com.sylefen.ant.ui.widget.ConditionfeaturesView;
import com.sylefen.ant.ui.widget.DisplayTextView;
import com.sylefen.ant.ui.widget.PraiseListView;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.CircleImageView;

public class PersonsConditionAdapter$VHolder_ViewBinding<T extends PersonsConditionAdapter.VHolder>
    implements Unbinder {
  /**
   * Holder whose fields were filled; set to null by unbind, and that null is how a repeated unbind
   * is detected.
   */
  protected T target;

  @UiThread
  public PersonsConditionAdapter$VHolder_ViewBinding(T target, View view) {
    this.target = target;
    target.imgAvatar = Utils.findRequiredViewAsType(view, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(view, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.imageBottom = Utils.findRequiredViewAsType(view, R.id.image_bottom, "field 'imageBottom'", ImageView.class);
    target.linear = Utils.findRequiredViewAsType(view, R.id.linear, "field 'linear'", LinearLayout.class);
    target.disPlayTextView = Utils.findRequiredViewAsType(view, R.id.displaytextview, "field 'disPlayTextView'", DisplayTextView.class);
    target.conditionFeatures = Utils.findRequiredViewAsType(view, R.id.condition_features, "field 'conditionFeatures'", ConditionfeaturesView.class);
    target.linearTalkName = Utils.findRequiredViewAsType(view, R.id.linear_talk_name, "field 'linearTalkName'", LinearLayout.class);
    target.conditionImage = Utils.findRequiredViewAsType(view, R.id.condition_image, "field 'conditionImage'", ConditionImageView.class);
    target.person_item_level = Utils.findRequiredViewAsType(view, R.id.person_item_level, "field 'person_item_level'", ImageView.class);
    target.praiseList = Utils.findRequiredViewAsType(view, R.id.praise_list, "field 'praiseList'", PraiseListView.class);
    target.conditionComment = Utils.findRequiredViewAsType(view, R.id.condition_comment, "field 'conditionComment'", ConditionCommentView.class);
    target.baseLinear = Utils.findRequiredViewAsType(view, R.id.base_linear, "field 'baseLinear'", BaseLinearLayout.class);
    target.conditionError = Utils.findRequiredViewAsType(view, R.id.condition_error, "field 'conditionError'", ConditionErrorView.class);
    target.conditionsound = Utils.findRequiredViewAsType(view, R.id.condition_sound, "field 'conditionsound'", ConditionSoundView.class);
    target.conditionvideo = Utils.findRequiredViewAsType(view, R.id.condition_video, "field 'conditionvideo'", ConditionVideoView.class);
    target.lintime = Utils.findRequiredViewAsType(view, R.id.lintime, "field 'lintime'", LinearLayout.class);
    target.layA = Utils.findRequiredViewAsType(view, R.id.lay_a, "field 'layA'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local first lets the null check and the field clearing work on one
    // reference, even though target is cleared at the end.
    T holder = this.target;
    if (holder == null) {
      // A second unbind, or an unbind after the holder was released, ends here instead of silently
      // doing nothing.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing every view field drops the holder's references to the row's views, so the holder no
    // longer keeps that view tree reachable.
    holder.imgAvatar = null;
    holder.tvName = null;
    holder.tvTime = null;
    holder.tvPosition = null;
    holder.imageBottom = null;
    holder.linear = null;
    holder.disPlayTextView = null;
    holder.conditionFeatures = null;
    holder.linearTalkName = null;
    holder.conditionImage = null;
    holder.person_item_level = null;
    holder.praiseList = null;
    holder.conditionComment = null;
    holder.baseLinear = null;
    holder.conditionError = null;
    holder.conditionsound = null;
    holder.conditionvideo = null;
    holder.lintime = null;
    holder.layA = null;
    // Cleared last, only after all fields are nulled, so a later call hits the
    // IllegalStateException above.
    this.target = null;
  }
}

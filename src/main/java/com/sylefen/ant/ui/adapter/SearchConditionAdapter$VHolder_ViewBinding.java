/*
 * Binds the nineteen views of a SearchConditionAdapter holder from the item layout and clears them
 * again on unbind. The constructor fills every view field that VHolder annotates. unbind nulls the
 * same nineteen fields and then the stored target, after which a second unbind throws.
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

public class SearchConditionAdapter$VHolder_ViewBinding<T extends SearchConditionAdapter.VHolder>
   implements Unbinder {
   /**
    * Holds the holder being bound. It becomes null after unbind, and that is how a repeated unbind
    * is detected.
    */
   protected T target;

   @UiThread
   public SearchConditionAdapter$VHolder_ViewBinding(T target, View source) {
      this.target = target;
      target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field \'imgAvatar\'", CircleImageView.class);
      target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field \'tvName\'", TextView.class);
      target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field \'tvTime\'", TextView.class);
      target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field \'tvPosition\'", TextView.class);
      target.imageBottom = Utils.findRequiredViewAsType(source, R.id.image_bottom, "field \'imageBottom\'", ImageView.class);
      target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field \'linear\'", LinearLayout.class);
      // disPlayTextView, with this spelling, is the field the adapter reads for the post text and
      // for the text handed to conditionFeatures.
      target.disPlayTextView = Utils.findRequiredViewAsType(source, R.id.displaytextview, "field \'disPlayTextView\'", DisplayTextView.class);
      target.conditionFeatures = Utils.findRequiredViewAsType(source, R.id.condition_features, "field \'conditionFeatures\'", ConditionfeaturesView.class);
      target.linearTalkName = Utils.findRequiredViewAsType(source, R.id.linear_talk_name, "field \'linearTalkName\'", LinearLayout.class);
      target.conditionImage = Utils.findRequiredViewAsType(source, R.id.condition_image, "field \'conditionImage\'", ConditionImageView.class);
      // person_item_level must be an ImageView, because the adapter sets a tier drawable on it or
      // clears it.
      target.person_item_level = Utils.findRequiredViewAsType(source, R.id.person_item_level, "field \'person_item_level\'", ImageView.class);
      target.praiseList = Utils.findRequiredViewAsType(source, R.id.praise_list, "field \'praiseList\'", PraiseListView.class);
      target.conditionComment = Utils.findRequiredViewAsType(source, R.id.condition_comment, "field \'conditionComment\'", ConditionCommentView.class);
      // baseLinear and conditionError are bound together; the adapter shows one and hides the
      // other depending on the item's status.
      target.baseLinear = Utils.findRequiredViewAsType(source, R.id.base_linear, "field \'baseLinear\'", BaseLinearLayout.class);
      target.conditionError = Utils.findRequiredViewAsType(source, R.id.condition_error, "field \'conditionError\'", ConditionErrorView.class);
      // conditionsound and conditionvideo are the two affix views the adapter switches on by affix
      // type.
      target.conditionsound = Utils.findRequiredViewAsType(source, R.id.condition_sound, "field \'conditionsound\'", ConditionSoundView.class);
      target.conditionvideo = Utils.findRequiredViewAsType(source, R.id.condition_video, "field \'conditionvideo\'", ConditionVideoView.class);
      // The layout must also contain lintime and lay_a as LinearLayouts, or construction fails at
      // these lookups.
      target.lintime = Utils.findRequiredViewAsType(source, R.id.lintime, "field \'lintime\'", LinearLayout.class);
      target.layA = Utils.findRequiredViewAsType(source, R.id.lay_a, "field \'layA\'", LinearLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      // target is read once into a local, so the null check and the clearing below use the same
      // reference.
      T target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Each field is set to null so the holder stops referring to the item views it was bound
         // to.
         target.imgAvatar = null;
         target.tvName = null;
         target.tvTime = null;
         target.tvPosition = null;
         target.imageBottom = null;
         target.linear = null;
         target.disPlayTextView = null;
         target.conditionFeatures = null;
         target.linearTalkName = null;
         target.conditionImage = null;
         target.person_item_level = null;
         target.praiseList = null;
         target.conditionComment = null;
         target.baseLinear = null;
         target.conditionError = null;
         target.conditionsound = null;
         target.conditionvideo = null;
         target.lintime = null;
         target.layA = null;
         // target is nulled only after every field is cleared; this marks the binding as finished,
         // and any later unbind reaches the exception above.
         this.target = null;
      }
   }
}

/*
 * Connects the views of one ConditionsSquareAdapter.VHolder row to the holder's fields, and later
 * releases them. The constructor finds each of the ten fields by resource id in the inflated row
 * view and checks its type. unbind then sets the same fields back to null and drops the target, so
 * each binding can be unbound only once.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.ConditionCommentView;
import com.sylefen.ant.ui.widget.ConditionImageView;
import com.sylefen.ant.ui.widget.ConditionSoundView;
import com.sylefen.ant.ui.widget.ConditionVideoView;
import com.sylefen.ant.ui.widget.ConditionfeaturesView;
import com.sylefen.ant.ui.widget.DisplayTextView;
import com.sylefen.ant.ui.widget.DynamicHeadView;
import com.sylefen.ant.ui.widget.PraiseListView;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class ConditionsSquareAdapter$VHolder_ViewBinding<T extends ConditionsSquareAdapter.VHolder> implements Unbinder {
  /**
   * The holder whose fields get filled. It becomes null once unbind has run, and that is how a
   * second unbind is detected.
   */
  protected T target;

  @UiThread
  public ConditionsSquareAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view found there is of another
    // type. The quoted text names the field in that error message. The order of these assignments
    // matters only for which fields are already set when a lookup fails.
    target.disPlayTextView = Utils.findRequiredViewAsType(source, R.id.displaytextview, "field 'disPlayTextView'", DisplayTextView.class);
    target.conditionImage = Utils.findRequiredViewAsType(source, R.id.condition_image, "field 'conditionImage'", ConditionImageView.class);
    target.conditionFeatures = Utils.findRequiredViewAsType(source, R.id.condition_features, "field 'conditionFeatures'", ConditionfeaturesView.class);
    target.praiseList = Utils.findRequiredViewAsType(source, R.id.praise_list, "field 'praiseList'", PraiseListView.class);
    target.conditionComment = Utils.findRequiredViewAsType(source, R.id.condition_comment, "field 'conditionComment'", ConditionCommentView.class);
    target.baseLinear = Utils.findRequiredViewAsType(source, R.id.base_linear, "field 'baseLinear'", BaseLinearLayout.class);
    target.conditionsound = Utils.findRequiredViewAsType(source, R.id.condition_sound, "field 'conditionsound'", ConditionSoundView.class);
    target.conditionvideo = Utils.findRequiredViewAsType(source, R.id.condition_video, "field 'conditionvideo'", ConditionVideoView.class);
    target.dynamicheadview = Utils.findRequiredViewAsType(source, R.id.dynamicheadview, "field 'dynamicheadview'", DynamicHeadView.class);
    target.layA = Utils.findRequiredViewAsType(source, R.id.lay_a, "field 'layA'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.disPlayTextView = null;
    target.conditionImage = null;
    target.conditionFeatures = null;
    target.praiseList = null;
    target.conditionComment = null;
    target.baseLinear = null;
    target.conditionsound = null;
    target.conditionvideo = null;
    target.dynamicheadview = null;
    // Every field set in the constructor is cleared here, so the two lists must stay in step when
    // a view is added or removed.
    target.layA = null;

    // Clearing the reference last means this binding no longer keeps the holder reachable.
    this.target = null;
  }
}

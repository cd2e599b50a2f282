/*
 * Connects each view field of a CdListTAdapter.VHolder to the matching custom widget in its item
 * layout, and later releases those references. The constructor resolves every id in the source
 * view through Utils.findRequiredViewAsType, which fails if the id is missing or the view is not
 * of the expected widget class. unbind sets the same fields back to null and then drops the
 * holder, so each binding supports exactly one unbind.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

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

public class CdListTAdapter$VHolder_ViewBinding<T extends CdListTAdapter.VHolder> implements Unbinder {
  /**
   * Refers to the bound holder until unbind runs. A null value means the bindings were already
   * released.
   */
  protected T target;

  @UiThread
  public CdListTAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.disPlayTextView = Utils.findRequiredViewAsType(source, R.id.displaytextview, "field 'disPlayTextView'", DisplayTextView.class);
    target.conditionImage = Utils.findRequiredViewAsType(source, R.id.condition_image, "field 'conditionImage'", ConditionImageView.class);
    target.conditionFeatures = Utils.findRequiredViewAsType(source, R.id.condition_features, "field 'conditionFeatures'", ConditionfeaturesView.class);
    target.praiseList = Utils.findRequiredViewAsType(source, R.id.praise_list, "field 'praiseList'", PraiseListView.class);
    target.conditionComment = Utils.findRequiredViewAsType(source, R.id.condition_comment, "field 'conditionComment'", ConditionCommentView.class);
    target.conditionsound = Utils.findRequiredViewAsType(source, R.id.condition_sound, "field 'conditionsound'", ConditionSoundView.class);
    target.conditionvideo = Utils.findRequiredViewAsType(source, R.id.condition_video, "field 'conditionvideo'", ConditionVideoView.class);
    target.dynamicheadview = Utils.findRequiredViewAsType(source, R.id.dynamicheadview, "field 'dynamicheadview'", DynamicHeadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Releasing the same binding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.disPlayTextView = null;
    target.conditionImage = null;
    target.conditionFeatures = null;
    target.praiseList = null;
    target.conditionComment = null;
    target.conditionsound = null;
    target.conditionvideo = null;
    target.dynamicheadview = null;

    // Dropping the holder last is what makes any later unbind call fail the check above.
    this.target = null;
  }
}

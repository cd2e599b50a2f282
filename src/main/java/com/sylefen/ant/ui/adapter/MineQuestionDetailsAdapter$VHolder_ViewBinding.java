/*
 * Fills the ten view fields of a MineQuestionDetailsAdapter.VHolder from an inflated row, and
 * later clears them. The constructor looks up each id under source and casts the view to the
 * field's type. unbind nulls the same fields and then its own reference to the holder, so a second
 * unbind call throws IllegalStateException.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.ConditionImageView;
import com.tellelia.widget.shapview.CircleImageView;

public class MineQuestionDetailsAdapter$VHolder_ViewBinding<T extends MineQuestionDetailsAdapter.VHolder> implements Unbinder
{
  /**
   * The holder being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;
  
  /**
   * ButterKnife's findRequiredViewAsType throws when an id is missing from source or the view has
   * another type, and it puts the quoted field name in the message. So item_mine_question_details
   * must contain all ten ids with matching view types.
   */
  @UiThread
  public MineQuestionDetailsAdapter$VHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.itemLevel = Utils.findRequiredViewAsType(source, R.id.item_level, "field 'itemLevel'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.imageDelete = Utils.findRequiredViewAsType(source, R.id.image_delete, "field 'imageDelete'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.imageGood = Utils.findRequiredViewAsType(source, R.id.image_good, "field 'imageGood'", ImageView.class);
    target.conditionImage = Utils.findRequiredViewAsType(source, R.id.condition_image, "field 'conditionImage'", ConditionImageView.class);
    target.tvSetGood = Utils.findRequiredViewAsType(source, R.id.tv_set_good, "field 'tvSetGood'", TextView.class);
  }
  
  /**
   * Clears exactly the fields the constructor assigned. A view added to the holder has to be added
   * in both places.
   */
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.image = null;
    target.tvName = null;
    target.itemLevel = null;
    target.tvTime = null;
    target.tvPosition = null;
    target.imageDelete = null;
    target.tvDesc = null;
    target.imageGood = null;
    target.conditionImage = null;
    target.tvSetGood = null;
    this.target = null;
  }
}

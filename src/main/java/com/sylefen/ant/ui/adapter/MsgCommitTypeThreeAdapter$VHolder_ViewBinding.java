/*
 * Fills the view fields of a MsgCommitTypeThreeAdapter.VHolder from a row view by id, and nulls
 * them again on unbind. ButterKnife.bind reaches this constructor for each new VHolder, and the
 * holder's views are usable only between that call and unbind.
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
import com.tellelia.widget.shapview.CircleImageView;

public class MsgCommitTypeThreeAdapter$VHolder_ViewBinding<T extends MsgCommitTypeThreeAdapter.VHolder> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  protected T target;

  @UiThread
  public MsgCommitTypeThreeAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException that names the quoted field if an id
    // is missing from source or the view is not of the requested class. The eleven lookups
    // therefore require the row layout to contain every one of these ids.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgRed = Utils.findRequiredViewAsType(source, R.id.img_red, "field 'imgRed'", ImageView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.imgAvator = Utils.findRequiredViewAsType(source, R.id.img_avator, "field 'imgAvator'", CircleImageView.class);
    target.imgGrade = Utils.findRequiredViewAsType(source, R.id.img_grade, "field 'imgGrade'", ImageView.class);
    target.tvNameOne = Utils.findRequiredViewAsType(source, R.id.tv_name_one, "field 'tvNameOne'", TextView.class);
    target.tvNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_name_two, "field 'tvNameTwo'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
    target.tvIsRead = Utils.findRequiredViewAsType(source, R.id.tv_is_read, "field 'tvIsRead'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once per instance; calling it again throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.imgRed = null;
    target.tvRead = null;
    target.imgAvator = null;
    target.imgGrade = null;
    target.tvNameOne = null;
    target.tvNameTwo = null;
    target.tvContent = null;
    target.lay = null;
    target.tvIsRead = null;
    target.tvDelete = null;

    this.target = null;
  }
}

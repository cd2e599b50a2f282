/*
 * Looks up the sixteen views of a course row, stores each into the matching VHolder field, and
 * nulls them all in unbind. Each lookup uses findRequiredViewAsType, so the layout must contain
 * every id with a view of the named class; a missing or mistyped view makes the constructor throw.
 * unbind may run only once per binding, because it clears target and a repeat call throws
 * IllegalStateException.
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

public class SearchTrainCourseAdapter$VHolder_ViewBinding<T extends SearchTrainCourseAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchTrainCourseAdapter$VHolder_ViewBinding(T target, View source) {
    // target is stored before the lookups so that unbind later clears the same holder that was
    // filled.
    this.target = target;

    // The quoted field name appears only in the error message, which is raised when the id is
    // missing or the view has another class.
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.imageStar = Utils.findRequiredViewAsType(source, R.id.image_star, "field 'imageStar'", ImageView.class);
    target.linearTeacher = Utils.findRequiredViewAsType(source, R.id.linear_teacher, "field 'linearTeacher'", LinearLayout.class);
    target.coursePic = Utils.findRequiredViewAsType(source, R.id.course_pic, "field 'coursePic'", ImageView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvLock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tvLock'", TextView.class);
    target.linearLock = Utils.findRequiredViewAsType(source, R.id.linear_lock, "field 'linearLock'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.linearDetials = Utils.findRequiredViewAsType(source, R.id.linear_detials, "field 'linearDetials'", LinearLayout.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field stops the holder from keeping the row's views reachable through
    // these fields.
    target.imageAvatar = null;
    target.tvName = null;
    target.tvJob = null;
    target.imageStar = null;
    target.linearTeacher = null;
    target.coursePic = null;
    target.imgType = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvNum = null;
    target.tvLock = null;
    target.linearLock = null;
    target.tvCount = null;
    target.linearDetials = null;
    target.linearContent = null;
    target.linear = null;

    // Dropping target last lets the null check above reject any later call.
    this.target = null;
  }
}

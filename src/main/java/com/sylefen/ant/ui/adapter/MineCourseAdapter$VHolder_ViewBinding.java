/*
 * Finds the four views of a course row by resource id, assigns them to the holder's fields and
 * nulls them on unbind. A missing or mistyped view throws when the binding is built. A second
 * unbind throws because the target reference has already been cleared.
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
import com.tellelia.widget.baseview.BaseLinearLayout;

public class MineCourseAdapter$VHolder_ViewBinding<T extends MineCourseAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MineCourseAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
    target.baseCourse = Utils.findRequiredViewAsType(source, R.id.base_course, "field 'baseCourse'", BaseLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvTeacher = null;
    target.imageBg = null;
    target.baseCourse = null;

    // Clearing the reference last marks the binding as released for the check above.
    this.target = null;
  }
}

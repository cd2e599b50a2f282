/*
 * Butter Knife view binder for TrainsCourseIntroFragment. The constructor assigns the content
 * text, the all-courses link and the start button from the inflated view, and unbind sets them
 * back to null. Each binder supports exactly one unbind.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.shapview.RectButton;

public class TrainsCourseIntroFragment_ViewBinding<T extends TrainsCourseIntroFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TrainsCourseIntroFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, naming the field in the
    // error.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAllCourse = Utils.findRequiredViewAsType(source, R.id.tv_all_course, "field 'tvAllCourse'", TextView.class);
    target.rectStart = Utils.findRequiredViewAsType(source, R.id.rect_start, "field 'rectStart'", RectButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.tvAllCourse = null;
    target.rectStart = null;

    this.target = null;
  }
}

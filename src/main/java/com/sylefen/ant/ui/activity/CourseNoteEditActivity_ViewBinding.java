/*
 * Connects the four @BindView fields of CourseNoteEditActivity to views found by id in source, and
 * clears them on unbind. Utils.findRequiredViewAsType throws if an id is missing or the view has
 * another type, so the layout must keep these ids.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;

public class CourseNoteEditActivity_ViewBinding<T extends CourseNoteEditActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CourseNoteEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.hiheLinear = Utils.findRequiredViewAsType(source, R.id.hihe_linear, "field 'hiheLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.edContent = null;
    target.textview = null;
    target.hiheLinear = null;

    // Clearing target is what marks this binder as used.
    this.target = null;
  }
}

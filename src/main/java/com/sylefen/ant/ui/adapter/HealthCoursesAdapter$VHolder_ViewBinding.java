/*
 * Fills the img, tvTitle, tvDesc and tvPageView fields of a HealthCoursesAdapter.VHolder from its
 * item view, and nulls all four on unbind. ButterKnife.bind in the holder's constructor creates
 * this binding. A lookup throws IllegalStateException if its id is missing from the layout or the
 * view has a different type.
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

public class HealthCoursesAdapter$VHolder_ViewBinding<T extends HealthCoursesAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HealthCoursesAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPageView = Utils.findRequiredViewAsType(source, R.id.tv_page_view, "field 'tvPageView'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvPageView = null;

    this.target = null;
  }
}

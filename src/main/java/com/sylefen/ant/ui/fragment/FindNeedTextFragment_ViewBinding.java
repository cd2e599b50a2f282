/*
 * Butter Knife binder for FindNeedTextFragment. The constructor assigns the two text views, the
 * progress bar and the two custom views from the inflated layout by id. unbind nulls them and then
 * forgets the target. findRequiredViewAsType throws when an id is absent or the view's type
 * differs.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.NeedImagesView;
import com.sylefen.ant.ui.widget.NeedTextView;

public class FindNeedTextFragment_ViewBinding<T extends FindNeedTextFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FindNeedTextFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.needText = Utils.findRequiredViewAsType(source, R.id.need_text, "field 'needText'", NeedTextView.class);
    target.needImages = Utils.findRequiredViewAsType(source, R.id.need_images, "field 'needImages'", NeedImagesView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCount = null;
    target.progress = null;
    target.tvNum = null;
    target.needText = null;
    target.needImages = null;

    this.target = null;
  }
}

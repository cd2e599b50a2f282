/*
 * Fills the image and title fields of a SmallTestListAdapter.VHolder by finding the img_pic and
 * tv_title views inside the given item view, and unbind later nulls those fields and drops the
 * stored target.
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

public class SmallTestListAdapter$VHolder_ViewBinding<T extends SmallTestListAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SmallTestListAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target doubles as a bound flag, so a second unbind call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgPic = null;
    target.tvTitle = null;

    this.target = null;
  }
}

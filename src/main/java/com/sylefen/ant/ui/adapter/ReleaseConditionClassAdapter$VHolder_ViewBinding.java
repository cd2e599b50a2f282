/*
 * Fills a ReleaseConditionClassAdapter.VHolder with the title TextView, choose ImageView and
 * LinearLayout found by id in its item view, and nulls them on unbind. target is nulled last, so a
 * second unbind throws IllegalStateException.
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

public class ReleaseConditionClassAdapter$VHolder_ViewBinding<T extends ReleaseConditionClassAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ReleaseConditionClassAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imageChoose = Utils.findRequiredViewAsType(source, R.id.image_choose, "field 'imageChoose'", ImageView.class);
    // The field linearLayout takes the view with id linear; a missing id or a wrong type makes the
    // lookup throw.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.imageChoose = null;
    target.linearLayout = null;

    this.target = null;
  }
}

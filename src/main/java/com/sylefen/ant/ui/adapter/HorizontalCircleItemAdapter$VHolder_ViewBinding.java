/*
 * Fills the _Img and _TvTitle fields of a HorizontalCircleItemAdapter.VHolder from its item view,
 * and nulls both on unbind. A missing id or a mismatched view type makes the lookup throw
 * IllegalStateException.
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

public class HorizontalCircleItemAdapter$VHolder_ViewBinding<T extends HorizontalCircleItemAdapter.VHolder>
        implements Unbinder {
  protected T target;

  @UiThread
  public HorizontalCircleItemAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target._Img = Utils.findRequiredViewAsType(source, R.id.img, "field '_Img'", ImageView.class);
    target._TvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field '_TvTitle'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._Img = null;
    target._TvTitle = null;

    this.target = null;
  }
}

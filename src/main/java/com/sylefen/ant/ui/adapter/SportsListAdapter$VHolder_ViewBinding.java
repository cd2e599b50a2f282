/*
 * Fills a SportsListAdapter.VHolder's imgPic and tvTitle from the img_pic and tv_title views of
 * the item view, while unbind nulls both fields and then the target.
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

public class SportsListAdapter$VHolder_ViewBinding<T extends SportsListAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SportsListAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once the target is cleared, any further unbind throws IllegalStateException rather than
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgPic = null;
    target.tvTitle = null;

    this.target = null;
  }
}

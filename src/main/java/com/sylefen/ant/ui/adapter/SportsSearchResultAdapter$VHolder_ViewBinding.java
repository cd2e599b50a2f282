/*
 * Finds the img_pic, tv_title and line views in an item view and stores them in a
 * SportsSearchResultAdapter.VHolder as imgPic, tvTitle and the LineView line; unbind clears all
 * three fields and then the target reference.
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
import com.tellelia.widget.LineView;

public class SportsSearchResultAdapter$VHolder_ViewBinding<T extends SportsSearchResultAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SportsSearchResultAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The line view must be a LineView, since the lookup casts to that type.
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target shows that unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgPic = null;
    target.tvTitle = null;
    target.line = null;

    this.target = null;
  }
}

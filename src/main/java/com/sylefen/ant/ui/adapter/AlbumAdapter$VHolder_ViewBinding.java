/*
 * Binds an AlbumAdapter.VHolder's cover image, count badge and title text from its item view, and
 * on unbind nulls these three fields and the target. A missing id or wrong view type throws at
 * construction. A second unbind throws because the target is already gone.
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

public class AlbumAdapter$VHolder_ViewBinding<T extends AlbumAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AlbumAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target._Img = Utils.findRequiredViewAsType(source, R.id.img, "field '_Img'", ImageView.class);
    target._TvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field '_TvCount'", TextView.class);
    target._Tv = Utils.findRequiredViewAsType(source, R.id.tv, "field '_Tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._Img = null;
    target._TvCount = null;
    target._Tv = null;

    this.target = null;
  }
}

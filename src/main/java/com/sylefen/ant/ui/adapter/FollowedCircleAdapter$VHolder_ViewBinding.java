/*
 * Fills the image, title and container fields of a FollowedCircleAdapter row holder from the
 * inflated row, and nulls them on unbind. Each lookup needs its id present with the stated view
 * type, and the holder stays referenced in target until unbind runs.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class FollowedCircleAdapter$VHolder_ViewBinding<T extends FollowedCircleAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FollowedCircleAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target._Img = Utils.findRequiredViewAsType(source, R.id.img, "field '_Img'", ImageView.class);
    target._TvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field '_TvTitle'", TextView.class);
    target._ItemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field '_ItemView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._Img = null;
    target._TvTitle = null;
    target._ItemView = null;

    this.target = null;
  }
}

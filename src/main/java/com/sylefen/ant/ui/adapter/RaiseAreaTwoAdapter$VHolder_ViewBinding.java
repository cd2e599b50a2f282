/*
 * Fills and clears the three view fields of the second-level area row holder: the body layout, the
 * name text and the more arrow. Each is looked up by id and type in the row view. unbind nulls
 * them and then the target, and a second unbind throws.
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

public class RaiseAreaTwoAdapter$VHolder_ViewBinding<T extends RaiseAreaTwoAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RaiseAreaTwoAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layBody = null;
    target.tvName = null;
    target.imgMore = null;

    this.target = null;
  }
}

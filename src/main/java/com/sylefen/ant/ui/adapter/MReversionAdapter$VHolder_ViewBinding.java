/*
 * Butter Knife binding for the notice row holder. The constructor looks up each of the seven
 * required views in source by id, checks its type, and stores it in the matching holder field.
 * unbind nulls those fields and then the holder reference. The calls must come in that order, and
 * a second unbind throws IllegalStateException because the reference is already null.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.NewsTextView;

public class MReversionAdapter$VHolder_ViewBinding<T extends MReversionAdapter.VHolder> implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public MReversionAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when source lacks this id or the view
    // found has another type.
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.hiddenTv = Utils.findRequiredViewAsType(source, R.id.hidden_tv, "field 'hiddenTv'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.displaytextview = Utils.findRequiredViewAsType(source, R.id.displaytextview, "field 'displaytextview'", NewsTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linear = null;
    target.hiddenTv = null;
    target.tvName = null;
    target.tvTitle = null;
    target.tvDetails = null;
    target.tvTime = null;
    target.displaytextview = null;

    this.target = null;
  }
}

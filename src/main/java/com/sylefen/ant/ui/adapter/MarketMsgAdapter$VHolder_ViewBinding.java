/*
 * Butter Knife binding for the message row holder. The constructor finds the status image and the
 * title, time and content text views by id, checks their types, and stores them in the holder.
 * unbind clears all four fields and then the holder reference. A second unbind throws
 * IllegalStateException because the reference is already null.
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

public class MarketMsgAdapter$VHolder_ViewBinding<T extends MarketMsgAdapter.VHolder> implements Unbinder {
  /**
   * Holder being filled. It is null after unbind.
   */
  protected T target;

  @UiThread
  public MarketMsgAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.igStatus = Utils.findRequiredViewAsType(source, R.id.ig_status, "field 'igStatus'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.igStatus = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;

    this.target = null;
  }
}

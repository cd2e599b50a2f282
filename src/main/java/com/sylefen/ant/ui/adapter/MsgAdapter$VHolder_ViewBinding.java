/*
 * Wires a MsgAdapter.VHolder to the nine child views of one message row, including the SwipeLayout
 * around it, and clears those references again in unbind. The constructor must run before unbind,
 * and unbind succeeds only once per instance.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.sylefen.ant.R;

public class MsgAdapter$VHolder_ViewBinding<T extends MsgAdapter.VHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards means the bindings were cleared.
   */
  protected T target;

  @UiThread
  public MsgAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A view that is absent or of another class makes the lookup throw, and the error names the
    // field from the quoted description.
    target._ImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field '_ImgIcon'", ImageView.class);
    target._ImgIsReaded = Utils.findRequiredViewAsType(source, R.id.img_isReaded, "field '_ImgIsReaded'", ImageView.class);
    target._LayIcon = Utils.findRequiredViewAsType(source, R.id.lay_icon, "field '_LayIcon'", FrameLayout.class);
    target._TvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field '_TvTitle'", TextView.class);
    target._TvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field '_TvContent'", TextView.class);
    target._TvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field '_TvDate'", TextView.class);
    target._TvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field '_TvDel'", TextView.class);
    target._LayBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field '_LayBody'", RelativeLayout.class);
    target._Swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field '_Swipe'", SwipeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._ImgIcon = null;
    target._ImgIsReaded = null;
    target._LayIcon = null;
    target._TvTitle = null;
    target._TvContent = null;
    target._TvDate = null;
    target._TvDel = null;
    target._LayBody = null;
    target._Swipe = null;

    this.target = null;
  }
}

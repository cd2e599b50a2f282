/*
 * Connects a TalkCommentAdapter.VHolder to its item view by finding the avatar, name, time, praise
 * icon and content views and assigning them to the matching fields, with the avatar cast to
 * CircleImageView. unbind sets all five fields and the stored target to null, after which the
 * binding cannot be used again.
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
import com.tellelia.widget.shapview.CircleImageView;

public class TalkCommentAdapter$VHolder_ViewBinding<T extends TalkCommentAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TalkCommentAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgPraise = Utils.findRequiredViewAsType(source, R.id.img_praise, "field 'imgPraise'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target check makes unbind a one-shot call: the second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.imgPraise = null;
    target.tvContent = null;

    this.target = null;
  }
}

/*
 * Assigns the avatar, content and time views of a comment row to the holder's fields and clears
 * them in unbind. Each view is required, so binding fails if the layout lacks one of these ids or
 * holds a different widget type there. unbind works once; a second call throws because the target
 * was already nulled.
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

public class CommentAdapterAdapter$VHolder_ViewBinding<T extends CommentAdapterAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommentAdapterAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target._ImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field '_ImgAvatar'", ImageView.class);
    target._TvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field '_TvContent'", TextView.class);
    target._TvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field '_TvTime'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._ImgAvatar = null;
    target._TvContent = null;
    target._TvTime = null;

    this.target = null;
  }
}

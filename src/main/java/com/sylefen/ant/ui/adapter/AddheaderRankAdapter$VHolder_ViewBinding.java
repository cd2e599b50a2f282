/*
 * Binds the five rank-row views of an AddheaderRankAdapter.VHolder (two images, two text views and
 * a RectTextView) from its item view, and clears them on unbind. Each lookup checks both id and
 * type and throws if either fails, naming the field in the message.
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
import com.tellelia.widget.shapview.RectTextView;

public class AddheaderRankAdapter$VHolder_ViewBinding<T extends AddheaderRankAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddheaderRankAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.imgUserAvatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'imgUserAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvBg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'tvBg'", RectTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once: the target is nulled at the end, so a second call reaches this check
    // and throws instead of touching released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAvatar = null;
    target.imgUserAvatar = null;
    target.tvName = null;
    target.tvIntegral = null;
    target.tvBg = null;

    this.target = null;
  }
}

/*
 * Connects ShareLevelActivity's annotated view fields to the views in its layout and clears them
 * again. The constructor looks up each required id in the source view and assigns it with a type
 * check; unbind sets every field to null and forgets the target, so a second call throws.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;

public class ShareLevelActivity_ViewBinding<T extends ShareLevelActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShareLevelActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.shareOne = Utils.findRequiredViewAsType(source, R.id.share_one, "field 'shareOne'", LinearLayout.class);
    target.shareTwo = Utils.findRequiredViewAsType(source, R.id.share_two, "field 'shareTwo'", LinearLayout.class);
    target.tvtime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvtime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so double unbinding fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.iv = null;
    target.shareOne = null;
    target.shareTwo = null;
    // Nulling tvtime is what the countdown's onTick guard checks after unbinding.
    target.tvtime = null;

    this.target = null;
  }
}

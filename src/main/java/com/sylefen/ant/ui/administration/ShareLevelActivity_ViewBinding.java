/*
 * Binds ShareLevelActivity's title bar, card image, two share rows and time label from the source
 * view, and unbind nulls them again. The label is looked up by the id time, and a missing or
 * wrongly typed view throws in the constructor. Once unbind has run, the activity's fields are
 * null, which is why the countdown checks tvtime before writing to it.
 */
package com.sylefen.ant.ui.administration;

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
    // The field tvtime is bound to the view with id time, so the countdown and both share checks
    // use this view.
    target.tvtime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvtime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is cleared as the last step of unbind, so unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.iv = null;
    target.shareOne = null;
    target.shareTwo = null;
    target.tvtime = null;

    this.target = null;
  }
}

/*
 * Binds the five views that SignRewardActivity animates by resource id when constructed, and nulls
 * them in unbind, which may run only once.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.SingRewardContentView;
import com.sylefen.ant.ui.widget.SingRewardHeadView;

public class SignRewardActivity_ViewBinding<T extends SignRewardActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SignRewardActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Field names differ from the ids here: sunshine comes from yangguang and redpacket from
    // hongbao, so renaming an id means changing both this lookup and the matching @BindView.
    target.sunshine = Utils.findRequiredViewAsType(source, R.id.yangguang, "field 'sunshine'", ImageView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relativeLayout'", RelativeLayout.class);
    target.redpacket = Utils.findRequiredViewAsType(source, R.id.hongbao, "field 'redpacket'", SingRewardHeadView.class);
    target.singrewardcontentview = Utils.findRequiredViewAsType(source, R.id.singrewardcontentview, "field 'singrewardcontentview'", SingRewardContentView.class);
    target.signclose = Utils.findRequiredViewAsType(source, R.id.sign_close, "field 'signclose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first ended by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references releases the views from the activity once unbinding is done.
    target.sunshine = null;
    target.relativeLayout = null;
    target.redpacket = null;
    target.singrewardcontentview = null;
    target.signclose = null;

    this.target = null;
  }
}

/*
 * Binds nine views of NvitationRecordActivity, found under a source view, into the activity's
 * fields and clears them again on unbind. The constructor looks up each id with
 * findRequiredViewAsType, which throws when the view is missing or has another type. Only include
 * is fetched as a plain View with no type check. unbind nulls the same fields and then drops its
 * own target, so each binder can be unbound once.
 */
package com.sylefen.ant.ui.administration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.shapview.RectButton;

public class NvitationRecordActivity_ViewBinding<T extends NvitationRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NvitationRecordActivity_ViewBinding(T target, View source) {
    // The target is kept so unbind can later reach the same activity fields this constructor
    // fills.
    this.target = target;

    target.sharerectbutton = Utils.findRequiredViewAsType(source, R.id.share_rectbutton, "field 'sharerectbutton'", RectButton.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.hidelinear = Utils.findRequiredViewAsType(source, R.id.hide_linear, "field 'hidelinear'", LinearLayout.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", BaseImageView.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.hiddenTv = Utils.findRequiredViewAsType(source, R.id.hidden_tv, "field 'hiddenTv'", TextView.class);
    target.layData = Utils.findRequiredViewAsType(source, R.id.lay_data, "field 'layData'", LinearLayout.class);
    target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LinearLayout.class);
    target.include = Utils.findRequiredView(source, R.id.include, "field 'include'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is cleared at the end of unbind, so a null here means unbind already ran and a
    // second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sharerectbutton = null;
    target.refreshLayout = null;
    target.hidelinear = null;
    target.imgLeft = null;
    target.textview = null;
    target.hiddenTv = null;
    target.layData = null;
    target.layLoad = null;
    target.include = null;

    this.target = null;
  }
}

/*
 * Looks up each of the invitation activity's nine bound views by id in the source view and assigns
 * them to its fields. unbind nulls every field and the stored target. findRequiredViewAsType
 * throws when a view is missing or has the wrong type, so the layout must contain every id.
 */
package com.sylefen.ant.ui.activity;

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
    this.target = target;

    target.sharerectbutton = Utils.findRequiredViewAsType(source, R.id.share_rectbutton, "field 'sharerectbutton'", RectButton.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.hidelinear = Utils.findRequiredViewAsType(source, R.id.hide_linear, "field 'hidelinear'", LinearLayout.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", BaseImageView.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.hiddenTv = Utils.findRequiredViewAsType(source, R.id.hidden_tv, "field 'hiddenTv'", TextView.class);
    target.layData = Utils.findRequiredViewAsType(source, R.id.lay_data, "field 'layData'", LinearLayout.class);
    target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LinearLayout.class);
    // include is bound as a plain View, because the activity only toggles its visibility and looks
    // up the retry button inside it.
    target.include = Utils.findRequiredView(source, R.id.include, "field 'include'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is nulled at the end of the first.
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

    // Dropping the target lets the activity be collected and marks these bindings as cleared.
    this.target = null;
  }
}

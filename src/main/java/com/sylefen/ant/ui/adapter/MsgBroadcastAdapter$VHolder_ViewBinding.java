/*
 * Wires a MsgBroadcastAdapter.VHolder to ten child views of one broadcast row and clears them
 * again in unbind. The holder's constructor runs this class through ButterKnife.bind, so bindItem
 * sees filled fields only when every lookup succeeded.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.LineView;

public class MsgBroadcastAdapter$VHolder_ViewBinding<T extends MsgBroadcastAdapter.VHolder> implements Unbinder {
  /**
   * Points at the bound holder until unbind sets it to null.
   */
  protected T target;

  @UiThread
  public MsgBroadcastAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in the row and the view to be of the stated class.
    // Otherwise it throws, quoting the field name.
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvIsRead = Utils.findRequiredViewAsType(source, R.id.tv_is_read, "field 'tvIsRead'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LineView.class);
    target.imageType = Utils.findRequiredViewAsType(source, R.id.image_type, "field 'imageType'", ImageView.class);
    target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvMsgTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.tvAddtime = Utils.findRequiredViewAsType(source, R.id.tv_addtime, "field 'tvAddtime'", TextView.class);
    target.tvReadType = Utils.findRequiredViewAsType(source, R.id.tv_read_type, "field 'tvReadType'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // The field is named linearLayout while its id is linear, so a rename must update the field,
    // the annotation and this quoted name together.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDelete = null;
    target.tvIsRead = null;
    target.line = null;
    target.imageType = null;
    target.tvMsgTitle = null;
    target.tvSubtitle = null;
    target.tvAddtime = null;
    target.tvReadType = null;
    target.image = null;
    target.linearLayout = null;

    this.target = null;
  }
}

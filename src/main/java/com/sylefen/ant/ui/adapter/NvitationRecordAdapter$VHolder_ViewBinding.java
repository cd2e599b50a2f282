/*
 * Fills the three TextView fields of an NvitationRecordAdapter.VHolder by resource id and nulls
 * them again on unbind. A missing or wrongly typed view makes the constructor throw. A second
 * unbind throws because target has already been cleared.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class NvitationRecordAdapter$VHolder_ViewBinding<T extends NvitationRecordAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NvitationRecordAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field names are used only in the failure message.
    target.tvopen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvopen'", TextView.class);
    target.tvapply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvapply'", TextView.class);
    target.tvtime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvtime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvopen = null;
    target.tvapply = null;
    target.tvtime = null;

    this.target = null;
  }
}

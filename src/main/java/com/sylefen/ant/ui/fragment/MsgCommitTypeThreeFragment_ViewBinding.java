/*
 * Binds the mark-read button of MsgCommitTypeThreeFragment from its layout, throwing if the id is
 * absent or is not a RectButton. unbind clears that field, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.shapview.RectButton;

public class MsgCommitTypeThreeFragment_ViewBinding<T extends MsgCommitTypeThreeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MsgCommitTypeThreeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rectRead = Utils.findRequiredViewAsType(source, R.id.rect_read, "field 'rectRead'", RectButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rectRead = null;

    this.target = null;
  }
}

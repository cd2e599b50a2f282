/*
 * Binds NoteFragment's exitNote field to the R.id.exit_note RectButton when constructed, and sets
 * it to null on unbind.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.shapview.RectButton;

public class NoteFragment_ViewBinding<T extends NoteFragment> implements Unbinder {
  protected T target;

  /**
   * Throws from Utils.findRequiredViewAsType if exit_note is missing from source or is not a
   * RectButton.
   */
  @UiThread
  public NoteFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.exitNote = Utils.findRequiredViewAsType(source, R.id.exit_note, "field 'exitNote'", RectButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind hits the already-null target and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.exitNote = null;

    this.target = null;
  }
}

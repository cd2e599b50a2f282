/*
 * Fills the five view fields of a NoteFragmentAdapter.VHolder from a row view by resource id and
 * nulls them on unbind. Each lookup throws when its id is missing or the view has the wrong type.
 * unbind works once and then throws, because target is null.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class NoteFragmentAdapter$VHolder_ViewBinding<T extends NoteFragmentAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NoteFragmentAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in this order, so a failure on a later id leaves the earlier fields already set.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.tvFrom = null;
    target.tvTime = null;
    target.tvEdit = null;
    target.tvDelete = null;

    // Clearing target is what makes a second unbind throw.
    this.target = null;
  }
}

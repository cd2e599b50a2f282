/*
 * Assigns the cloumn field of a TrainColumAdapter.VHolder by finding id cloumn in the item view as
 * an IndexHeaderColumnView, and unbind nulls that field and the target.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.IndexHeaderColumnView;

public class TrainColumAdapter$VHolder_ViewBinding<T extends TrainColumAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TrainColumAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.cloumn = Utils.findRequiredViewAsType(source, R.id.cloumn, "field 'cloumn'", IndexHeaderColumnView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cloumn = null;

    this.target = null;
  }
}

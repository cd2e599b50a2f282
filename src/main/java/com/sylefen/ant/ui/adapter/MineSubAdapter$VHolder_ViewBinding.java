/*
 * Sets and clears the single cloumn field of a MineSubAdapter.VHolder. The constructor finds
 * R.id.cloumn under source as an IndexHeaderColumnView and throws if it is absent. unbind nulls
 * the field and then target, so calling it twice throws IllegalStateException.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.IndexHeaderColumnView;

public class MineSubAdapter$VHolder_ViewBinding<T extends MineSubAdapter.VHolder> implements Unbinder
{
  protected T target;
  
  @UiThread
  public MineSubAdapter$VHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    target.cloumn = Utils.findRequiredViewAsType(source, R.id.cloumn, "field 'cloumn'", IndexHeaderColumnView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.cloumn = null;
    this.target = null;
  }
}

/*
 * Connects a VisitsAdapter.VHolder to its item layout. The constructor finds the top line, date
 * text, avatar image and name text by id and assigns them to the holder's fields, and unbind sets
 * them all to null and drops the target.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.LineView;

public class VisitsAdapter$VHolder_ViewBinding<T extends VisitsAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VisitsAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target._LineTop = Utils.findRequiredViewAsType(source, R.id.line_top, "field '_LineTop'", LineView.class);
    target._TvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field '_TvDate'", TextView.class);
    target._Img = Utils.findRequiredViewAsType(source, R.id.img, "field '_Img'", ImageView.class);
    target._TvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field '_TvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._LineTop = null;
    target._TvDate = null;
    target._Img = null;
    target._TvName = null;

    this.target = null;
  }
}

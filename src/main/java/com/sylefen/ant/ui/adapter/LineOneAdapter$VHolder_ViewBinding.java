/*
 * Wires the seven views of a LineOneAdapter.VHolder row. The constructor finds each view by id in
 * the row and stores it in the holder. unbind nulls those fields and then the target, so the
 * binding can be undone once.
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

public class LineOneAdapter$VHolder_ViewBinding<T extends LineOneAdapter.VHolder> implements Unbinder {
  /**
   * Holder being filled. It is null after unbind, which marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public LineOneAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view there is not of the given
    // class.
    target.imageorder = Utils.findRequiredViewAsType(source, R.id.image_order, "field 'imageorder'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null. Target is cleared last so this guard
    // stays correct.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageorder = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;

    this.target = null;
  }
}

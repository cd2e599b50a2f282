/*
 * Binds the views of one column-management row to the holder's fields and clears them again. The
 * constructor looks up each required view by id in the inflated row, casts it to its widget type
 * and stores it on the target holder. unbind nulls those same fields and drops the target. Binding
 * has to come first, and unbind may run only once per binding, because a second call finds no
 * target and throws.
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

public class ColumnManagementAdapter$VHolder_ViewBinding<T extends ColumnManagementAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ColumnManagementAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if an id is absent from the row layout or holds another widget
    // type, binding stops with an exception that quotes the field name given here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvsheles = Utils.findRequiredViewAsType(source, R.id.tv_sheles, "field 'tvsheles'", TextView.class);
    target.textviewisread = Utils.findRequiredViewAsType(source, R.id.textview_isread, "field 'textviewisread'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.imgBg = null;
    target.tvReadNum = null;
    target.tvLikeNum = null;
    target.tvEdit = null;
    target.tvDelete = null;
    target.tvsheles = null;
    target.textviewisread = null;

    // Dropping the holder reference marks this binding as spent and lets the holder be collected.
    this.target = null;
  }
}

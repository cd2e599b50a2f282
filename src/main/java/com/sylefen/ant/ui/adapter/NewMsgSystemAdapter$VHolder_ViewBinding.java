/*
 * Fills the view fields of a NewMsgSystemAdapter.VHolder from a row view and clears them again.
 * The constructor looks up each view by resource id and casts it to the field's type. unbind nulls
 * the same fields and then drops the target, so each binding can be unbound only once.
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

/**
 * target is the holder being filled. It becomes null after unbind, which is how a second unbind is
 * detected.
 */
public class NewMsgSystemAdapter$VHolder_ViewBinding<T extends NewMsgSystemAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NewMsgSystemAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found in source or the view has another
    // type. The quoted field name only goes into that error message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgRed = Utils.findRequiredViewAsType(source, R.id.img_red, "field 'imgRed'", ImageView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
    target.tvIsRead = Utils.findRequiredViewAsType(source, R.id.tv_is_read, "field 'tvIsRead'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.imgRed = null;
    target.tvRead = null;
    target.imgType = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.lay = null;
    target.tvIsRead = null;
    target.tvDelete = null;

    // Clearing target last makes a repeat call fail at the check above instead of nulling the
    // fields a second time.
    this.target = null;
  }
}

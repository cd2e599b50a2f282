/*
 * Looks up the seven views of a client row by resource id, stores each in the holder field of the
 * same name, and nulls them all on unbind. A missing id or a view of the wrong type throws during
 * construction. After unbind the stored target is null, so a second unbind throws
 * IllegalStateException.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.CircleTextView;

public class MineClientAdapter$VHolder_ViewBinding<T extends MineClientAdapter.VHolder> implements Unbinder {
  /**
   * The holder whose fields this binding fills; unbind clears it and uses the null value to detect
   * a repeated call.
   */
  protected T target;

  @UiThread
  public MineClientAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.circleNamekey = Utils.findRequiredViewAsType(source, R.id.circle_namekey, "field 'circleNamekey'", CircleTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    // The field is named linearLayout while its id is linear; the adapter hides it for rows that
    // share a namekey with the row above.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", LinearLayout.class);
    target.baseLinear = Utils.findRequiredViewAsType(source, R.id.base_linear, "field 'baseLinear'", BaseLinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.circleNamekey = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvWord = null;
    target.linearLayout = null;
    target.baseLinear = null;
    target.tvDelete = null;

    this.target = null;
  }
}

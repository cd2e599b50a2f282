/*
 * Binds the three views of a DemoTextAdapter row holder to their layout ids, and clears them again
 * on unbind. The constructor fills the holder's fields from the inflated row. unbind nulls those
 * fields and drops the holder, so each binding can be unbound only once.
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
import com.sylefen.ant.ui.widget.ConditionfeaturesView;

public class DemoTextAdapter$VHolder_ViewBinding<T extends DemoTextAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DemoTextAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup needs the id to be in the source view with the given type, and the quoted field
    // name goes into the failure message.
    target.conditionFeatures = Utils.findRequiredViewAsType(source, R.id.condition_features, "field 'conditionFeatures'", ConditionfeaturesView.class);
    target.layA = Utils.findRequiredViewAsType(source, R.id.lay_a, "field 'layA'", LinearLayout.class);
    target.tvA = Utils.findRequiredViewAsType(source, R.id.tv_a, "field 'tvA'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.conditionFeatures = null;
    target.layA = null;
    target.tvA = null;

    this.target = null;
  }
}

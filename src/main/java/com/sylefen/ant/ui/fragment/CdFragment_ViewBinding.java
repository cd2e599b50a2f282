/*
 * Binds the seven views of a CdFragment from the inflated root into its fields by id, and sets
 * them all back to null on unbind.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.NewConditionHeadView;

public class CdFragment_ViewBinding<T extends CdFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CdFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if no view has that id or if the view is of another class; the
    // quoted field name goes into that error message.
    target.cbNewsCondition = Utils.findRequiredViewAsType(source, R.id.cb_news_condition, "field 'cbNewsCondition'", NewConditionHeadView.class);
    target.linearMobile = Utils.findRequiredViewAsType(source, R.id.linear_mobile, "field 'linearMobile'", LinearLayout.class);
    target.mainLin = Utils.findRequiredViewAsType(source, R.id.main_lin, "field 'mainLin'", LinearLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.coordinatorlayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorlayout'", CoordinatorLayout.class);
    target.addLinear = Utils.findRequiredViewAsType(source, R.id.add_linear, "field 'addLinear'", LinearLayout.class);
    target.linColor = Utils.findRequiredViewAsType(source, R.id.lin_color, "field 'linColor'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once; a second unbind throws because the first one ends by
    // setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment's view fields read null, so any code using them after unbind would
    // throw.
    target.cbNewsCondition = null;
    target.linearMobile = null;
    target.mainLin = null;
    target.appbar = null;
    target.coordinatorlayout = null;
    target.addLinear = null;
    target.linColor = null;

    this.target = null;
  }
}

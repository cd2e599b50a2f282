/*
 * Fills the more-link container, nested foods list and name fields of a FoodBankAdapter row holder
 * from the inflated row, and clears them on unbind. Each id must be present with the named view
 * type, and the list field must be the custom FoodsListView widget.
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
import com.sylefen.ant.ui.widget.FoodsListView;

public class FoodBankAdapter$VHolder_ViewBinding<T extends FoodBankAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FoodBankAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.layMore = Utils.findRequiredViewAsType(source, R.id.lay_more, "field 'layMore'", LinearLayout.class);
    target.foodsListView = Utils.findRequiredViewAsType(source, R.id.foods_list_view, "field 'foodsListView'", FoodsListView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layMore = null;
    target.foodsListView = null;
    target.tvName = null;

    this.target = null;
  }
}

/*
 * Butter Knife binding for the more-articles row holder. The constructor finds the single required
 * MarketingItemView by id and stores it in market. unbind clears it and then the holder reference,
 * and unbinding twice throws IllegalStateException.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.MarketingItemView;

public class MarketMoreArticlesAdapter$VHolder_ViewBinding<T extends MarketMoreArticlesAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MarketMoreArticlesAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this id or holds another view type there.
    target.market = Utils.findRequiredViewAsType(source, R.id.market, "field 'market'", MarketingItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.market = null;

    this.target = null;
  }
}

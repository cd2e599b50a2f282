/*
 * Binds the title bar, order image, five text views and order line view of a LookDetailsActivity
 * by id, and clears all eight fields on unbind. Each lookup throws if the id is missing or the
 * view has another class. The generic parameter lets a subclass of LookDetailsActivity use the
 * same bindings.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.OrderLineView;
import com.tellelia.widget.TitleBar;

public class LookDetailsActivity_ViewBinding<T extends LookDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LookDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Order matters on failure: the first missing view throws and leaves every later field unset.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.imageOrder = Utils.findRequiredViewAsType(source, R.id.image_order, "field 'imageOrder'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.orderlineview = Utils.findRequiredViewAsType(source, R.id.orderlineview, "field 'orderlineview'", OrderLineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so calling it twice throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.imageOrder = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.orderlineview = null;

    this.target = null;
  }
}

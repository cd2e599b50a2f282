/*
 * Binds NewDetailsActivity's four view fields by id from the given root view and clears them again
 * on unbind. The constructor needs a source that contains title_bar, headnewsdetailsview,
 * mylistyview and revocation_order, because each lookup is required and fails if the view is
 * missing or has another type. unbind works once; a second call throws IllegalStateException.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.view.MyListview;
import com.sylefen.ant.ui.widget.HeadNewDetailsView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class NewDetailsActivity_ViewBinding<T extends NewDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NewDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.headnewsdetailsview = Utils.findRequiredViewAsType(source, R.id.headnewsdetailsview, "field 'headnewsdetailsview'", HeadNewDetailsView.class);
    target.mylistyview = Utils.findRequiredViewAsType(source, R.id.mylistyview, "field 'mylistyview'", MyListview.class);
    target.revocationOrder = Utils.findRequiredViewAsType(source, R.id.revocation_order, "field 'revocationOrder'", RectButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target serves as the bound flag: it is nulled last, so a repeated call finds null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.headnewsdetailsview = null;
    target.mylistyview = null;
    target.revocationOrder = null;

    this.target = null;
  }
}

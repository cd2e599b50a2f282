/*
 * Looks up the six tab views of WholesaleOrderActivity by id in the given root view and assigns
 * them to its fields, then clears them on unbind. Each lookup uses findRequiredViewAsType, so a
 * missing id or a wrong view type fails in the constructor with a message naming the field.
 */
package com.sylefen.ant.ui.administration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class WholesaleOrderActivity_ViewBinding<T extends WholesaleOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WholesaleOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imageLine = Utils.findRequiredViewAsType(source, R.id.image_line, "field 'imageLine'", ImageView.class);
    target.textLine = Utils.findRequiredViewAsType(source, R.id.text_line, "field 'textLine'", TextView.class);
    target.linearLine = Utils.findRequiredViewAsType(source, R.id.linear_line, "field 'linearLine'", LinearLayout.class);
    target.imageCloud = Utils.findRequiredViewAsType(source, R.id.image_cloud, "field 'imageCloud'", ImageView.class);
    target.textCloud = Utils.findRequiredViewAsType(source, R.id.text_cloud, "field 'textCloud'", TextView.class);
    target.linearCloud = Utils.findRequiredViewAsType(source, R.id.linear_cloud, "field 'linearCloud'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageLine = null;
    target.textLine = null;
    target.linearLine = null;
    target.imageCloud = null;
    target.textCloud = null;
    target.linearCloud = null;

    // Clearing target drops the activity reference and arms the check against a second unbind.
    this.target = null;
  }
}

/*
 * Attaches the views of the nearby-position screen to fields of a MyPositionActivity, and later
 * detaches them. The constructor looks up ten views by resource ID in the given root view and
 * assigns each one, already cast, to the matching field on the target. unbind() nulls those same
 * fields and drops the target reference. It must follow the constructor and may run only once per
 * instance.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.NearbyPositionView;
import com.sylefen.ant.ui.widget.NearbySearchPositionView;
import com.sylefen.ant.ui.widget.SearchView;
import com.tellelia.widget.TitleBar;

public class MyPositionActivity_ViewBinding<T extends MyPositionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyPositionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.imageNo = Utils.findRequiredViewAsType(source, R.id.image_no, "field 'imageNo'", ImageView.class);
    target.linearNo = Utils.findRequiredViewAsType(source, R.id.linear_no, "field 'linearNo'", LinearLayout.class);
    target.nearbyPosition = Utils.findRequiredViewAsType(source, R.id.nearby_position, "field 'nearbyPosition'", NearbyPositionView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
    target.linearMyPosition = Utils.findRequiredViewAsType(source, R.id.linear_my_position, "field 'linearMyPosition'", LinearLayout.class);
    target.linearSearchPosition = Utils.findRequiredViewAsType(source, R.id.linear_search_position, "field 'linearSearchPosition'", LinearLayout.class);
    target.nearbySearchPosition = Utils.findRequiredViewAsType(source, R.id.nearby_search_position, "field 'nearbySearchPosition'", NearbySearchPositionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a second call throws here instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.textView9 = null;
    target.searchView = null;
    target.imageNo = null;
    target.linearNo = null;
    target.nearbyPosition = null;
    target.layBody = null;
    target.linearMyPosition = null;
    target.linearSearchPosition = null;
    target.nearbySearchPosition = null;

    this.target = null;
  }
}

/*
 * Wires IndexFragment's header, refresh, image, guide, text and title views from an inflated
 * layout into its fields, and clears them again on unbind. The constructor runs on the UI thread
 * once the layout exists. unbind may run only once, after which the binding holds no target.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.HightLightGuideView;
import com.sylefen.ant.ui.widget.header.HeaderIndex;

public class IndexFragment_ViewBinding<T extends IndexFragment> implements Unbinder {
  protected T target;

  @UiThread
  public IndexFragment_ViewBinding(T target, View source) {
    // The target is kept so unbind can reach the same fragment; it is the only state here and
    // shows whether the bindings are still live.
    this.target = target;

    // Each lookup throws IllegalStateException if its id is absent or the view is not of the given
    // class, so a layout change must keep every id and type; tv_name, for one, must stay an
    // ImageView.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderIndex.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.imageMsg = Utils.findRequiredViewAsType(source, R.id.image_msg, "field 'imageMsg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", ImageView.class);
    target.imageSign = Utils.findRequiredViewAsType(source, R.id.image_sign, "field 'imageSign'", ImageView.class);
    target.hightLight = Utils.findRequiredViewAsType(source, R.id.hight_light, "field 'hightLight'", HightLightGuideView.class);
    target.hiddentv = Utils.findRequiredViewAsType(source, R.id.hidden_tv, "field 'hiddentv'", TextView.class);
    target.imgDirection = Utils.findRequiredViewAsType(source, R.id.img_direction, "field 'imgDirection'", ImageView.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.header = null;
    target.swipeRefresh = null;
    target.imageMsg = null;
    target.tvName = null;
    target.imageSign = null;
    target.hightLight = null;
    target.hiddentv = null;
    target.imgDirection = null;
    target.layTitle = null;

    this.target = null;
  }
}

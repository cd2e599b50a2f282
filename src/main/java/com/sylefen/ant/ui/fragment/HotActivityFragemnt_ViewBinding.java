/*
 * Binds the nine views HotActivityFragemnt uses by looking each id up in the given root view: the
 * two section views, their titles, the refresh layout, the linear and data containers, the scroll
 * view and the stub. Lookups run in declaration order, and the first missing or mistyped view
 * throws IllegalStateException naming its field. unbind sets every field to null so the fragment
 * holds no views after its layout is gone, then nulls target so a second call throws.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.ChoicenessTitleView;
import com.sylefen.ant.ui.widget.HotActivityView;

public class HotActivityFragemnt_ViewBinding<T extends HotActivityFragemnt> implements Unbinder {
  protected T target;

  @UiThread
  public HotActivityFragemnt_ViewBinding(T target, View source) {
    this.target = target;

    target.hotActivityIng = Utils.findRequiredViewAsType(source, R.id.hot_activity_ing, "field 'hotActivityIng'", HotActivityView.class);
    target.hotActivityOld = Utils.findRequiredViewAsType(source, R.id.hot_activity_old, "field 'hotActivityOld'", HotActivityView.class);
    target.titleIng = Utils.findRequiredViewAsType(source, R.id.title_ing, "field 'titleIng'", ChoicenessTitleView.class);
    target.titleOld = Utils.findRequiredViewAsType(source, R.id.title_old, "field 'titleOld'", ChoicenessTitleView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.layData = Utils.findRequiredViewAsType(source, R.id.lay_data, "field 'layData'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    // The stub is captured before initView calls inflate on it; after that the field still holds
    // the ViewStub, not the layout it inflated.
    target.stub = Utils.findRequiredViewAsType(source, R.id.stub, "field 'stub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hotActivityIng = null;
    target.hotActivityOld = null;
    target.titleIng = null;
    target.titleOld = null;
    target.swipeRefreshLayout = null;
    target.linear = null;
    target.layData = null;
    target.scroll = null;
    target.stub = null;

    this.target = null;
  }
}

/*
 * Binds TalkDetailActivity's @BindView fields to views found in a source view, and clears them
 * again on unbind. Each view is looked up by id with ButterKnife's findRequiredViewAsType, which
 * throws if the id is missing or the view has another type. The layout must therefore contain all
 * eight views, including both the bottom bar and the static header.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.HeaderTalkDetail;
import com.sylefen.ant.ui.widget.TalkDetailBottomBar;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class TalkDetailActivity_ViewBinding<T extends TalkDetailActivity> implements Unbinder {
  /**
   * Held only until unbind; null afterwards.
   */
  protected T target;

  @UiThread
  public TalkDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookups happen in the constructor, so the fields are set from the moment the binding is
    // created.
    target._ImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field '_ImgLeft'", BaseImageView.class);
    target._TvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field '_TvTitle'", TextView.class);
    target._LayTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field '_LayTitle'", FrameLayout.class);
    target._BottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field '_BottomBar'", TalkDetailBottomBar.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", HeaderTalkDetail.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._ImgLeft = null;
    target._TvTitle = null;
    target._LayTitle = null;
    target._BottomBar = null;
    target.headLayout = null;
    target.iRecyclerView = null;
    target.layBody = null;
    target.refreshLayout = null;

    // Clearing target last makes any later unbind call hit the check above.
    this.target = null;
  }
}

/*
 * Connects the nine @BindView fields of TrainColumMoresActivity to views in its inflated layout,
 * and clears them on unbind. Each lookup uses Butter Knife's findRequiredViewAsType, which throws
 * an IllegalStateException naming the field when the id is absent or the view has another type, so
 * a layout that drops one of these ids fails at binding time. unbind may run once; it nulls every
 * field and target, and a second call throws.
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
import com.tellelia.widget.LineView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.tellelia.widget.shapview.RectButton;

public class TrainColumMoresActivity_ViewBinding<T extends TrainColumMoresActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TrainColumMoresActivity_ViewBinding(T target, View source) {
    this.target = target;

    // headerView and adapter are not bound here; the activity creates them itself in addHeader and
    // createAdapter.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.rectSub = Utils.findRequiredViewAsType(source, R.id.rect_sub, "field 'rectSub'", RectButton.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LineView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", FrameLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", BaseImageView.class);
    target.imgBackVisi = Utils.findRequiredViewAsType(source, R.id.img_back_visi, "field 'imgBackVisi'", BaseImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.refreshLayout = null;
    target.iRecyclerView = null;
    target.rectSub = null;
    target.line = null;
    target.tvTitleName = null;
    target.bar = null;
    target.imgBack = null;
    target.imgBackVisi = null;

    // Clearing target makes the null check at the top of unbind throw on a repeat call.
    this.target = null;
  }
}

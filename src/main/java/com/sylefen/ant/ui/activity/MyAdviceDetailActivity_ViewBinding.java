/*
 * Copies six views of MyAdviceDetailActivity into its fields by id: the title bar, the recycler,
 * the two rect buttons, the refresh layout and linHihed. Each lookup fails if the id is missing or
 * the view has another type. unbind clears all six fields and the target, and throws on a second
 * call.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.tellelia.widget.shapview.RectButton;

public class MyAdviceDetailActivity_ViewBinding<T extends MyAdviceDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyAdviceDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // The activity's addHeaderView and addFooter add views to this field, so they depend on it
    // being bound.
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.rectAgree = Utils.findRequiredViewAsType(source, R.id.rect_agree, "field 'rectAgree'", RectButton.class);
    target.rectUnagree = Utils.findRequiredViewAsType(source, R.id.rect_unagree, "field 'rectUnagree'", RectButton.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.linHihed = Utils.findRequiredViewAsType(source, R.id.lin_hihed, "field 'linHihed'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.iRecyclerView = null;
    target.rectAgree = null;
    target.rectUnagree = null;
    target.refreshLayout = null;
    target.linHihed = null;

    this.target = null;
  }
}

/*
 * Connects the five @BindView fields of MineQuestionDetailsActivity to views found by id in a
 * source view, and clears them again on unbind. The constructor must run before the activity
 * touches those fields. unbind may run only once.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.tellelia.widget.shapview.RectButton;

public class MineQuestionDetailsActivity_ViewBinding<T extends MineQuestionDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineQuestionDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, and the message
    // names the field involved.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.rectCommit = Utils.findRequiredViewAsType(source, R.id.rect_commit, "field 'rectCommit'", RectButton.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.iRecyclerView = null;
    target.rectCommit = null;
    target.layBody = null;
    target.refreshLayout = null;

    // Clearing the target reference last is what lets a repeated unbind be detected by the check
    // above.
    this.target = null;
  }
}

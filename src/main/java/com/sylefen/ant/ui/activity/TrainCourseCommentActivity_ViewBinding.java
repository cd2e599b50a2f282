/*
 * ButterKnife binding that fills the five view fields of TrainCourseCommentActivity from the
 * inflated layout by id, and clears them again in unbind. The constructor has to run before the
 * activity's init methods use titleBar, iRecyclerView or exitView, since those fields stay null
 * until it does. Each lookup checks both that the id is present and that the view has the expected
 * class.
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

public class TrainCourseCommentActivity_ViewBinding<T extends TrainCourseCommentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TrainCourseCommentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.exitView = Utils.findRequiredViewAsType(source, R.id.exit_view, "field 'exitView'", RectButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind throws here
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.iRecyclerView = null;
    target.layBody = null;
    target.refreshLayout = null;
    target.exitView = null;
  }
}

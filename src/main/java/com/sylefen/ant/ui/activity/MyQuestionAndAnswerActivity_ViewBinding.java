/*
 * Connects the views of the question-and-answer list screen to fields of a
 * MyQuestionAndAnswerActivity. The constructor finds six views by resource ID in the root view and
 * stores each one, cast, in the target. unbind() nulls those fields and the target reference, and
 * it may be called once only.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class MyQuestionAndAnswerActivity_ViewBinding<T extends MyQuestionAndAnswerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyQuestionAndAnswerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target._IRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field '_IRecyclerView'", IRecyclerView.class);
    target._LayBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field '_LayBody'", FrameLayout.class);
    target._RefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field '_RefreshLayout'", SwipeRefreshLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", LinearLayout.class);
    target.drawinfo = Utils.findRequiredViewAsType(source, R.id.drawinfo, "field 'drawinfo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared after the first unbind, any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target._IRecyclerView = null;
    target._LayBody = null;
    target._RefreshLayout = null;
    target.linearLayout = null;
    target.drawinfo = null;

    this.target = null;
  }
}

/*
 * Butter Knife binding for QuestionAndAnswerActivity. It assigns four views found by id to the
 * activity's fields and clears them on unbind. Both the title bar and the recycler are looked up,
 * even though the activity code only touches the title bar.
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

public class QuestionAndAnswerActivity_ViewBinding<T extends QuestionAndAnswerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QuestionAndAnswerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has the wrong type. All four
    // views must exist in the layout.
    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    target._IRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field '_IRecyclerView'", IRecyclerView.class);
    target._LayBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field '_LayBody'", FrameLayout.class);
    target._RefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field '_RefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws instead of clearing the fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._TitleBar = null;
    target._IRecyclerView = null;
    target._LayBody = null;
    target._RefreshLayout = null;

    this.target = null;
  }
}

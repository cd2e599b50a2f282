/*
 * Binds the views of RecipesTextActivity for ButterKnife. It fills the title bar, recycler, body
 * frame and refresh layout fields from the source view, and unbind sets them back to null.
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

public class RecipesTextActivity_ViewBinding<T extends RecipesTextActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RecipesTextActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Every lookup is required, so a missing or mistyped view fails binding with the quoted field
    // name.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.iRecyclerView = null;
    target.layBody = null;
    target.refreshLayout = null;

    this.target = null;
  }
}

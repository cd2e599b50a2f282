/*
 * Connects SearchArticlesActivity's view fields to the inflated layout. The constructor finds each
 * of the nine ids in source, checks its type and assigns it to the matching field; it fails with
 * the quoted field description if a view is missing or has another type. unbind() nulls those
 * fields and drops the target, so calling it twice throws IllegalStateException.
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
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class SearchArticlesActivity_ViewBinding<T extends SearchArticlesActivity> implements Unbinder {
  /**
   * Held until unbind(); null afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public SearchArticlesActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target._IRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field '_IRecyclerView'", IRecyclerView.class);
    target._TvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field '_TvCancel'", TextView.class);
    target._EditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field '_EditSearch'", TextField.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", TextField.class);
    target.tvCommits = Utils.findRequiredViewAsType(source, R.id.tv_commits, "field 'tvCommits'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // From here on, activity code that reads these fields, such as the text watchers or submit
    // handlers, would see null.
    target.titleBar = null;
    target._IRecyclerView = null;
    target._TvCancel = null;
    target._EditSearch = null;
    target.tvCommit = null;
    target.layBody = null;
    target.refreshLayout = null;
    target.editContent = null;
    target.tvCommits = null;

    this.target = null;
  }
}

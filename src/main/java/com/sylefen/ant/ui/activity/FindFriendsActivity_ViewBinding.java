/*
 * Butter Knife view binding for FindFriendsActivity. The constructor looks up each required view
 * by id in source and stores it in the activity's package-private fields; the lookup fails if a
 * view is missing or has the wrong type. unbind nulls those fields and then drops target.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class FindFriendsActivity_ViewBinding<T extends FindFriendsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FindFriendsActivity_ViewBinding(T target, View source) {
    this.target = target;
    
    // The description string only appears in the error raised when this id is absent from source.
    target.titleBar = Utils.findRequiredViewAsType(source,  R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.editSearch = Utils.findRequiredViewAsType(source,  R.id.edit_search, "field 'editSearch'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source,  R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source,  R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.canceltv = Utils.findRequiredViewAsType(source,  R.id.canceltv, "field 'canceltv'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source,  R.id.linear, "field 'linear'", LinearLayout.class);
  }


  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.editSearch = null;
    target.refreshLayout = null;
    target.iRecyclerView = null;
    target.canceltv = null;
    target.linear = null;

    this.target = null;
  }
}

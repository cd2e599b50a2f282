/*
 * Connects the seven ReleaseConditionClassActivity view fields to views looked up by id in a
 * source view, and sets them back to null on unbind. Each lookup throws if its id is absent or the
 * view has a different type, so the layout must contain every one of them. The target is kept only
 * between construction and unbind. Because unbind drops the target, a second unbind throws.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.ReleaselableView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class ReleaseConditionClassActivity_ViewBinding<T extends ReleaseConditionClassActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReleaseConditionClassActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time rather than leaving a field null when a view is
    // missing.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
    target.releaseLable = Utils.findRequiredViewAsType(source, R.id.release_lable, "field 'releaseLable'", ReleaselableView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice is rejected with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.iRecyclerView = null;
    target.layBody = null;
    target.refreshLayout = null;
    target.edit = null;
    target.frameLayout = null;
    target.releaseLable = null;

    // Dropping the reference lets the activity be released and marks this binder as spent.
    this.target = null;
  }
}

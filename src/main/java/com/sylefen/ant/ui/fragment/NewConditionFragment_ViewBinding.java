/*
 * Connects NewConditionFragment's @BindView fields to views in the inflated layout. The
 * constructor finds each id under source and assigns the typed view to the matching
 * package-visible field of target. unbind sets those fields and the stored target to null. A
 * second unbind therefore throws instead of running twice.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class NewConditionFragment_ViewBinding<T extends NewConditionFragment> implements Unbinder {
  protected T target;

  /**
   * Utils.findRequiredViewAsType throws, naming the field, when an id is missing from source or
   * the view has the wrong type. Because of this, a layout without all ten ids fails here rather
   * than later.
   */
  @UiThread
  public NewConditionFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", ImageView.class);
    target.hiddenTv = Utils.findRequiredViewAsType(source, R.id.hidden_tv, "field 'hiddenTv'", TextView.class);
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'resultTv'", TextView.class);
    target.tvFind = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'tvFind'", ImageView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.imgDirection = Utils.findRequiredViewAsType(source, R.id.img_direction, "field 'imgDirection'", ImageView.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", LinearLayout.class);
  }

  /**
   * After unbind, the fragment's view fields are null. This is why the fragment's event handlers
   * check hiddenTv and iRecyclerView before using them.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this turns a second call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInfo = null;
    target.hiddenTv = null;
    target.resultTv = null;
    target.tvFind = null;
    target.relative = null;
    target.iRecyclerView = null;
    target.layBody = null;
    target.refreshLayout = null;
    target.imgDirection = null;
    target.layTitle = null;

    this.target = null;
  }
}

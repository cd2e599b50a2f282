/*
 * Connects each view field of a CatalogFragmentAdapter.VHolder to the matching child of its item
 * layout, and later releases those references. The constructor looks up every id in the source
 * view through Utils.findRequiredViewAsType, which fails if the id is missing or the view has the
 * wrong type. unbind sets the same fields back to null and then drops the holder, so each binding
 * can be released only once.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class CatalogFragmentAdapter$VHolder_ViewBinding<T extends CatalogFragmentAdapter.VHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind. A null value marks a binding that has already been
   * released.
   */
  protected T target;

  @UiThread
  public CatalogFragmentAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.img_player, "field 'imgPlayer'", ImageView.class);
    target.linearPlaying = Utils.findRequiredViewAsType(source, R.id.linear_playing, "field 'linearPlaying'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeOld = Utils.findRequiredViewAsType(source, R.id.tv_time_old, "field 'tvTimeOld'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvIsRead = Utils.findRequiredViewAsType(source, R.id.tv_is_read, "field 'tvIsRead'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", LinearLayout.class);
    target.linearDetials = Utils.findRequiredViewAsType(source, R.id.linear_detials, "field 'linearDetials'", LinearLayout.class);
    target.framePlayerCertor = Utils.findRequiredViewAsType(source, R.id.frame_player_certor, "field 'framePlayerCertor'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBg = null;
    target.imgPlayer = null;
    target.linearPlaying = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvTimeOld = null;
    target.tvCount = null;
    target.tvIsRead = null;
    target.linearLayout = null;
    target.linearDetials = null;
    target.framePlayerCertor = null;

    // Clearing the holder last makes any later unbind call hit the check above.
    this.target = null;
  }
}

/*
 * Butter Knife binding for PictureLockActivity. The constructor finds each view by id inside
 * source, casts it and writes it into the activity's package-private fields. unbind sets those
 * fields back to null and can succeed only once per binding.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;
import com.wangnan.library.GestureLockThumbnailView;
import com.wangnan.library.GestureLockView;

public class PictureLockActivity_ViewBinding<T extends PictureLockActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if the id is not found in source or the view is not of the given
   * class. The quoted field name is used in that error message.
   */
  @UiThread
  public PictureLockActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.Tv_Titles = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'Tv_Titles'", TextView.class);
    target.gltv = Utils.findRequiredViewAsType(source, R.id.gltv, "field 'gltv'", GestureLockThumbnailView.class);
    target.glv = Utils.findRequiredViewAsType(source, R.id.glv, "field 'glv'", GestureLockView.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", Button.class);
    target.llHihed1 = Utils.findRequiredViewAsType(source, R.id.ll_hihed1, "field 'llHihed1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.Tv_Titles = null;
    target.gltv = null;
    target.glv = null;
    target.button1 = null;
    target.llHihed1 = null;

    this.target = null;
  }
}

/*
 * Binds the title bar, side bar and tip text view of MineTeamActivity from a source view and nulls
 * all three on unbind. The tip TextView bound here is the one initThings later passes to the side
 * bar, so binding must come first.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.SideBar;
import com.tellelia.widget.TitleBar;

public class MineTeamActivity_ViewBinding<T extends MineTeamActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineTeamActivity_ViewBinding(T target, View source) {
    this.target = target;

    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    // sidebar must be a SideBar and tv_tip a TextView in the layout, else binding fails and names
    // the field.
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._TitleBar = null;
    target.sidebar = null;
    target.tvTip = null;

    this.target = null;
  }
}

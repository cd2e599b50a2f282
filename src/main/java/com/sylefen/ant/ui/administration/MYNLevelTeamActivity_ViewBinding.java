/*
 * Binds the seven views MYNLevelTeamActivity marks with BindView into its fields and nulls them
 * again on unbind, following ButterKnife's Unbinder contract. Each lookup fails when its id is
 * absent or holds a view of another type, and unbind may run only once per instance.
 */
package com.sylefen.ant.ui.administration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class MYNLevelTeamActivity_ViewBinding<T extends MYNLevelTeamActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  protected T target;

  @UiThread
  public MYNLevelTeamActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The field order here differs from the declaration order in the activity; only the
    // id-to-field pairing matters.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", TextField.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.hidelinear = Utils.findRequiredViewAsType(source, R.id.hide_linear, "field 'hidelinear'", LinearLayout.class);
    target.layout_home_pager_bar = Utils.findRequiredViewAsType(source, R.id.layout_home_pager_bar, "field 'layout_home_pager_bar'", BaseLinearLayout.class);
    target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields nulled here match the constructor's assignments one to one.
    target.titleBar = null;
    target.refreshLayout = null;
    target.edtSearch = null;
    target.tvSearch = null;
    target.hidelinear = null;
    target.layout_home_pager_bar = null;
    target.layLoad = null;

    // Dropping the target last is what arms the guard above.
    this.target = null;
  }
}

/*
 * Binds the seven views of a ChoseMyncTeamActivity layout to the activity's fields and clears them
 * again. Each id is looked up in the source view and cast to the field's declared type, so a
 * missing view or a wrong type fails at bind time. unbind nulls every bound field, including the
 * search field and the refresh layout, and then drops the target.
 */
package com.sylefen.ant.ui.activity;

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

public class ChoseMyncTeamActivity_ViewBinding<T extends ChoseMyncTeamActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ChoseMyncTeamActivity_ViewBinding(T target, View source) {
        // The target is kept so unbind can clear the same fields later.
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.hidelinear = Utils.findRequiredViewAsType(source, R.id.hide_linear, "field 'hidelinear'", LinearLayout.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", TextField.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.layout_home_pager_bar = Utils.findRequiredViewAsType(source, R.id.layout_home_pager_bar, "field 'layout_home_pager_bar'", BaseLinearLayout.class);
        target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // After one unbind the target is null, so any further call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.refreshLayout = null;
        target.hidelinear = null;
        target.edtSearch = null;
        target.tvSearch = null;
        target.layout_home_pager_bar = null;
        target.layLoad = null;

        // Clearing the target last lets the guard above detect a repeated unbind.
        this.target = null;
    }
}

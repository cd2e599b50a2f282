/*
 * Binds twelve views of the client list layout into MineClientActivity's fields and clears them on
 * unbind. The constructor resolves each id within the source view. Eleven views are cast to their
 * field types, while include is kept as a plain View, because the activity only toggles its
 * visibility and looks up a button inside it. unbind nulls the same twelve fields and drops the
 * target, after which another unbind throws.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.SearchClientItemView;
import com.tellelia.widget.SideBar;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class MineClientActivity_ViewBinding<T extends MineClientActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MineClientActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The id title_bar fills the field spelled _TitleBar, so the field names here must match
        // the activity's declarations exactly.
        target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
        target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
        target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", TextField.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.layoutHomePagerBar = Utils.findRequiredViewAsType(source, R.id.layout_home_pager_bar, "field 'layoutHomePagerBar'", FrameLayout.class);
        // The id search_result fills the field spelled sreachResult, which the activity's handler
        // reads when returning a result.
        target.sreachResult = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'sreachResult'", SearchClientItemView.class);
        target.linearResult = Utils.findRequiredViewAsType(source, R.id.linear_result, "field 'linearResult'", LinearLayout.class);
        // findRequiredView does no cast, so a view of any type with this id is accepted.
        target.include = Utils.findRequiredView(source, R.id.include, "field 'include'");
        target.linearout2 = Utils.findRequiredViewAsType(source, R.id.linearout2, "field 'linearout2'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Stops a double unbind, since target is set to null at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target._TitleBar = null;
        target.sidebar = null;
        target.tvTip = null;
        target.iRecyclerView = null;
        target.layBody = null;
        target.editSearch = null;
        target.tvSearch = null;
        target.layoutHomePagerBar = null;
        target.sreachResult = null;
        target.linearResult = null;
        target.include = null;
        target.linearout2 = null;

        this.target = null;
    }
}

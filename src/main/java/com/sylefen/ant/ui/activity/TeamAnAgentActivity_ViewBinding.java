/*
 * Binds each annotated view field of TeamAnAgentActivity to the view with its layout id when
 * constructed, and unbind clears them all. Each lookup throws if the id is missing or the view is
 * of another type, so the layout must hold all thirteen views. unbind may run only once, and a
 * second call throws IllegalStateException.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.TeamAnAgentView;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class TeamAnAgentActivity_ViewBinding<T extends TeamAnAgentActivity> implements Unbinder {
    /**
     * Held until unbind so the fields can be nulled; null afterwards marks the binding as cleared.
     */
    protected T target;

    @UiThread
    public TeamAnAgentActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name appears in the exception message when this view cannot be found or
        // cast.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.teamAgent = Utils.findRequiredViewAsType(source, R.id.team_agent, "field 'teamAgent'", TeamAnAgentView.class);
        target.teamAgentSearch = Utils.findRequiredViewAsType(source, R.id.team_agent_searcch, "field 'teamAgentSearch'", TeamAnAgentView.class);
        target.hidelinear = Utils.findRequiredViewAsType(source, R.id.hide_linear, "field 'hidelinear'", LinearLayout.class);
        target.linearSearch = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", TextField.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.layoutHomePagerBar = Utils.findRequiredViewAsType(source, R.id.layout_home_pager_bar, "field 'layoutHomePagerBar'", BaseLinearLayout.class);
        target.tvDaili = Utils.findRequiredViewAsType(source, R.id.tv_daili, "field 'tvDaili'", TextView.class);
        target.layData = Utils.findRequiredViewAsType(source, R.id.lay_data, "field 'layData'", LinearLayout.class);
        target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Clearing the fields drops the activity's references to its views once unbound.
        target.titleBar = null;
        target.teamAgent = null;
        target.teamAgentSearch = null;
        target.hidelinear = null;
        target.linearSearch = null;
        target.listview = null;
        target.edtSearch = null;
        target.tvSearch = null;
        target.layoutHomePagerBar = null;
        target.tvDaili = null;
        target.layData = null;
        target.layLoad = null;
        target.scrollView = null;

        this.target = null;
    }
}

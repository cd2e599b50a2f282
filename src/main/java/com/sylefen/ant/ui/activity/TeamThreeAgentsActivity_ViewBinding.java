/*
 * Binds TeamThreeAgentsActivity's view fields to an inflated layout and releases them. Each lookup
 * uses Utils.findRequiredViewAsType, which throws with the quoted field description when the id is
 * missing or the view has the wrong type. Note that layoutHomePagerBar is looked up as a
 * FrameLayout here.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.TeamThreeAgentView;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;

public class TeamThreeAgentsActivity_ViewBinding<T extends TeamThreeAgentsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TeamThreeAgentsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.teamAgent = Utils.findRequiredViewAsType(source, R.id.team_agent, "field 'teamAgent'", TeamThreeAgentView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", ScrollView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", TextField.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.layoutHomePagerBar = Utils.findRequiredViewAsType(source, R.id.layout_home_pager_bar, "field 'layoutHomePagerBar'", FrameLayout.class);
    target.teamAgentSearch = Utils.findRequiredViewAsType(source, R.id.team_agent_search, "field 'teamAgentSearch'", TeamThreeAgentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null once the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields releases the activity's references to its views.
    target.titleBar = null;
    target.teamAgent = null;
    target.scrollView = null;
    target.frameLayout = null;
    target.edtSearch = null;
    target.tvSearch = null;
    target.layoutHomePagerBar = null;
    target.teamAgentSearch = null;

    // Overrides must call this method, as @CallSuper requires.
    this.target = null;
  }
}

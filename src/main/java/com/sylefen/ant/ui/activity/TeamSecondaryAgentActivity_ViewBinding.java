/*
 * Connects TeamSecondaryAgentActivity's annotated view fields to the views of an inflated layout,
 * and later clears them. The constructor looks up each id under source and assigns the view to the
 * matching field. If an id is absent or its view has another type, Utils.findRequiredViewAsType
 * throws an exception that carries the given field description.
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
import com.sylefen.ant.ui.widget.TeamSecondAgentView;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class TeamSecondaryAgentActivity_ViewBinding<T extends TeamSecondaryAgentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TeamSecondaryAgentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.teamAgent = Utils.findRequiredViewAsType(source, R.id.team_agent, "field 'teamAgent'", TeamSecondAgentView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", ScrollView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", TextField.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.layoutHomePagerBar = Utils.findRequiredViewAsType(source, R.id.layout_home_pager_bar, "field 'layoutHomePagerBar'", BaseLinearLayout.class);
    target.teamAgentSearch = Utils.findRequiredViewAsType(source, R.id.team_agent_search, "field 'teamAgentSearch'", TeamSecondAgentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run once per binding. A second call throws because target was set to null at the
    // end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view reference keeps the activity from holding on to its views after
    // unbinding.
    target.titleBar = null;
    target.teamAgent = null;
    target.scrollView = null;
    target.frameLayout = null;
    target.edtSearch = null;
    target.tvSearch = null;
    target.layoutHomePagerBar = null;
    target.teamAgentSearch = null;

    // Subclasses that override unbind must call this version, as @CallSuper requires.
    this.target = null;
  }
}

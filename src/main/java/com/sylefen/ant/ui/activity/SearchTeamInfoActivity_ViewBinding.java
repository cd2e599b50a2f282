/*
 * Finds the seven views SearchTeamInfoActivity uses inside the source view by id, checks each
 * view's type and assigns it to the matching field. unbind sets those fields and the held target
 * to null.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.TeamAnAgentView;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class SearchTeamInfoActivity_ViewBinding<T extends SearchTeamInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchTeamInfoActivity_ViewBinding(T target, View source) {
    // The target is kept so that unbind can later clear the same fields.
    this.target = target;

    // Each lookup throws if its id is missing from the layout or if the view has a different type,
    // and the error text names the field. The order of the lookups does not matter.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", TextField.class);
    target.tvCommits = Utils.findRequiredViewAsType(source, R.id.tv_commits, "field 'tvCommits'", TextView.class);
    target.teamAgentSearcch = Utils.findRequiredViewAsType(source, R.id.team_agent_searcch, "field 'teamAgentSearcch'", TeamAnAgentView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.hideLinear = Utils.findRequiredViewAsType(source, R.id.hide_linear, "field 'hideLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field lets the activity drop its references to these views.
    target.titleBar = null;
    target.editContent = null;
    target.tvCommits = null;
    target.teamAgentSearcch = null;
    target.scroll = null;
    target.tvMore = null;
    target.hideLinear = null;

    // Setting target to null marks this binding as released.
    this.target = null;
  }
}

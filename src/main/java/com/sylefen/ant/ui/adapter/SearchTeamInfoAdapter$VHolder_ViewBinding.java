/*
 * Finds the team view in a row's layout, stores it into the holder's teamView field, and clears it
 * again in unbind. The constructor must run first. A second unbind finds target null and throws
 * IllegalStateException.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.MyTeamView;

public class SearchTeamInfoAdapter$VHolder_ViewBinding<T extends SearchTeamInfoAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchTeamInfoAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.teamView = Utils.findRequiredViewAsType(source, R.id.team_view, "field 'teamView'", MyTeamView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.teamView = null;

    this.target = null;
  }
}

/*
 * Binds the title bar, the tab strip and the three ranking panels of a RankingActivity to its
 * fields, and clears them again. The constructor must run on the UI thread with the layout root
 * before unbind; after one unbind the target is null and another call throws
 * IllegalStateException.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.RankTitleView;
import com.sylefen.ant.ui.widget.RankingMonthView;
import com.sylefen.ant.ui.widget.RankingView;
import com.sylefen.ant.ui.widget.RankingWeekView;
import com.tellelia.widget.TitleBar;

public class RankingActivity_ViewBinding<T extends RankingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RankingActivity_ViewBinding(T target, View source) {
    this.target = target;
    // Each lookup fails with an exception naming the quoted field if the id is missing under
    // source or the view has another class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rankTitle = Utils.findRequiredViewAsType(source, R.id.rank_title, "field 'rankTitle'", RankTitleView.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", RankingView.class);
    target.rankWeek = Utils.findRequiredViewAsType(source, R.id.rank_week, "field 'rankWeek'", RankingWeekView.class);
    target.rankMonth = Utils.findRequiredViewAsType(source, R.id.rank_month, "field 'rankMonth'", RankingMonthView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared."); 
    target.titleBar = null;
    target.rankTitle = null;
    target.rank = null;
    target.rankWeek = null;
    target.rankMonth = null;
    this.target = null;
  }
}

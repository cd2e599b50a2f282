/*
 * Wires MarketingDepartmentActivity's annotated view fields to the views in its inflated layout
 * and clears them again on unbind. The constructor looks up each id under the given source view
 * and casts it to the field's type. A missing id or a view of another class therefore fails
 * binding at once instead of leaving a null field. videoPlayerView has no entry because the
 * activity creates it by inflating the stub. unbind nulls every bound field and then its own
 * target reference.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.ChoicenessTitleView;
import com.sylefen.ant.ui.widget.MarkeMsgView;
import com.sylefen.ant.ui.widget.MarketConsultView;
import com.sylefen.ant.ui.widget.MarketReportView;
import com.sylefen.ant.ui.widget.MarketingView;
import com.tellelia.widget.LineView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseImageView;

public class MarketingDepartmentActivity_ViewBinding<T extends MarketingDepartmentActivity> implements Unbinder {
  protected T target;

  /**
   * target is kept so that unbind can reach the same activity later; the quoted string names the
   * field in the error raised when a lookup fails.
   */
  @UiThread
  public MarketingDepartmentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.stub = Utils.findRequiredViewAsType(source, R.id.stub, "field 'stub'", ViewStub.class);
    target.newView = Utils.findRequiredViewAsType(source, R.id.new_view, "field 'newView'", MarkeMsgView.class);
    target.tvConsulting = Utils.findRequiredViewAsType(source, R.id.tv_consulting, "field 'tvConsulting'", TextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    target.viewSelectedColumn = Utils.findRequiredViewAsType(source, R.id.view_selected_column, "field 'viewSelectedColumn'", ChoicenessTitleView.class);
    target.marke = Utils.findRequiredViewAsType(source, R.id.marke, "field 'marke'", MarketingView.class);
    target.marketConsult = Utils.findRequiredViewAsType(source, R.id.market_consult, "field 'marketConsult'", MarketConsultView.class);
    target.marketReport = Utils.findRequiredViewAsType(source, R.id.market_report, "field 'marketReport'", MarketReportView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
    target.lineConsulting = Utils.findRequiredViewAsType(source, R.id.line_consulting, "field 'lineConsulting'", LineView.class);
    target.lineReport = Utils.findRequiredViewAsType(source, R.id.line_report, "field 'lineReport'", LineView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.linHihed = Utils.findRequiredViewAsType(source, R.id.lin_hihed, "field 'linHihed'", LinearLayout.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", BaseImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.stub = null;
    target.newView = null;
    target.tvConsulting = null;
    target.tvReport = null;
    target.viewSelectedColumn = null;
    target.marke = null;
    target.marketConsult = null;
    target.marketReport = null;
    target.layBody = null;
    target.lineConsulting = null;
    target.lineReport = null;
    target.tvMore = null;
    target.linHihed = null;
    target.imgLeft = null;

    // Clearing target last is what makes a repeated call reach the check above.
    this.target = null;
  }
}

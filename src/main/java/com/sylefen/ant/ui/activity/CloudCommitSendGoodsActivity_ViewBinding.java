/*
 * Connects each @BindView field of CloudCommitSendGoodsActivity to its view in the inflated
 * layout, and disconnects them again. The constructor looks up every id under source and assigns
 * the view to the matching target field. unbind nulls the same sixteen fields and then the target
 * reference, after which this binding cannot be used again.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.CloudGoodsView;
import com.sylefen.ant.ui.widget.MessageAlertView;
import com.sylefen.ant.ui.widget.MyTeamView;
import com.sylefen.ant.ui.widget.SingleRadioView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class CloudCommitSendGoodsActivity_ViewBinding<T extends CloudCommitSendGoodsActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws, naming the field, when an id is missing from the layout or its
   * view has another class. A layout change that drops or retypes any of these ids therefore stops
   * the screen from starting.
   */
  @UiThread
  public CloudCommitSendGoodsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.cloudGoods = Utils.findRequiredViewAsType(source, R.id.cloud_goods, "field 'cloudGoods'", CloudGoodsView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.linearMoney = Utils.findRequiredViewAsType(source, R.id.linear_money, "field 'linearMoney'", LinearLayout.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
    target.rectCommit = Utils.findRequiredViewAsType(source, R.id.rect_commit, "field 'rectCommit'", RectButton.class);
    target.singleradioview = Utils.findRequiredViewAsType(source, R.id.singleradioview, "field 'singleradioview'", SingleRadioView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.teamInfo = Utils.findRequiredViewAsType(source, R.id.team_info, "field 'teamInfo'", MyTeamView.class);
    target.layPerInfo = Utils.findRequiredViewAsType(source, R.id.lay_per_info, "field 'layPerInfo'", LinearLayout.class);
    target.layType = Utils.findRequiredViewAsType(source, R.id.lay_type, "field 'layType'", LinearLayout.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.linGift = Utils.findRequiredViewAsType(source, R.id.lin_gift, "field 'linGift'", LinearLayout.class);
    target.linCount = Utils.findRequiredViewAsType(source, R.id.lin_count, "field 'linCount'", LinearLayout.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", MessageAlertView.class);
  }

  /**
   * Works only once: a second call finds target null and throws IllegalStateException. Afterwards
   * every bound view field of the activity is null, so activity code that touches those views
   * later gets a NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.cloudGoods = null;
    target.tvPay = null;
    target.linearMoney = null;
    target.layBody = null;
    target.rectCommit = null;
    target.singleradioview = null;
    target.editContent = null;
    target.teamInfo = null;
    target.layPerInfo = null;
    target.layType = null;
    target.tvGift = null;
    target.tvCount = null;
    target.linGift = null;
    target.linCount = null;
    target.message = null;

    this.target = null;
  }
}

/*
 * Butter Knife view binding for SendGoodsCloudActivity: the constructor fills the activity's
 * annotated view fields from the inflated layout, and unbind clears them again. Each lookup goes
 * through findRequiredViewAsType, which fails with an exception naming the field if the id is
 * missing or the view has another type.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.CloudGoodsView;
import com.sylefen.ant.ui.widget.MyTeamView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class SendGoodsCloudActivity_ViewBinding <T extends SendGoodsCloudActivity> implements Unbinder {

    // Field member variable instance with provided target.
    protected T target;

    /**
     * Binding must run on the UI thread after the layout containing all seven ids has been
     * inflated into view.
     */
    @UiThread
    public SendGoodsCloudActivity_ViewBinding(T target, View view) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.cloudGoods = Utils.findRequiredViewAsType(view, R.id.cloud_goods, "field 'cloudGoods'", CloudGoodsView.class);
        target.linearMoney = Utils.findRequiredViewAsType(view, R.id.linear_money, "field 'linearMoney'", LinearLayout.class);
        target.tvPay = Utils.findRequiredViewAsType(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.layPerInfo = Utils.findRequiredViewAsType(view, R.id.lay_per_info, "field 'layPerInfo'", LinearLayout.class);
        target.teamInfo = Utils.findRequiredViewAsType(view, R.id.team_info, "field 'teamInfo'", MyTeamView.class);
        target.rectCommit = Utils.findRequiredViewAsType(view, R.id.rect_commit, "field 'rectCommit'", RectButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Because target is cleared at the end, a second unbind call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field lets the activity drop its view references so the view tree is no
        // longer held through them.
        target.titleBar = null;
        target.cloudGoods = null;
        target.linearMoney = null;
        target.tvPay = null;
        target.layPerInfo = null;
        target.teamInfo = null;
        target.rectCommit = null;

        this.target = null;
    }
}

/*
 * Butter Knife view binding for SendGoodsDetialsActivity: the constructor assigns the seven
 * annotated view fields from the inflated layout, and unbind sets them back to null. Each lookup
 * uses findRequiredViewAsType, which throws with the field name if a required id is absent or has
 * a different view type.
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
import com.sylefen.ant.ui.widget.DailiSendGoodsView;
import com.sylefen.ant.ui.widget.GoodsSendInfoView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class SendGoodsDetialsActivity_ViewBinding <T extends SendGoodsDetialsActivity> implements Unbinder {

    // Field member variable instance with provided target.
    protected T target;

    /**
     * Must run on the UI thread once the activity's layout is inflated, because every listed id is
     * required.
     */
    @UiThread
    public SendGoodsDetialsActivity_ViewBinding(T target, View view) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.daili = Utils.findRequiredViewAsType(view, R.id.daili, "field 'daili'", DailiSendGoodsView.class);
        target.tvSendTypeOne = Utils.findRequiredViewAsType(view, R.id.tv_send_type_one, "field 'tvSendTypeOne'", TextView.class);
        target.tvSendTypeTwo = Utils.findRequiredViewAsType(view, R.id.tv_send_type_two, "field 'tvSendTypeTwo'", TextView.class);
        target.goodInfo = Utils.findRequiredViewAsType(view, R.id.good_info, "field 'goodInfo'", GoodsSendInfoView.class);
        target.layBody = Utils.findRequiredViewAsType(view, R.id.lay_body, "field 'layBody'", LinearLayout.class);
        target.rectCommit = Utils.findRequiredViewAsType(view, R.id.rect_commit, "field 'rectCommit'", RectButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end, so unbind may be called only once; a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields keeps the activity from holding views after unbinding, so any later
        // access to them sees null.
        target.titleBar = null;
        target.daili = null;
        target.tvSendTypeOne = null;
        target.tvSendTypeTwo = null;
        target.goodInfo = null;
        target.layBody = null;
        target.rectCommit = null;

        this.target = null;
    }
}

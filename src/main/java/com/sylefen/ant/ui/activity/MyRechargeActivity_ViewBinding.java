/*
 * Connects MyRechargeActivity's seven view fields to views found in the inflated layout, and
 * clears them again on unbind. Each lookup requires the view to exist with the expected type;
 * ButterKnife throws IllegalStateException otherwise, naming the field in the message. unbind may
 * run only once, because it throws when the target is already cleared.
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
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class MyRechargeActivity_ViewBinding<T extends MyRechargeActivity> implements Unbinder {

    protected T target;

    @UiThread
    public MyRechargeActivity_ViewBinding(T target, View source) {
        // The target is kept so unbind can null the same fields later.
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
        target.rectPay = Utils.findRequiredViewAsType(source, R.id.rect_pay, "field 'rectPay'", RectButton.class);
        target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvHite = Utils.findRequiredViewAsType(source, R.id.tv_hite, "field 'tvHite'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and fails instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.tvBalance = null;
        target.editMoney = null;
        target.rectPay = null;
        target.layBody = null;
        target.tvType = null;
        target.tvHite = null;
        // Dropping the target reference lets the activity be collected and marks this binding as
        // used.
        this.target = null;
    }
}

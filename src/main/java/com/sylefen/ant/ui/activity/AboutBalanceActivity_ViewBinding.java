/*
 * Connects AboutBalanceActivity's four view fields to views found by id in a given root view, and
 * clears them again on unbind. The constructor does every lookup at once. Unbind may run only
 * once, because a second call finds no target and throws.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class AboutBalanceActivity_ViewBinding <T extends AboutBalanceActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AboutBalanceActivity_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup goes through Butter Knife's Utils, which puts the quoted field description
        // in its error when the id is absent or the view has another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field \'titleBar\'", TitleBar.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field \'tvBalance\'", TextView.class);
        target.rectPay = Utils.findRequiredViewAsType(source, R.id.rect_pay, "field \'rectPay\'", RectButton.class);
        target.rectWithdraw = Utils.findRequiredViewAsType(source, R.id.rect_withdraw, "field \'rectWithdraw\'", RectButton.class);
    }

    @CallSuper
    public void unbind() {
        T target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.titleBar = null;
            target.tvBalance = null;
            target.rectPay = null;
            target.rectWithdraw = null;
            this.target = null;
        }
    }

}

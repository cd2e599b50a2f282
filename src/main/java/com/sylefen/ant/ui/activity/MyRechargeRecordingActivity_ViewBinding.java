package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;

/**
 * Connects MyRechargeRecordingActivity's title bar, tabs, pager and back image to the layout's
 * views, and clears them on unbind. Missing or wrongly typed views throw when the binding is
 * built, and a second unbind call throws as well.
 */
public class MyRechargeRecordingActivity_ViewBinding<T extends MyRechargeRecordingActivity> implements Unbinder {

    protected T target;

    @UiThread
    public MyRechargeRecordingActivity_ViewBinding(T target, View source) {
        // Kept so unbind can null the same fields.
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Catches a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.imgBack = null;
        // Releasing the target ends the binding for good.
        this.target = null;
    }
}

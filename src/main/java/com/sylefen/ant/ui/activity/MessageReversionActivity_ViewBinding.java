/*
 * Binds the seven views of the message screen layout into fields of a MessageReversionActivity
 * instance and later releases them. The constructor looks up each view by resource id inside the
 * source view and casts it to the field's type. unbind sets those same fields to null and then
 * drops the target, so it must run once, after construction.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class MessageReversionActivity_ViewBinding<T extends MessageReversionActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MessageReversionActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an exception carrying the quoted field description when the id is
        // absent or the view has a different type.
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.hiddenTv1 = Utils.findRequiredViewAsType(source, R.id.hidden_tv1, "field 'hiddenTv1'", TextView.class);
        target.hiddenTv2 = Utils.findRequiredViewAsType(source, R.id.hidden_tv2, "field 'hiddenTv2'", TextView.class);
        target.hiddenTv3 = Utils.findRequiredViewAsType(source, R.id.hidden_tv3, "field 'hiddenTv3'", TextView.class);
        target.ivRead = Utils.findRequiredViewAsType(source, R.id.iv_read, "field 'ivRead'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, because the first call cleared it
        // at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageBack = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.hiddenTv1 = null;
        target.hiddenTv2 = null;
        target.hiddenTv3 = null;
        target.ivRead = null;

        this.target = null;
    }
}

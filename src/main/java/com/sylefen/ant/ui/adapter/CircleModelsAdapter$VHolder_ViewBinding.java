/*
 * Connects the five view fields of a circle-model VHolder to views found by id in the row, and
 * clears them on unbind. Each lookup throws if its id is missing or the view has a different type.
 * unbind nulls the fields and then target, so a second call hits the null check and throws
 * IllegalStateException.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.ConditionImageView;

public class CircleModelsAdapter$VHolder_ViewBinding<T extends CircleModelsAdapter.VHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public CircleModelsAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.layShare = Utils.findRequiredViewAsType(source, R.id.lay_share, "field 'layShare'", LinearLayout.class);
        // The view is looked up as ConditionImageView, so the layout element with this id must be
        // that widget or a subclass.
        target.conditionimage = Utils.findRequiredViewAsType(source, R.id.condition_image, "field 'conditionimage'", ConditionImageView.class);
        target.tvforwarding = Utils.findRequiredViewAsType(source, R.id.tv_forwarding, "field 'tvforwarding'", TextView.class);
        target.tvtime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvtime'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.layShare = null;
        target.conditionimage = null;
        target.tvforwarding = null;
        target.tvtime = null;

        this.target = null;
    }
}

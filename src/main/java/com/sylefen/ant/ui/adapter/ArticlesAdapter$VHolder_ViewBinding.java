/*
 * Finds the eleven views an ArticlesAdapter.VHolder uses, including the two material views, the
 * ConditionImageView and the share row. It stores them in the holder and clears them on unbind.
 * ButterKnife.bind in VHolder's constructor locates this class by the holder's binary name plus
 * _ViewBinding and calls its constructor.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.ConditionImageView;
import com.sylefen.ant.ui.widget.MaterialTypeOneView;
import com.sylefen.ant.ui.widget.MaterialTypeTwoView;

public class ArticlesAdapter$VHolder_ViewBinding<T extends ArticlesAdapter.VHolder> implements Unbinder {
    /**
     * The holder being filled; unbind sets it to null, so a repeated unbind throws instead of
     * touching a released holder.
     */
    protected T target;

    @UiThread
    public ArticlesAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of another class makes this constructor throw when the holder is
        // created. typeOne and typeTwo must be the custom material view classes, not plain
        // layouts.
        target.typeOne = Utils.findRequiredViewAsType(source, R.id.type_one, "field 'typeOne'", MaterialTypeOneView.class);
        target.typeTwo = Utils.findRequiredViewAsType(source, R.id.type_two, "field 'typeTwo'", MaterialTypeTwoView.class);
        target.tvTitleto = Utils.findRequiredViewAsType(source, R.id.tv_titleto, "field 'tvTitleto'", TextView.class);
        target.conditionImage = Utils.findRequiredViewAsType(source, R.id.condition_image, "field 'conditionImage'", ConditionImageView.class);
        target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
        target.layShare = Utils.findRequiredViewAsType(source, R.id.lay_share, "field 'layShare'", LinearLayout.class);
        target.linearShare = Utils.findRequiredViewAsType(source, R.id.linear_share, "field 'linearShare'", LinearLayout.class);
        target.tvForwarding = Utils.findRequiredViewAsType(source, R.id.tv_forwarding, "field 'tvForwarding'", TextView.class);
        target.tvTimeto = Utils.findRequiredViewAsType(source, R.id.tv_timeto, "field 'tvTimeto'", TextView.class);
        target.linearupdate = Utils.findRequiredViewAsType(source, R.id.linearupdate, "field 'linearupdate'", LinearLayout.class);
        target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    }

    /**
     * Overrides must call this method so that all eleven fields are released.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.typeOne = null;
        target.typeTwo = null;
        target.tvTitleto = null;
        target.conditionImage = null;
        target.frame = null;
        target.layShare = null;
        target.linearShare = null;
        target.tvForwarding = null;
        target.tvTimeto = null;
        target.linearupdate = null;
        target.relative = null;

        this.target = null;
    }
}

/*
 * ButterKnife binder that assigns ten annotated view fields of a SuperSearchConditionItemView from
 * a source tree and nulls them on unbind. The constructor uses findRequiredViewAsType, which
 * throws when an id is absent or its view has another class. The item view's own init leaves these
 * fields unset, so this binder is the only code here that fills them, and it no longer resolves
 * condition_image.
 */
package com.sylefen.ant.ui.widget;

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

public class SuperSearchConditionItemView_ViewBinding<T extends SuperSearchConditionItemView> implements Unbinder {
    /**
     * Held until unbind; null means the bindings were already cleared.
     */
    protected T target;

    @UiThread
    public SuperSearchConditionItemView_ViewBinding(T target, View source) {
        this.target = target;

        target.typeOne = Utils.findRequiredViewAsType(source, R.id.type_one, "field 'typeOne'", MaterialTypeOneView.class);
        target.typeTwo = Utils.findRequiredViewAsType(source, R.id.type_two, "field 'typeTwo'", MaterialTypeTwoView.class);
        target.tvTitleto = Utils.findRequiredViewAsType(source, R.id.tv_titleto, "field 'tvTitleto'", TextView.class);
        target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
        target.layShare = Utils.findRequiredViewAsType(source, R.id.lay_share, "field 'layShare'", LinearLayout.class);
        target.linearShare = Utils.findRequiredViewAsType(source, R.id.linear_share, "field 'linearShare'", LinearLayout.class);
        target.tvForwarding = Utils.findRequiredViewAsType(source, R.id.tv_forwarding, "field 'tvForwarding'", TextView.class);
        target.tvTimeto = Utils.findRequiredViewAsType(source, R.id.tv_timeto, "field 'tvTimeto'", TextView.class);
        target.linearupdate = Utils.findRequiredViewAsType(source, R.id.linearupdate, "field 'linearupdate'", LinearLayout.class);
        target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.typeOne = null;
        target.typeTwo = null;
        target.tvTitleto = null;
        target.frame = null;
        target.layShare = null;
        target.linearShare = null;
        target.tvForwarding = null;
        target.tvTimeto = null;
        target.linearupdate = null;
        target.relative = null;

        // Cleared last, after the fields, so the guard rejects any later call.
        this.target = null;
    }
}

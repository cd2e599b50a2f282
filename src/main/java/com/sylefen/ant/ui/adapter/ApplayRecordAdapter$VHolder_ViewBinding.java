/*
 * Looks up each view that an ApplayRecordAdapter.VHolder needs from its item view by resource id
 * and stores it in the holder's fields, then clears them on unbind. ButterKnife.bind in VHolder's
 * constructor finds this class by the holder's binary class name with _ViewBinding appended and
 * runs its constructor. unbind then undoes that work exactly once.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.LineView;
import com.tellelia.widget.shapview.RectLineButton;

public class ApplayRecordAdapter$VHolder_ViewBinding<T extends ApplayRecordAdapter.VHolder> implements Unbinder {

    /**
     * The holder being filled; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    protected T target;

    @UiThread
    public ApplayRecordAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is not in source or the view is not of the given class, and
        // the quoted text names the field in that error. A layout change that drops one of these
        // ids therefore fails when the holder is created, not later in bindHolder.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.layFailure = Utils.findRequiredViewAsType(source, R.id.lay_failure, "field 'layFailure'", LinearLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.rectRevoke = Utils.findRequiredViewAsType(source, R.id.rect_revoke, "field 'rectRevoke'", RectLineButton.class);
        target.lineview = Utils.findRequiredViewAsType(source, R.id.line_view, "field 'lineview'", LineView.class);
        target.linearhihe = Utils.findRequiredViewAsType(source, R.id.linear_hihe, "field 'linearhihe'", LinearLayout.class);
    }

    /**
     * Subclasses that override unbind must call this version, since it is the one that nulls the
     * holder's fields.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTime = null;
        target.layFailure = null;
        target.tvStatus = null;
        target.imgAvatar = null;
        target.tvName = null;
        target.tvCount = null;
        target.rectRevoke = null;
        target.lineview = null;
        target.linearhihe = null;

        this.target = null;
    }
}

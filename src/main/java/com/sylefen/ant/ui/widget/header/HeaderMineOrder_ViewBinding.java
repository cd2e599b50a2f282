/*
 * Connects HeaderMineOrder's six annotated fields to views under a source view, and clears them
 * again on unbind. The constructor looks up each id and casts the result to the field's type.
 * unbind nulls the same fields and drops the target, so a binding can be cleared only once.
 */
package com.sylefen.ant.ui.widget.header;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class HeaderMineOrder_ViewBinding<T extends HeaderMineOrder> implements Unbinder {
    protected T target;

    @UiThread
    public HeaderMineOrder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the field, when the id is missing or
        // the view has another type.
        target._IvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field '_IvIcon'", ImageView.class);
        target._TvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field '_TvStatus'", TextView.class);
        target._TvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field '_TvCompany'", TextView.class);
        target._TvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field '_TvNumber'", TextView.class);
        target._TvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field '_TvPhone'", TextView.class);
        target._TvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field '_TvColor'", TextView.class);
    }

    /**
     * Subclasses that override unbind must call this version, which clears the fields; a second
     * call throws because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target._IvIcon = null;
        target._TvStatus = null;
        target._TvCompany = null;
        target._TvNumber = null;
        target._TvPhone = null;
        target._TvColor = null;

        this.target = null;
    }
}

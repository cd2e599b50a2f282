/*
 * Connects the five view fields of a circle-home VHolder to views found by id in the row, and
 * nulls them on unbind. The constructor must run first. A second unbind throws, because target is
 * already null. Each lookup fails with an exception if its id is absent or has the wrong view
 * type.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class CircleHomeAdapter$VHolder_ViewBinding<T extends CircleHomeAdapter.VHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public CircleHomeAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        target._Img = Utils.findRequiredViewAsType(source, R.id.img, "field '_Img'", ImageView.class);
        target._TvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field '_TvTitle'", TextView.class);
        target._TvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field '_TvDesc'", TextView.class);
        target._BottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field '_BottomView'", LinearLayout.class);
        target._ItemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field '_ItemView'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of the first unbind, so this check makes repeated unbinding
        // fail loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target._Img = null;
        target._TvTitle = null;
        target._TvDesc = null;
        target._BottomView = null;
        target._ItemView = null;

        this.target = null;
    }
}

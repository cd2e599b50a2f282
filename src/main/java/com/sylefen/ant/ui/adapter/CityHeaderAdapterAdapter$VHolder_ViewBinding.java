/*
 * Connects the single city-name field of a city-header VHolder to R.id.tv_city, and clears it on
 * unbind. The lookup throws if the id is missing or is not a TextView. Calling unbind twice throws
 * because target is already cleared.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class CityHeaderAdapterAdapter$VHolder_ViewBinding<T extends CityHeaderAdapterAdapter.VHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public CityHeaderAdapterAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        target._TvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field '_TvCity'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target._TvCity = null;

        this.target = null;
    }
}

/*
 * Connects MsgConditionsActivity's title bar, recycler list and refresh layout to its fields and
 * later disconnects them. The constructor assigns each view found by id. unbind nulls all three
 * fields and the target, so a repeated call fails.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class MsgConditionsActivity_ViewBinding<T extends MsgConditionsActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MsgConditionsActivity_ViewBinding(T target, View source) {
        this.target = target;

        target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
        // The list must be an IRecyclerView, because the activity reads its load-more footer and
        // adds its own footer to it. A wrong class raises an error naming the quoted field.
        target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target._TitleBar = null;
        target.iRecyclerView = null;
        target.refreshLayout = null;

        this.target = null;
    }
}

/*
 * Finds and stores the three views ArticlesDayFragment declares, and clears them on unbind. Each
 * view is looked up by id in the source view and cast to its field type. unbind then drops the
 * views and the target.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class ArticlesDayFragment_ViewBinding<T extends ArticlesDayFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ArticlesDayFragment_ViewBinding(T target, View source) {
        this.target = target;
        // Throws if the id is missing or the view is not the expected type; the quoted field name
        // is used only for the error text.
        target._IRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field '_IRecyclerView'", IRecyclerView.class);
        target._LayBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field '_LayBody'", FrameLayout.class);
        target._RefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field '_RefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of unbind, so unbinding twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target._IRecyclerView = null;
        target._LayBody = null;
        target._RefreshLayout = null;

        this.target = null;
    }
}

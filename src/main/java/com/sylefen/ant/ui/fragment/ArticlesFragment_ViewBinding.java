/*
 * Binds four views of ArticlesFragment, including the linear_nothing layout, and releases them.
 * Each is looked up by id, cast, and stored in the fragment. unbind clears all four fields and
 * then the target.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class ArticlesFragment_ViewBinding<T extends ArticlesFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ArticlesFragment_ViewBinding(T target, View source) {
        this.target = target;
        target._IRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field '_IRecyclerView'", IRecyclerView.class);
        target._LayBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field '_LayBody'", FrameLayout.class);
        target._RefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field '_RefreshLayout'", SwipeRefreshLayout.class);
        // The layout must contain linear_nothing as a LinearLayout; otherwise this lookup throws.
        target.linearNothing = Utils.findRequiredViewAsType(source, R.id.linear_nothing, "field 'linearNothing'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws here because target was nulled at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target._IRecyclerView = null;
        target._LayBody = null;
        target._RefreshLayout = null;
        target.linearNothing = null;

        this.target = null;
    }
}

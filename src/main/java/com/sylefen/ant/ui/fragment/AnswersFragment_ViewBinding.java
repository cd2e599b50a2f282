/*
 * Binds the views of AnswersFragment to its fields and releases them again. The constructor looks
 * up each required view by id in the inflated layout and assigns it, cast to the field's type.
 * unbind nulls those fields so the fragment no longer holds the views, and then forgets the
 * fragment.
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
import com.tellelia.widget.shapview.RectButton;

public class AnswersFragment_ViewBinding<T extends AnswersFragment> implements Unbinder {
    protected T target;

    @UiThread
    public AnswersFragment_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with an exception if the layout lacks this id; the quoted
        // field name is only used in that error message.
        target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
        target.exitView = Utils.findRequiredViewAsType(source, R.id.exit_view, "field 'exitView'", RectButton.class);
        target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iRecyclerView = null;
        target.exitView = null;
        target.layBody = null;
        target.refreshLayout = null;

        // Dropping the target last is what makes the check above catch a repeated call.
        this.target = null;
    }
}

/*
 * Connects the HotCdFragment view fields to the views in its layout. The constructor looks up the
 * ten views by resource ID and assigns them to the target's fields. unbind sets the same fields
 * back to null and drops the target, so a second unbind call throws.
 */
package com.sylefen.ant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.LineView;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class HotCdFragment_ViewBinding<T extends HotCdFragment> implements Unbinder {

    protected T target;

    @UiThread
    public HotCdFragment_ViewBinding(T target, View view) {
        this.target = target;

        // Each lookup fails with an exception if the layout lacks the ID or the view has another
        // type, so every one of these views must exist in fragment_hot_cd.
        target.iRecyclerView = Utils.findRequiredViewAsType(view, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
        target.layBody = Utils.findRequiredViewAsType(view, R.id.lay_body, "field 'layBody'", FrameLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.line = Utils.findRequiredViewAsType(view, R.id.line, "field 'line'", LineView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(view, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.bar = Utils.findRequiredViewAsType(view, R.id.bar, "field 'bar'", FrameLayout.class);
        target.imgBack = Utils.findRequiredViewAsType(view, R.id.img_back, "field 'imgBack'", BaseImageView.class);
        target.imgBackVisi = Utils.findRequiredViewAsType(view, R.id.img_back_visi, "field 'imgBackVisi'", BaseImageView.class);
        target.tvAttention = Utils.findRequiredViewAsType(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        target.layLoad = Utils.findRequiredViewAsType(view, R.id.lay_load, "field 'layLoad'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A cleared target means unbind has already run; calling it again is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iRecyclerView = null;
        target.layBody = null;
        target.refreshLayout = null;
        target.line = null;
        target.tvTitleName = null;
        target.bar = null;
        target.imgBack = null;
        target.imgBackVisi = null;
        target.tvAttention = null;
        target.layLoad = null;

        // After this, the fragment's null checks on tvAttention, layLoad and iRecyclerView treat
        // the views as gone.
        this.target = null;
    }
}

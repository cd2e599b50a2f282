/*
 * Binds the eight views of ColumnManagementActivity by id from the given root view into the
 * activity's fields, each checked against its expected type. unbind nulls the same fields and
 * drops the target, so it can run only once.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class ColumnManagementActivity_ViewBinding<T extends ColumnManagementActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ColumnManagementActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails at once when its id is missing from the layout or the view has another
        // type, naming the field in the error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ImageButton.class);
        target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
        target.layData = Utils.findRequiredViewAsType(source, R.id.lay_data, "field 'layData'", LinearLayout.class);
        target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared, so a second unbind is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.iRecyclerView = null;
        target.fab = null;
        target.layBody = null;
        target.refreshLayout = null;
        target.imageView = null;
        target.layData = null;
        target.layLoad = null;

        // Releasing the target drops the reference to the activity and makes any later unbind
        // throw.
        this.target = null;
    }
}

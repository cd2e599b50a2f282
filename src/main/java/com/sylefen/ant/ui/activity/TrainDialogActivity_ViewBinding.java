/*
 * Binds TrainDialogActivity's four view fields to the layout through Butterknife and clears them
 * again in unbind, so the activity stops referencing its views after teardown.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.WarpContentHeightViewPager;

public class TrainDialogActivity_ViewBinding<T extends TrainDialogActivity> implements Unbinder {

    protected T target;

    @UiThread
    public TrainDialogActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each call throws if the id is absent from source or the found view is not the given
        // class. The layout must therefore define tab_layout, view_pager, image_close and linss.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", WarpContentHeightViewPager.class);
        target.imageClose = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'imageClose'", ImageView.class);
        target.linss=Utils.findRequiredViewAsType(source, R.id.linss, "field 'linss'", LinearLayout.class);


    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tabLayout = null;
        target.viewPager = null;
        target.imageClose = null;
        target.linss=null;

        this.target = null;
    }

}

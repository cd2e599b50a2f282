/*
 * Connects MoveRecordingsActivity's title bar, back image, tab strip and pager to the activity's
 * fields and later disconnects them. The constructor assigns each view found by id in the source.
 * unbind nulls the four fields and the target reference, and a repeated call fails.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;

public class MoveRecordingsActivity_ViewBinding<T extends MoveRecordingsActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MoveRecordingsActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        // The lookup errors name the quoted field when an id is missing or has the wrong class.
        // The back image is bound here even though the activity does not use it.
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.imageBack = null;
        target.tabLayout = null;
        target.viewPager = null;

        this.target = null;
    }
}

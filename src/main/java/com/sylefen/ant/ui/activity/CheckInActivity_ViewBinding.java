/*
 * Binds the views of a CheckInActivity layout to the activity's fields and clears them again. The
 * constructor looks up each required id in the source view and casts it to the declared type, so a
 * missing view or a wrong type fails at bind time. unbind nulls the same five fields and then
 * drops the target.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.CheckFractionView;

public class CheckInActivity_ViewBinding<T extends CheckInActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CheckInActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.imageClose = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'imageClose'", ImageView.class);
        target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckFractionView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
        // The field is named linearLayout but is bound as a FrameLayout. The layout element with
        // id linear_layout_content must be a FrameLayout or binding throws.
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_content, "field 'linearLayout'", FrameLayout.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageClose = null;
        target.check = null;
        target.frameLayout = null;
        target.linearLayout = null;
        target.button = null;

        // Clearing the target last makes it the marker that the guard above checks.
        this.target = null;
    }
}

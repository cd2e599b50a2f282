/*
 * Connects the six views in ModifyMineInfoActivity's layout to the activity's fields and later
 * disconnects them. The constructor looks up each id in the source view and assigns the match to
 * the target. unbind clears every one of those fields, then drops the target, so it can succeed
 * only once.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;

public class ModifyMineInfoActivity_ViewBinding<T extends ModifyMineInfoActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ModifyMineInfoActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup raises an error naming the quoted field if the id is missing or the view is
        // not of the stated class. The two TextField entries must be that widget type in the
        // layout.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextField.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
        target.tvUserCode = Utils.findRequiredViewAsType(source, R.id.tv_user_code, "field 'tvUserCode'", TextField.class);
        target.linearTypeTwo = Utils.findRequiredViewAsType(source, R.id.linear_type_two, "field 'linearTypeTwo'", LinearLayout.class);
        target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind again after a successful call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.tvUserPhone = null;
        target.tvSend = null;
        target.tvUserCode = null;
        target.linearTypeTwo = null;
        target.layBody = null;

        // Clearing target last is what lets a repeated unbind detect that the bindings are already
        // gone.
        this.target = null;
    }
}

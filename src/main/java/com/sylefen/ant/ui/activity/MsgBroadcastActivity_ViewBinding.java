/*
 * Connects MsgBroadcastActivity's title bar to its field and later disconnects it. The constructor
 * assigns the view found by id, and unbind clears the field and target so a repeated call fails.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TitleBar;

public class MsgBroadcastActivity_ViewBinding<T extends MsgBroadcastActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MsgBroadcastActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Raises an error naming the quoted field if title_bar is missing or is not a TitleBar.
        target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws when bindings were already cleared by an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target._TitleBar = null;

        this.target = null;
    }
}

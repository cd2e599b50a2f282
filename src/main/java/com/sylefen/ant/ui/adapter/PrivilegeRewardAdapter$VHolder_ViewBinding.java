/*
 * Wires a PrivilegeRewardAdapter.VHolder to its three row views: the badge image image_iv1 and the
 * text views text_tv1 and text_food1. Construction fills the holder's fields from the row, and
 * unbind() sets them back to null so the holder stops referencing the views.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class PrivilegeRewardAdapter$VHolder_ViewBinding<T extends PrivilegeRewardAdapter.VHolder> implements Unbinder
{
    protected T target;

    @UiThread
    public PrivilegeRewardAdapter$VHolder_ViewBinding(T target, View source)
    {
        this.target = target;

        target.imageIv1 = Utils.findRequiredViewAsType(source, R.id.image_iv1, "field 'imageIv1'", ImageView.class);
        target.textTv1 = Utils.findRequiredViewAsType(source, R.id.text_tv1, "field 'textTv1'", TextView.class);
        target.textFood1 = Utils.findRequiredViewAsType(source, R.id.text_food1, "field 'textFood1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // A second unbind() finds target already null and throws instead of clearing twice.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }

        target.imageIv1 = null;
        target.textTv1 = null;
        target.textFood1 = null;

        this.target = null;
    }
}

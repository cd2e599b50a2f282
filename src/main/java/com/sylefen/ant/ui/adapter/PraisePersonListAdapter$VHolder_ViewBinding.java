/*
 * Connects a PraisePersonListAdapter.VHolder to its row views and releases them again. The
 * constructor finds image_avatar and tv_name inside the row and stores them in the holder's
 * fields. unbind() nulls those fields and its own reference, and it can succeed only once.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.shapview.CircleImageView;

public class PraisePersonListAdapter$VHolder_ViewBinding<T extends PraisePersonListAdapter.VHolder> implements Unbinder
{
    protected T target;

    @UiThread
    public PraisePersonListAdapter$VHolder_ViewBinding(T target, View source)
    {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the field, if the id is missing or the
        // view has another type.
        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }

        target.imageAvatar = null;
        target.tvName = null;

        this.target = null;
    }
}

/*
 * Connects the single image field of a circle-picture VHolder to R.id.img in the row, and nulls it
 * on unbind. A second unbind throws because target is already cleared.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class CirclePicAdapter$VHolder_ViewBinding<T extends CirclePicAdapter.VHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public CirclePicAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        target._Img = Utils.findRequiredViewAsType(source, R.id.img, "field '_Img'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target._Img = null;

        this.target = null;
    }
}

/*
 * Connects the six view fields of a team-list VHolder to views looked up by id in an inflated row,
 * and clears them again. ButterKnife.bind finds this class through the holder's binary name plus
 * "_ViewBinding". The constructor fills every field. unbind then nulls them all together with its
 * own target reference, so it can succeed only once per instance.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.shapview.CircleImageView;

public class ChoseMyncTeamAdapter$VHolder_ViewBinding<T extends ChoseMyncTeamAdapter.VHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public ChoseMyncTeamAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing from the row or its view is of
        // another type, so the constructor never leaves a field half-bound without failing.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivgrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'ivgrade'", ImageView.class);
        target.tvgradename = Utils.findRequiredViewAsType(source, R.id.tv_gradename, "field 'tvgradename'", TextView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.imageAvator = Utils.findRequiredViewAsType(source, R.id.image_avator, "field 'imageAvator'", CircleImageView.class);
        target.linearphone = Utils.findRequiredViewAsType(source, R.id.linear_phone, "field 'linearphone'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvName = null;
        target.ivgrade = null;
        target.tvgradename = null;
        target.tvGrade = null;
        target.imageAvator = null;
        target.linearphone = null;

        this.target = null;
    }
}

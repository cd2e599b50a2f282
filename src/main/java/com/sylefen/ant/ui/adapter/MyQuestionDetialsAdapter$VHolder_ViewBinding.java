/*
 * Looks up the ten row views of a question-answer item by resource id and stores them in the
 * holder's fields, then clears those fields again on unbind. The constructor needs a view whose
 * layout contains every id, and unbind may be called only once per instance.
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
import com.sylefen.ant.ui.widget.ConditionImageView;
import com.tellelia.widget.shapview.CircleImageView;

public class MyQuestionDetialsAdapter$VHolder_ViewBinding<T extends MyQuestionDetialsAdapter.VHolder>
        implements Unbinder {
    /**
     * Holder being filled. Unbind sets it to null, and that null also marks the bindings as gone.
     */
    protected T target;

    @UiThread
    public MyQuestionDetialsAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another class throws during
        // construction, with the quoted field name in the message.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.itemLevel = Utils.findRequiredViewAsType(source, R.id.item_level, "field 'itemLevel'", ImageView.class);
        target.imageDelete = Utils.findRequiredViewAsType(source, R.id.image_delete, "field 'imageDelete'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.imageGood = Utils.findRequiredViewAsType(source, R.id.image_good, "field 'imageGood'", ImageView.class);
        target.conditionImage = Utils.findRequiredViewAsType(source, R.id.condition_image, "field 'conditionImage'", ConditionImageView.class);
        target.tvSetGood = Utils.findRequiredViewAsType(source, R.id.tv_set_good, "field 'tvSetGood'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.image = null;
        target.tvName = null;
        target.itemLevel = null;
        target.imageDelete = null;
        target.tvTime = null;
        target.tvPosition = null;
        target.tvDesc = null;
        target.imageGood = null;
        target.conditionImage = null;
        target.tvSetGood = null;

        this.target = null;
    }
}

/*
 * Finds the seventeen views of a user's post row by resource id and writes them into the holder's
 * fields, then nulls those same fields on unbind. The views cover the author header, text and
 * topic, feature bar, images, likes and comments. They also cover the sound and video parts and
 * the error panel shown in place of the main body. Construction needs a view that contains every
 * id. Unbind may run once, after which this object keeps no reference to the holder.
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
import com.sylefen.ant.ui.widget.ConditionCommentView;
import com.sylefen.ant.ui.widget.ConditionErrorView;
import com.sylefen.ant.ui.widget.ConditionImageView;
import com.sylefen.ant.ui.widget.ConditionSoundView;
import com.sylefen.ant.ui.widget.ConditionVideoView;
import com.sylefen.ant.ui.widget.ConditionfeaturesView;
import com.sylefen.ant.ui.widget.PraiseListView;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.CircleImageView;

public class MySelfConditionAdapter$VHolder_ViewBinding<T extends MySelfConditionAdapter.VHolder>
        implements Unbinder {
    /**
     * Holder whose fields are filled. It is kept only until unbind, and its null value tells a
     * repeat unbind that nothing is left to clear.
     */
    protected T target;

    @UiThread
    public MySelfConditionAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Every lookup is required and typed: a missing id or a view of the wrong class throws
        // immediately and names the field. The layout and these class arguments must therefore
        // change together.
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.imageBottom = Utils.findRequiredViewAsType(source, R.id.image_bottom, "field 'imageBottom'", ImageView.class);
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.conditionFeatures = Utils.findRequiredViewAsType(source, R.id.condition_features, "field 'conditionFeatures'", ConditionfeaturesView.class);
        target.linearTalkName = Utils.findRequiredViewAsType(source, R.id.linear_talk_name, "field 'linearTalkName'", LinearLayout.class);
        target.conditionImage = Utils.findRequiredViewAsType(source, R.id.condition_image, "field 'conditionImage'", ConditionImageView.class);
        target.person_item_level = Utils.findRequiredViewAsType(source, R.id.person_item_level, "field 'person_item_level'", ImageView.class);
        target.praiseList = Utils.findRequiredViewAsType(source, R.id.praise_list, "field 'praiseList'", PraiseListView.class);
        target.conditionComment = Utils.findRequiredViewAsType(source, R.id.condition_comment, "field 'conditionComment'", ConditionCommentView.class);
        // baseLinear and conditionError are both bound because the adapter switches between them
        // by post status.
        target.baseLinear = Utils.findRequiredViewAsType(source, R.id.base_linear, "field 'baseLinear'", BaseLinearLayout.class);
        target.conditionError = Utils.findRequiredViewAsType(source, R.id.condition_error, "field 'conditionError'", ConditionErrorView.class);
        target.conditionsound = Utils.findRequiredViewAsType(source, R.id.condition_sound, "field 'conditionsound'", ConditionSoundView.class);
        target.conditionvideo = Utils.findRequiredViewAsType(source, R.id.condition_video, "field 'conditionvideo'", ConditionVideoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing each field lets the holder drop its view references. This list must mirror the
        // constructor's list, or a field stays set after unbind.
        target.imgAvatar = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvPosition = null;
        target.imageBottom = null;
        target.linear = null;
        target.tvContent = null;
        target.conditionFeatures = null;
        target.linearTalkName = null;
        target.conditionImage = null;
        target.person_item_level = null;
        target.praiseList = null;
        target.conditionComment = null;
        target.baseLinear = null;
        target.conditionError = null;
        target.conditionsound = null;
        target.conditionvideo = null;

        this.target = null;
    }
}

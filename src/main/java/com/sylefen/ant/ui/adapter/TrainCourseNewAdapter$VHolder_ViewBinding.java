/*
 * Looks up each child view of a TrainCourseNewAdapter item by its resource id and stores it in the
 * matching VHolder field, and can later clear those fields again. The constructor fills fourteen
 * fields from the given source view. unbind sets the same fourteen to null and then drops the held
 * target. unbind may run once after construction; a second call throws.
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

public class TrainCourseNewAdapter$VHolder_ViewBinding<T extends TrainCourseNewAdapter.VHolder> implements Unbinder {
    /**
     * Holder whose fields are filled. It becomes null once unbind has run, which is how a repeated
     * unbind is detected.
     */
    protected T target;

    @UiThread
    public TrainCourseNewAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required. If the id is missing from source, or the view under it has
        // another type, ButterKnife throws and names the quoted field in its message.
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", LinearLayout.class);
        target.linearTeacher = Utils.findRequiredViewAsType(source, R.id.linear_teacher, "field 'linearTeacher'", LinearLayout.class);
        target.linearDetials = Utils.findRequiredViewAsType(source, R.id.linear_detials, "field 'linearDetials'", LinearLayout.class);
        target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.imageStar = Utils.findRequiredViewAsType(source, R.id.image_star, "field 'imageStar'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.linearLayoutLock = Utils.findRequiredViewAsType(source, R.id.linear_lock, "field 'linearLayoutLock'", LinearLayout.class);
        target.tvLock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tvLock'", TextView.class);
        target.course_pic = Utils.findRequiredViewAsType(source, R.id.course_pic, "field 'course_pic'", ImageView.class);
        target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each view field drops the holder's references to the item's views.
        target.linearLayout = null;
        target.linearTeacher = null;
        target.linearDetials = null;
        target.linearContent = null;
        target.imageAvatar = null;
        target.tvName = null;
        target.imageStar = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvCount = null;
        target.linearLayoutLock = null;
        target.tvLock = null;
        target.course_pic = null;
        target.tv_job = null;

        // Clearing target last lets the null check at the top reject a second unbind call.
        this.target = null;
    }
}

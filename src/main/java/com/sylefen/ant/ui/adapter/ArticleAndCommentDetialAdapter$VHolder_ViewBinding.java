/*
 * Finds the nine views of an ArticleAndCommentDetialAdapter.VHolder in its item view, writes them
 * into the holder's fields, and nulls them again on unbind. ButterKnife.bind in VHolder's
 * constructor reaches this class through the holder's binary name plus _ViewBinding.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.shapview.CircleImageView;

public class ArticleAndCommentDetialAdapter$VHolder_ViewBinding<T extends ArticleAndCommentDetialAdapter.VHolder> implements Unbinder {

    /**
     * Non-null from construction until unbind runs.
     */
    protected T target;

    @UiThread
    public ArticleAndCommentDetialAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the item layout or the view has another
        // class, for example if image_avtor is not a CircleImageView. The quoted text names the
        // field in that error.
        target.imageAvtor = Utils.findRequiredViewAsType(source, R.id.image_avtor, "field 'imageAvtor'", CircleImageView.class);
        target.contentLevel = Utils.findRequiredViewAsType(source, R.id.content_level, "field 'contentLevel'", ImageView.class);
        target.frameAvator = Utils.findRequiredViewAsType(source, R.id.frame_avator, "field 'frameAvator'", FrameLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.linearInfo = Utils.findRequiredViewAsType(source, R.id.linear_info, "field 'linearInfo'", LinearLayout.class);
        target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'layTop'", LinearLayout.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    /**
     * Overrides must call this method. A second call finds target null and throws, so each binding
     * is released only once.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageAvtor = null;
        target.contentLevel = null;
        target.frameAvator = null;
        target.tvName = null;
        target.tvTime = null;
        target.linearInfo = null;
        target.layTop = null;
        target.tvComment = null;
        target.tvContent = null;

        this.target = null;
    }
}

/*
 * Fills a QuestionAndContendAdapter.VHolder with the row's question text, avatar image and answer
 * text views, found by id, and empties those fields again on unbind(). Lookups throw
 * IllegalStateException if an id is absent or its view has the wrong type. unbind() throws on a
 * second call.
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

public class QuestionAndContendAdapter$VHolder_ViewBinding<T extends QuestionAndContendAdapter.VHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public QuestionAndContendAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvOfficialContent = Utils.findRequiredViewAsType(source, R.id.tv_official_content, "field 'tvOfficialContent'", TextView.class);
        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", ImageView.class);
        target.tvClientContent = Utils.findRequiredViewAsType(source, R.id.tv_client_content, "field 'tvClientContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tvOfficialContent = null;
        target.imageAvatar = null;
        target.tvClientContent = null;

        // Dropping target afterwards lets the null check catch repeated calls.
        this.target = null;
    }
}

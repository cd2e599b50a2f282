/*
 * Puts a QuestionClassesAdapter.VHolder's image view (recycler_answer) and title view (tv_title)
 * into its fields when constructed, and clears both on unbind(). Calling unbind() a second time
 * throws IllegalStateException because target is already null.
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

public class QuestionClassesAdapter$VHolder_ViewBinding<T extends QuestionClassesAdapter.VHolder> implements Unbinder
{
    protected T target;

    @UiThread
    public QuestionClassesAdapter$VHolder_ViewBinding(T target, View source)
    {
        this.target = target;

        // Both ids come from item_answer, the layout QuestionClassesAdapter inflates, so that
        // layout must contain these two views with these types.
        target.recyclerAnswer = Utils.findRequiredViewAsType(source, R.id.recycler_answer, "field 'recyclerAnswer'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }

        target.recyclerAnswer = null;
        target.tvTitle = null;

        this.target = null;
    }
}

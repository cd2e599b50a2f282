/*
 * Binds the six views of an item_answer row into a QuestionAndAnswerAdapter.VHolder and releases
 * them. The constructor finds each view by id under the row and casts it to the field's type.
 * unbind() clears the same six fields before dropping its target, so this list must stay in step
 * with VHolder's @BindView fields.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.RectButton;

public class QuestionAndAnswerAdapter$VHolder_ViewBinding<T extends QuestionAndAnswerAdapter.VHolder> implements Unbinder {
    protected T target;

    @UiThread
    public QuestionAndAnswerAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.rectColor = Utils.findRequiredViewAsType(source, R.id.rect_color, "field 'rectColor'", RectButton.class);
        // recycler_answer is looked up as an ImageView; if a view of another type has that id, the
        // lookup throws IllegalStateException.
        target.recyclerAnswer = Utils.findRequiredViewAsType(source, R.id.recycler_answer, "field 'recyclerAnswer'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", BaseLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.rectColor = null;
        target.recyclerAnswer = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.frame = null;
        target.linearLayout = null;

        // Nulling target last marks the binding as spent, which the check above relies on to
        // reject a second call.
        this.target = null;
    }
}

/*
 * Shows an error row for a post with a delete text whose tap asks a ConditionPresenter to delete
 * the post by its id. init inflates the layout vertically and finds the delete TextView,
 * getTvDetele exposes it, and setDelete wires its click.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.presenter.ConditionPresenter;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class ConditionErrorView extends BaseLinearLayout {
    private ParentView view;

    private TextView tvDetele;

    public ConditionErrorView(Context context) {
        this(context, null);
    }

    public ConditionErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConditionErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) view = (ParentView) context;
        // Orientation is set before inflating so the inflated children stack top to bottom.
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.condition_error, this); //设置布局加载的View
        tvDetele=findViewById(R.id.tv_detele);
    }

    public TextView getTvDetele() {
        return tvDetele;
    }

    /**
     * Replaces any earlier click listener on the delete text; each tap calls deleteCondition with
     * the twitter_id given here, so calling again rebinds the text to the new id.
     */
    public void setDelete(ConditionPresenter conditionPresenter, String twitter_id,int type) {
        tvDetele.setOnClickListener(view -> {
                conditionPresenter.deleteCondition(twitter_id);
        });
    }


}

/*
 * Inflates a single class label, a container holding a TextView. The container is given a click
 * listener whose body is empty. Setting any click listener also makes the container clickable, so
 * taps on it are consumed with no further effect.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.baseview.BaseLinearLayout;

/**
 * Single class label view. view is set only when the context implements ParentView.
 */
public class QuestionClassView extends BaseLinearLayout {
    private ParentView view;
    private LinearLayout linear;
    private TextView tvClass;
    public QuestionClassView(Context context) {
        this(context,null);
    }

    public QuestionClassView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public QuestionClassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if(context instanceof ParentView){
            this.view=(ParentView)context;
        }
        inflate(context, R.layout.widget_question_class, this);
        linear=findViewById(R.id.linear);
        tvClass=findViewById(R.id.tv_class);

        // The listener body is empty. Still, registering it marks linear as clickable, so a tap
        // stops at linear and never reaches a parent's listener.
        linear.setOnClickListener(v -> {

        });
    }


}

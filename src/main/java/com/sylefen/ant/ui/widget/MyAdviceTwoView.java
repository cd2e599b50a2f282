/*
 * Displays the user's own advice entry from the myadvice_two layout: time, category, question
 * text, attached images and a status row. Construction caches the child views. setData then fills
 * them from a MyAdvice and decides the status row's visibility. The context is kept as a
 * ParentView when it implements that interface.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.MyAdvice;
import com.tellelia.mvp.view.ParentView;

import java.util.ArrayList;

public class MyAdviceTwoView extends LinearLayout {

    private ParentView view;
    TextView tvMyTime;
    TextView tvMyType;
    TextView tvMyContent;
    ConditionImageView conditionMyImage;
    private LinearLayout layStatus;

    public MyAdviceTwoView(Context context) {
        this(context, null);
    }

    public MyAdviceTwoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyAdviceTwoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.myadvice_two, this);
        tvMyTime = (TextView) findViewById(R.id.tv_my_time);
        tvMyType = (TextView) findViewById(R.id.tv_my_type);
        tvMyContent = (TextView) findViewById(R.id.tv_my_content);
        conditionMyImage = (ConditionImageView) findViewById(R.id.condition_my_image);
        layStatus= (LinearLayout) findViewById(R.id.lay_status);
    }

    public void setData(MyAdvice advice) {
        tvMyTime.setText(advice.addtime);
        tvMyType.setText(advice.cat_name);
        tvMyContent.setText(advice.question);
        // Images are handed over only when the list is non-empty, so an empty or null list leaves
        // the image view as it was. The cast requires the list to be an ArrayList at runtime.
        if (advice.images != null && advice.images.size() > 0) {
            conditionMyImage.setImages( (ArrayList<String>)advice.images);
        }
        // A status of "1" shows the status row and every other value hides it. status must be
        // non-null for equals to be called.
        if (advice.status.equals("1")) {
            layStatus.setVisibility(VISIBLE);
        }else {
            layStatus.setVisibility(GONE);
        }
    }
}

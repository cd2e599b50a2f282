/*
 * Displays a single advice entry with an avatar, name, time, text content and an image area,
 * inflated from the myadvice_one layout. Construction caches the child views. setData then copies
 * fields from a MyAdviceDetail into the text views. The context is kept as a ParentView when it
 * implements that interface.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.MyAdviceDetail;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.shapview.CircleImageView;

public class MyAdviceOneView extends LinearLayout {

    private ParentView view;
    TextView tvName;
    TextView tvTime;
    TextView tvContent;
    ConditionImageView conditionImage;
    CircleImageView imgAvatar;

    public MyAdviceOneView(Context context) {
        this(context, null);
    }

    public MyAdviceOneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyAdviceOneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.myadvice_one, this);
        imgAvatar = (CircleImageView) findViewById(R.id.img_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvContent = (TextView) findViewById(R.id.tv_content);
        conditionImage = (ConditionImageView) findViewById(R.id.condition_image);

    }

    /**
     * Fills only the three text views; the avatar and image area are left as inflated.
     * Concatenating addtime with an empty string turns it into text whatever its type, so a null
     * shows as "null".
     */
    public void setData(MyAdviceDetail s) {

        tvName.setText(s.name);
        tvTime.setText(s.addtime + "");
        tvContent.setText(s.answer);

    }
}

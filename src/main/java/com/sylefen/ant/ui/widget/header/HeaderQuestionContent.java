/*
 * Banner for an answer-comment category: init inflates header_answer_content and finds the image,
 * the tinted container and two text lines, and setData fills them from one AnswerComment. Nothing
 * is kept between calls, so each setData replaces everything shown.
 */
package com.sylefen.ant.ui.widget.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.AnswerComment;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.image.ImageLoader2;

public class HeaderQuestionContent extends LinearLayout {
    private ParentView view;
    private ImageView image;
    private TextView tvTitle;
    private LinearLayout frameLayout;
    private TextView tvSubTitle;

    public HeaderQuestionContent(Context context) {
        this(context,null);
    }

    public HeaderQuestionContent(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HeaderQuestionContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) view= (ParentView) context;
        inflate(context, R.layout.header_answer_content,this);
        image = (ImageView)findViewById(R.id.image);
        frameLayout = (LinearLayout) findViewById(R.id.frame);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvSubTitle = (TextView) findViewById(R.id.tv_sub_title);
    }

    public void setData(AnswerComment answerComment) {
        ImageLoader2.loadImage(getContext(),
                answerComment.image, image,  true);
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; any value it cannot
        // parse makes it throw, so the title and subtitle below are then never set.
        frameLayout.setBackgroundColor(Color.parseColor(answerComment.bg_color));
        tvTitle.setText(answerComment.name);
        tvSubTitle.setText(answerComment.subtitle);
    }
}

/*
 * Builds one question-and-answer card in the search results. The constructors chain to init, which
 * inflates the layout and finds the header, image strip and footer texts. setQuizData then binds a
 * quiz bean to those views.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.SearchAll;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.ArrayList;

public class SuperSearchQuizItemView extends LinearLayout {
    private ParentView view;
    private BaseLinearLayout relative;
    private QAHeaderView qaHeaderInfo;
    private ConditionImageView conditionImage;
    private TextView tvFrom;
    private TextView tvWill;

    public SuperSearchQuizItemView(Context context) {
        this(context, null);
    }

    public SuperSearchQuizItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperSearchQuizItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Stored only when the context implements ParentView; otherwise it is null.
        if (context instanceof ParentView) this.view = (ParentView) context;

        inflate(context, R.layout.item_answer_myself, this);
        relative = findViewById(R.id.relative);
        qaHeaderInfo = findViewById(R.id.qa_header_info);
        conditionImage = findViewById(R.id.condition_image);
        tvFrom = findViewById(R.id.tv_from);
        tvWill = findViewById(R.id.tv_will);
    }

    /**
     * bean.images must be non-null, because size() is called on it directly. A non-empty list is
     * copied into a new ArrayList before being handed to the image view, and an empty list hides
     * that view.
     */
    public void setQuizData(SearchAll.QuizBean.DataBean bean) {
        qaHeaderInfo.setData(bean);
        if(bean.images.size()>0){
            conditionImage.setVisibility(VISIBLE);
            conditionImage.setImages(new ArrayList<>(bean.images));
        }else {
            conditionImage.setVisibility(GONE);
        }
        // The category name is wrapped in hash marks, for example "news" shows as "#news#".
        tvFrom.setText("#"+bean.cat_name+"#");
        // answer_num is parsed as an int, so non-numeric text throws. A count of 3 shows "共3条回答
        // >", and 0 shows the "我要回答 >" prompt.
        if(Integer.parseInt(bean.answer_num)>0){
            tvWill.setText("共"+bean.answer_num+"条回答 >");
        }else {
            tvWill.setText("我要回答 >");
        }
        // Both footer texts get the same blue colour.
        tvWill.setTextColor(Color.parseColor("#3ca5ff"));


    }
}

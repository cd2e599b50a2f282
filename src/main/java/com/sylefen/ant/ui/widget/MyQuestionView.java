/*
 * Vertical container that shows a list of answers, with one MuQuestionItem child per AnswerBean.
 * setDatas rebuilds every child on each call, and getImage reads from the last item that setDatas
 * created.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylefen.ant.ui.mvp.model.MyQuestionAllContent;
import com.sylefen.ant.ui.mvp.presenter.QuestionDetailPresenter;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.List;

public class MyQuestionView extends BaseLinearLayout {
    private MuQuestionItem muQuestionItem;
    private ParentView view;

    public MyQuestionView(Context context) {
        this(context, null);
    }

    public MyQuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Children are stacked vertically; view is set only when the Context is a ParentView.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Returns the good image of the last item created. muQuestionItem is null before the first
     * setDatas call. After a call with an empty list, it still holds the item from the previous
     * call, even though that item was removed.
     */
    public ImageView getImage() {
        return muQuestionItem.getImageGood();
    }

    /**
     * 设置数据
     */
    public void setDatas(List<MyQuestionAllContent.AnswerBean> data, QuestionDetailPresenter questionDetailPresenter) {
        // Clearing first makes each call replace the list rather than append to it. Every item is
        // added to the layout before setData fills it with its bean and the shared presenter.
        removeAllViews();
        for (MyQuestionAllContent.AnswerBean myQuestionContent : data) {
            muQuestionItem = new MuQuestionItem(getContext());
            addView(muQuestionItem);
            muQuestionItem.setData(myQuestionContent, questionDetailPresenter);
        }
    }

}

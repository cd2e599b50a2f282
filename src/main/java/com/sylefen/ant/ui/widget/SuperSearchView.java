/*
 * Acts as a vertical container for one kind of search result at a time. Each setter clears the
 * current children, then builds one item view per bean in list order, adds it, and binds the bean
 * to it. Extra objects the items need, a FragmentManager for courses or a presenter for posts, are
 * passed straight through to each item. Calling a different setter replaces the whole list.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sylefen.ant.ui.mvp.model.SearchAll;
import com.sylefen.ant.ui.mvp.presenter.SearchPresenter2;
import com.tellelia.mvp.view.ParentView;

import java.util.List;

public class SuperSearchView extends LinearLayout {
    private ParentView view;


    public SuperSearchView(Context context) {
        this(context, null);
    }

    public SuperSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Stored only when the context implements ParentView.
        if (context instanceof ParentView) this.view = (ParentView) context;
        // Vertical orientation makes the added item views stack one under another.
        setOrientation(LinearLayout.VERTICAL);

    }

    public void setArticleData(List<SearchAll.ArticleBean.DataBean> list) {
        // Clears earlier items so that repeated calls replace the list and do not append to it. An
        // empty list leaves the container empty.
        removeAllViews();
        for (SearchAll.ArticleBean.DataBean dataBean : list) {
            SuperSearchArticleItemView articleItemView = new SuperSearchArticleItemView(getContext());
            addView(articleItemView);
            articleItemView.setData(dataBean);
        }
    }

    /**
     * The same fragmentManager goes to every course item, which uses it to show its purchase
     * dialog.
     */
    public void setCourseData(List<SearchAll.CourseBean.DataBean> list, FragmentManager fragmentManager) {
        removeAllViews();
        for (SearchAll.CourseBean.DataBean dataBean : list) {
            SuperSearchCourseItemView courseItemView = new SuperSearchCourseItemView(getContext());
            addView(courseItemView);
            courseItemView.setCourseData(dataBean, fragmentManager);
        }
    }

    /**
     * Same pattern as the other setters: clear, then add one quiz item per bean.
     */
    public void setQuizData(List<SearchAll.QuizBean.DataBean> list) {
        removeAllViews();
        for (SearchAll.QuizBean.DataBean dataBean : list) {
            SuperSearchQuizItemView quizItemView = new SuperSearchQuizItemView(getContext());
            addView(quizItemView);
            quizItemView.setQuizData(dataBean);
        }

    }

    /**
     * Each post is bound to a condition item view, and presenter2 is passed on unchanged to every
     * item.
     */
    public void setTwitterData(List<SearchAll.TwitterBean.DataBean> list, SearchPresenter2 presenter2) {
        removeAllViews();
        for (SearchAll.TwitterBean.DataBean dataBean : list) {
            SuperSearchConditionItemView conditionItemView = new SuperSearchConditionItemView(getContext());
            addView(conditionItemView);
            conditionItemView.setData(dataBean, presenter2);
        }

    }
}

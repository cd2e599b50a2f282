/*
 * Shows one category's question-and-answer page as a recycler list, with a header view on top. The
 * category id comes from the intent's "cat_id" extra. It is passed to QuizPresenter.loadQuizInfo
 * and returned by getRequestParams for the list requests. When the presenter delivers an
 * AnswerComment through showReply, the header shows it and the title bar and status bar take its
 * background colour. The back image closes the page.
 */
package com.sylefen.ant.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.adapter.QuestionAndContendAdapter;
import com.sylefen.ant.ui.mvp.presenter.QuizPresenter;
import com.sylefen.ant.ui.mvp.view.CommentReplyView;
import com.sylefen.ant.ui.mvp.model.AnswerComment;
import com.sylefen.ant.ui.widget.header.HeaderQuestionContent;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.irecyclerview.IRecyclerView;

/**
 * 问答内容界面
 */
public class QuestionAndAnswerContentActivity extends BaseRecyclerActivity implements CommentReplyView{
    @BindView(R.id.iRecyclerView)
    IRecyclerView _IRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout _RefreshLayout;
    @BindView(R.id.lay_body)
    FrameLayout _LayBody;
    @BindView(R.id.linear_color)
    LinearLayout _TitleBar;
    @BindView(R.id.image_back)
    ImageView imageBack;
    /**
     * 分类ID
     */
    private String catId;
    private String emptyText = new String();
    /**
     * showReply uses this without a null check, so initHeader must create it before any reply
     * arrives.
     */
    private HeaderQuestionContent headerContent;
    AnswerComment answerComment;

    @Override
    public void initListeners() {
        imageBack.setOnClickListener(view -> finishActivity());
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        Bundle bundle=getIntent().getExtras();
        // Without extras, catId stays null and loadQuizInfo is skipped. loadData still runs, and
        // getRequestParams then returns null.
        if (bundle!=null){
            catId=bundle.getString("cat_id");
            ((QuizPresenter) presenter).loadQuizInfo(catId);
        }
        ((QuizPresenter) presenter).loadData();
    }

    @Override
    protected void initHeader() {
        super.initHeader();
        headerContent = new HeaderQuestionContent(getContext());
        _IRecyclerView.addHeaderView(headerContent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_question_and_answer_content;
    }

    @Override
    public Object getRequestParams() {
        return  catId;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public ActivityDelegate createAdapter() {
        return new QuestionAndContendAdapter(getContext());
    }

    @Override
    public void showReply(AnswerComment answerComment) {
        this.answerComment=answerComment;
        headerContent.setData(answerComment);
        // bg_color must be a string that Color.parseColor accepts, such as "#RRGGBB". The same
        // parsed colour is applied to the title bar and the status bar.
        _TitleBar.setBackgroundColor(Color.parseColor(answerComment.bg_color));
        StatusBarUtil.setColor(this,Color.parseColor(answerComment.bg_color),1);
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
    }
    /**
     * createPresenter returns this, so the QuizPresenter casts in initThings hold.
     */
    public QuizPresenter newPresenter() {
        return new QuizPresenter();
    }

}

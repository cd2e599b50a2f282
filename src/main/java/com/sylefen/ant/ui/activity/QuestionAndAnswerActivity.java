/*
 * Lists free questions and answers, loaded once through ClassesPresenter into the base recycler
 * activity. The title bar's right-hand text acts as a link to MyQuestionAndAnswerActivity.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.QuestionAndAnswerAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.presenter.ClassesPresenter;
import com.sylefen.ant.ui.mvp.view.MapView2;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class QuestionAndAnswerActivity extends BaseRecyclerActivity implements MapView2 {
    /**
     * An empty string returned as this list's request parameter.
     */
    private String key = new String();
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.iRecyclerView)
    IRecyclerView _IRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout _LayBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout _RefreshLayout;

    @Override
    public Object getRequestParams() {
        return key;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_question_and_answer;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public ActivityDelegate createAdapter() {
        // Builds the adapter directly instead of through a factory method like newPresenter.
        return new QuestionAndAnswerAdapter(getContext());
    }

    @Override
    public void onItemClick(int position, Object data, View view) {

    }

    public ClassesPresenter newPresenter() {
        return new ClassesPresenter();
    }

    @Override
    public void initListeners() {
        // The right-hand title text opens MyQuestionAndAnswerActivity; the label it shows is set
        // in initThings.
        _TitleBar.getTvRight().setOnClickListener(v -> ActivityUtils.startActivity(getContext(), MyQuestionAndAnswerActivity.class));
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        _TitleBar.setView(this);
        // Uses the Resources.getColor overload without a theme argument to grey the right-hand
        // title text.
        _TitleBar.getTvRight().setTextColor(getResources().getColor(R.color.text_gray));
        _TitleBar.getTvRight().setText(R.string.free_questions_and_answers);
        ((ClassesPresenter) presenter).loadData();
    }
}

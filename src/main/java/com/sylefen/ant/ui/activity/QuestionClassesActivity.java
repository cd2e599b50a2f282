/*
 * Lists question-and-answer items for one key on a recycler page, using QuestionAndAnswerAdapter
 * and SearchClassesPresenter. The key is read from the intent's "key" extra and returned by
 * getRequestParams. Loading starts only when extras are present, and item clicks do nothing.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.adapter.QuestionAndAnswerAdapter;
import com.sylefen.ant.ui.mvp.presenter.SearchClassesPresenter;
import com.sylefen.ant.ui.mvp.view.PhotoView2;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.widget.TitleBar;

public class QuestionClassesActivity extends BaseRecyclerActivity implements PhotoView2{

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    private String catId;
    private String placeholder = new String();

    @Override
    public void initListeners() {

    }

    public  BaseRecyclerAdapter newAdapter() {
        return new QuestionAndAnswerAdapter(getContext());
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        Bundle bundle=getIntent().getExtras();
        // With no extras, catId is not set and loadData is not called, so nothing is loaded here.
        if (bundle!=null){
            catId=bundle.getString("key");
            ((SearchClassesPresenter) presenter).loadData();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_question_classes;
    }

    @Override
    public void onItemClick(int position, Object item, View view) {

    }

    @Override
    public Object getRequestParams() {
        return catId;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter returns this, so the SearchClassesPresenter cast in initThings holds.
     */
    public SearchClassesPresenter newPresenter() {
        return new SearchClassesPresenter();
    }

    @Override
    public ActivityDelegate createAdapter() {
        return newAdapter();
    }
}

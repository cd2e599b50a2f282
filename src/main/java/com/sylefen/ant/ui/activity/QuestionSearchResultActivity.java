/*
 * Shows search results on a recycler page with QuestionSearchResultAdapter. It stores the "key"
 * and "type" extras that QuestionSearchActivity writes. getRequestParams returns both as a
 * two-element array, and SearchPresenter.refresh starts the load at the end of initThings.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.adapter.QuestionSearchResultAdapter;
import com.sylefen.ant.ui.mvp.presenter.SearchPresenter;
import com.sylefen.ant.ui.mvp.view.VideoView2;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.widget.TitleBar;

/**
 * 搜索结果界面
 */
public class QuestionSearchResultActivity extends BaseRecyclerActivity implements VideoView2{
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    private String placeholder = new String();
    private String searchKey;
    /**
     * Keeps "1" only when there are no extras. With extras it is replaced by the "type" value,
     * which is null if that key is absent.
     */
    private String searchType="1";

    @Override
    public void initListeners() {

    }

    @Override
    public ActivityDelegate createAdapter() {
        return newAdapter();
    }

    public BaseRecyclerAdapter newAdapter() {
        return new QuestionSearchResultAdapter(getContext());
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            searchKey=bundle.getString("key");
            searchType=bundle.getString("type");
        }
        ((SearchPresenter) presenter).refresh();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_question_search_result;
    }

    @Override
    public void onItemClick(int position, Object item, View v) {

    }

    @Override
    public Object getRequestParams() {
        // Order matters: element 0 is the key and element 1 the type, for example {"abc", "1"}.
        return new String[]{searchKey, searchType};
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public SearchPresenter newPresenter() {
        return new SearchPresenter();
    }
}

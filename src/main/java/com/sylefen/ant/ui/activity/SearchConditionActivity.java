/*
 * Lists search results for a keyword and type taken from the launching intent, built on the shared
 * recycler screen with ConditionPresenter. initThings copies both extras into fields and then
 * triggers loadData. The adapter receives the presenter and the search type. getRequestParams
 * returns the type, the keyword and two fixed strings. The view callbacks and row clicks take no
 * action here.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.SearchConditionAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.model.ConditionBgImage;
import com.sylefen.ant.ui.mvp.model.ConditionTaBgImage;
import com.sylefen.ant.ui.mvp.model.ModifyAttributes;
import com.sylefen.ant.ui.mvp.model.News;
import com.sylefen.ant.ui.mvp.presenter.ConditionPresenter;
import com.sylefen.ant.ui.mvp.view.HomeView2;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.TitleBar;

public class SearchConditionActivity extends BaseRecyclerActivity implements HomeView2 {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     * keyword and searchType stay null when the intent carries no extras.
     */
    private String keyword;
    private String searchType;
    private String extraText = new String();

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        Bundle bun = getIntent().getExtras();
        if (bun != null) {
            keyword = bun.getString("key");
            searchType = bun.getString("type");
        }

        ((ConditionPresenter) presenter).loadData();

        titleBar.setView(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search_condition;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public ConditionPresenter newPresenter() {
        return new ConditionPresenter();
    }

    @Override
    public ActivityDelegate createAdapter() {
        return newAdapter();
    }

    public BaseRecyclerAdapter newAdapter() {
        // The adapter gets whatever presenter and searchType the fields hold at the moment
        // createAdapter is called.
        return new SearchConditionAdapter(getContext(), (ConditionPresenter) presenter, searchType);
    }

    @Override
    public void reloadHome() {

    }

    @Override
    public void onItemClick(int position, Object data, View view) {
    }

    @Override
    public void showBgImage(ConditionBgImage bean) {

    }

    @Override
    public void showTaBgImage(ConditionTaBgImage bean) {

    }

    @Override
    public void showAttributes(ModifyAttributes bean) {

    }

    @Override
    public void showNews(News bean) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public Object getRequestParams() {
        // The type comes first, then the keyword, then the constants "1" and "2". For example type
        // "3" with keyword "tea" gives {"3","tea","1","2"}.
        return new String[]{searchType, keyword,"1","2"};
    }
}

/*
 * Lists SearchArticles loaded by ArticlePresenter3 without any arguments; getParams returns an
 * empty string. Tapping a row opens ArticleDetailActivity. The bundle carries the article id and
 * the news_details string as the title.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ArticleDetailActivity;
import com.sylefen.ant.ui.adapter.RidingListAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.SearchArticles;
import com.sylefen.ant.ui.mvp.presenter.ArticlePresenter3;
import com.sylefen.ant.ui.mvp.view.SaleView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;

public class RidingListFragment extends BaseListFragment<ArticlePresenter3> implements SaleView {

    /**
     * Never assigned, so getParams always returns this empty string.
     */
    private String id = new String();

    private static RidingListFragment instance;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        presenter.loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_riding_list;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        // data must be a SearchArticles, or the cast throws. The title comes from a string
        // resource, not from the article.
        ActivityUtils.startActivity(getContext(), ArticleDetailActivity.class,
                new BundleBuilder().putString("article_id", ((SearchArticles)data).article_id)
                        .putString("article_title", getString(R.string.news_details))
                        .getBundle());

    }

    @Override
    public Object getParams() {
        return id;
    }

    @Override
    public BasePresenter providePresenter() {
        return createPresenter();
    }

    public ArticlePresenter3 createPresenter()
    {
        return new ArticlePresenter3();
    }

    @Override
    public ActivityDelegate provideAdapter() {
        return createAdapter();
    }

    /**
     * Each call builds a new RidingListAdapter without the presenter.
     */
    public BaseRecyclerAdapter createAdapter() {
        return new RidingListAdapter(getContext());
    }

}

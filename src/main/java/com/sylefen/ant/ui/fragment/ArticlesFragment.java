/*
 * Lists search-style article results for one category and opens the chosen article. initView takes
 * "cat_id" as a string and calls the presenter's refresh, not loadData. getParams hands out that
 * category id. Rows are SearchArticles shown by SearchArticlesResultAdapter, and a click opens
 * ArticleDetailActivity with the news-details title.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ArticleDetailActivity;
import com.sylefen.ant.ui.adapter.SearchArticlesResultAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.SearchArticles;
import com.sylefen.ant.ui.mvp.presenter.ArticlePresenter5;
import com.sylefen.ant.ui.mvp.view.ItemPositionView;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.irecyclerview.IRecyclerView;

/**
 * 文章列表页面
 */
public class ArticlesFragment extends BaseListFragment implements ItemPositionView {
    private static ArticlesFragment instance;
    @BindView(R.id.iRecyclerView)
    IRecyclerView _IRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout _LayBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout _RefreshLayout;
    /**
     * An extra view from the shared fragment_articles layout that this fragment binds but does not
     * touch itself.
     */
    @BindView(R.id.linear_nothing)
    LinearLayout linearNothing;
    /**
     * Starts empty; it becomes null if the arguments exist but lack "cat_id", and stays empty if
     * there are no arguments.
     */
    private String categoryId = new String();


    public ArticlePresenter5 createArticlesPresenter() {
        return new ArticlePresenter5();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read with getString, so the value is a String without any cast.
            categoryId = bundle.getString("cat_id");
        }
        ((ArticlePresenter5) presenter).refresh();
    }

    @Override
    public void showItemAt(Object data, int position) {

    }

    /**
     * The adapter type must match the SearchArticles cast in onItemClick.
     */
    public BaseRecyclerAdapter createSearchAdapter() {
        return new SearchArticlesResultAdapter(getContext());
    }


    @Override
    public void setListeners() {

    }

    @Override
    public Object getParams() {
        // The category id from the arguments, possibly empty or null as noted on the field.
        return categoryId;
    }

    @Override
    public ActivityDelegate createAdapter() {
        return createSearchAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_articles;
    }

    @Override
    public BasePresenter newPresenter() {
        return createArticlesPresenter();
    }

    @Override
    public void onItemClick(int position, Object target, View itemView) {
        // A row of another type would fail this cast, so the adapter and the model class must stay
        // paired.
        SearchArticles articles = (SearchArticles) target;

        ActivityUtils.startActivity(getContext(), ArticleDetailActivity.class, new BundleBuilder().putString("article_id", articles.article_id)
                .putString("article_title", getString(R.string.news_details)).getBundle());
    }
}

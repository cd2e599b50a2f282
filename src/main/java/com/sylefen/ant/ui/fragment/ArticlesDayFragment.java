/*
 * Lists articles for the daily-update section and opens the chosen one. The adapter and presenter
 * come from the create methods, which the base class's createAdapter and newPresenter hooks
 * return. initView stores the "cat_id" argument and then asks the presenter to load. An item click
 * opens ArticleDetailActivity with the article id and the daily-update title.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ArticleDetailActivity;
import com.sylefen.ant.ui.adapter.ArticlesAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.Article;
import com.sylefen.ant.ui.mvp.presenter.ArticlePresenter5;
import com.sylefen.ant.ui.mvp.view.ItemPositionView;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.irecyclerview.IRecyclerView;

/**
 * 每日更新
 */
public class ArticlesDayFragment extends BaseListFragment implements ItemPositionView {
    private static ArticlesDayFragment instance;
    /**
     * Package-visible and not assigned in this class; it is what getParams returns.
     */
    String key;
    @BindView(R.id.iRecyclerView)
    IRecyclerView _IRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout _LayBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout _RefreshLayout;
    private String categoryId;

    public ArticlesDayFragment() {

    }

    /**
     * Each call creates a fresh ArticlesAdapter from the current context.
     */
    public BaseRecyclerAdapter createDayAdapter() {
        return new ArticlesAdapter(getContext());
    }


    public ArticlePresenter5 createDayPresenter() {
        return new ArticlePresenter5();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The category is fetched as a Parcelable and cast to String, and is kept only in
        // categoryId.
        Bundle bundle = getArguments();
        if (bundle != null) {
            categoryId = (String) (Object) bundle.getParcelable("cat_id");
        }
        ((ArticlePresenter5) presenter).loadData();
    }

    @Override
    public void showItemAt(Object data, int position) {

    }

    @Override
    public void setListeners() {

    }

    @Override
    public Object getParams() {
        // Hands out key, not categoryId.
        return key;
    }

    @Override
    public ActivityDelegate createAdapter() {
        return createDayAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_articles;
    }

    @Override
    public BasePresenter newPresenter() {
        return createDayPresenter();
    }

    @Override
    public void onItemClick(int position, Object target, View itemView) {
        // The target must be an Article. The title passed on is the daily_update_details resource
        // string.
        Article articles = (Article) target;
        ActivityUtils.startActivity(getContext(), ArticleDetailActivity.class, new BundleBuilder().putString("article_id", articles.article_id)
                .putString("article_title", getString(R.string.daily_update_details)).getBundle());
    }
}

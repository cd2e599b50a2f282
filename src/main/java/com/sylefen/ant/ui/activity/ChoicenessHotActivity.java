/*
 * Shows a recycler list of articles and opens the article detail screen when an item is tapped.
 * initThings reads the optional "type" extra before it asks ArticleHotPresenter to load, and
 * getRequestParams returns that string. The presenter and adapter come from createPresenter and
 * getAdapter, which pass through to newPresenter and newAdapter.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.ArticleAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.presenter.ArticleHotPresenter;
import com.sylefen.ant.ui.mvp.view.ChoicenessMarkerView;
import com.sylefen.ant.ui.mvp.model.Article;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

/**
 * 精选文章
 */

public class ChoicenessHotActivity extends BaseRecyclerActivity implements ChoicenessMarkerView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    private String type;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_choiceness_hot;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        // type is set before loadData is called, so getRequestParams already returns it by then.
        // With no extras it stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString("type");
        }
        ((ArticleHotPresenter) presenter).loadData();
    }

    @Override
    public void initListeners() {
    }

    @Override
    public Object getRequestParams() {
        return type;
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        // The cast assumes the adapter holds only Article items. The detail screen receives the id
        // and title under the keys article_id and article_title.
        Article article = (Article) item;
        ActivityUtils.startActivity(getContext(), ArticleDetailActivity.class,
                new BundleBuilder()
                        .putString("article_id", article.article_id)
                        .putString("article_title", article.title)
                        .getBundle()
        );
    }

    @Override
    public BasePresenter createPresenter() {
        // The loadData cast in initThings holds because the presenter is always an
        // ArticleHotPresenter here.
        return newPresenter();
    }

    public ArticleHotPresenter newPresenter() {
        return new ArticleHotPresenter();
    }

    @Override
    public ActivityDelegate getAdapter() {
        return newAdapter();
    }

    public BaseRecyclerAdapter newAdapter() {
        return new ArticleAdapter(getContext());
    }
}

/*
 * Shows article search results for a keyword passed in the launch extras, in a recycler list run
 * by BaseRecyclerActivity. createPresenter and getAdapter give the base class a
 * SearchArticlePresenter and a SportsSearchResultAdapter, and getRequestParams exposes the
 * keyword. initThings reads the keyword first and only then calls loadData and refresh on the
 * presenter. Tapping a result opens ArticleDetailActivity with that article's id and title.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.SportsSearchResultAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.model.Article;
import com.sylefen.ant.ui.mvp.presenter.SearchArticlePresenter;
import com.sylefen.ant.ui.mvp.view.BannerMarkerView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

public class SportsSearchResultActivity extends BaseRecyclerActivity implements BannerMarkerView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    private String placeholder = new String();
    /**
     * Stays null when the launch intent has no extras or no "keyword" entry.
     */
    private String keyword;

    @Override
    public Object getRequestParams() {
        // Returns whatever initThings read from the extras, possibly null.
        return keyword;
    }

    @Override
    public BasePresenter createPresenter() {

        return buildPresenter();
    }

    @Override
    public ActivityDelegate getAdapter() {

        return buildAdapter();
    }

    public BaseRecyclerAdapter buildAdapter() {
        return new SportsSearchResultAdapter(getContext());
    }


    public SearchArticlePresenter buildPresenter() {
        return new SearchArticlePresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The base class setup runs before the title bar and keyword are touched.
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // This is read before the presenter calls below, so getRequestParams already returns
            // it when they run.
            keyword = b.getString("keyword");
        }
        ((SearchArticlePresenter) presenter).loadData();

        ((SearchArticlePresenter) presenter).refresh();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_sports_search_result;
    }


    @Override
    public void onItemClick(int position, Object o, View view) {

        // The clicked item is cast to Article, so every item the adapter holds must be an Article.
        // Its article_id and title go out as "article_id" and "article_title".
        ActivityUtils.startActivity(getContext(), ArticleDetailActivity.class, new BundleBuilder()
                .putString("article_id", ((Article) o).article_id)
                .putString("article_title", ((Article) o).title)
                .getBundle());
    }
}

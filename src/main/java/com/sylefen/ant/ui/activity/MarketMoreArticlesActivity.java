/*
 * A paged article list for the marketing department. The presenter from createPresenter fetches
 * the articles, the adapter from createAdapter renders them, and BaseRecyclerActivity connects the
 * two and reports taps to onItemClick. MarketMsgActivity reuses this class and swaps only the
 * layout, presenter and adapter.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.MarketMoreArticlesAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.model.HealthCourses;
import com.sylefen.ant.ui.mvp.presenter.MarketingListPresenter;
import com.sylefen.ant.ui.mvp.view.SignInView;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

/**
 * All market report articles of the marketing department (category 60), one page at a time; a tap opens the article.
 */
public class MarketMoreArticlesActivity extends BaseRecyclerActivity implements SignInView {

    private TitleBar titleBar;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_app_market_more_articles;
    }

    @Override
    public BasePresenter createPresenter() {
        return new MarketingListPresenter();
    }

    @Override
    public ActivityDelegate createAdapter() {
        return new MarketMoreArticlesAdapter(getContext());
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Called first, so the base class finishes its own setup before this screen wires its
        // title bar.
        super.initThings(savedInstanceState);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setView(this);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        // Items are cast to HealthCourses, also in the subclass, which keeps this handler; its
        // adapter must therefore supply HealthCourses too. Only article_id is passed on.
        HealthCourses course = (HealthCourses) data;
        ActivityUtils.startActivity(getContext(), ArticleDetailActivity.class,
                new BundleBuilder().putString("article_id", course.article_id).getBundle());
    }
}

package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.MarketMsgAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.model.HealthCourses;
import com.sylefen.ant.ui.mvp.presenter.MarketingFeedPresenter;
import com.sylefen.ant.ui.mvp.view.MapView;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

/**
 * The news of the marketing department (category 59), one page at a time; a tap opens the article.
 */
public class MarketMsgActivity extends BaseRecyclerActivity implements MapView {

    private TitleBar titleBar;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_app_market_msg;
    }

    @Override
    public BasePresenter createPresenter() {
        return new MarketingFeedPresenter();
    }

    @Override
    public ActivityDelegate createAdapter() {
        return new MarketMsgAdapter(getContext());
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setView(this);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        HealthCourses course = (HealthCourses) data;
        ActivityUtils.startActivity(getContext(), ArticleDetailActivity.class,
                new BundleBuilder().putString("article_id", course.article_id).getBundle());
    }
}

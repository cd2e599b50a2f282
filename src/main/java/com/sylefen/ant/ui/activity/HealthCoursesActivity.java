/*
 * Lists health courses under an ad-banner header, and a tap on a course opens
 * ArticleDetailActivity for its article_id. initHeader places a HeaderImg above the list.
 * initThings starts the course load and the ad load on HealthHomePresenter, and the ads come back
 * through showAds into that header.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.HealthCoursesAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.model.Ad;
import com.sylefen.ant.ui.mvp.model.HealthCourses;
import com.sylefen.ant.ui.mvp.presenter.HealthHomePresenter;
import com.sylefen.ant.ui.mvp.view.AdView;
import com.sylefen.ant.ui.widget.header.HeaderImg;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

/**
 * 健康课堂
 */
public class HealthCoursesActivity extends BaseRecyclerActivity implements AdView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Returned as the request params; it is private and never reassigned here, so it stays an
     * empty string.
     */
    private String keyword = new String();
    /**
     * Created in initHeader; showAds relies on it being set, so the header must be built before
     * ads arrive.
     */
    private HeaderImg headerImg;

    @Override
    protected void initHeader() {
        super.initHeader();
        headerImg = new HeaderImg(getContext());
        // The header view is added to the list itself, so it scrolls with the courses.
        iRecyclerView.addHeaderView(headerImg);
    }

    @Override
    public Object getRequestParams() {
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
        return new HealthCoursesAdapter(getContext());
    }

    public HealthHomePresenter buildPresenter() {
        return new HealthHomePresenter();
    }


    @Override
    public void showAds(ArrayList<Ad> ads) {
        // The header gets the full ad list on each call.
        headerImg.setAds(ads);
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_health_courses;
    }

    @Override
    protected void initThings(Bundle bundle) {
        // The base setup runs first so presenter and iRecyclerView exist before either load starts.
        super.initThings(bundle);
        ((HealthHomePresenter) presenter).loadData();
        titleBar.setView(this);
        ((HealthHomePresenter) presenter).loadAds();
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        // The cast assumes every item from HealthCoursesAdapter is a HealthCourses.
        HealthCourses course = (HealthCourses) item;
        // Only the article_id is passed on; the detail screen gets nothing else from this item.
        ActivityUtils.startActivity(getContext(), ArticleDetailActivity.class, new BundleBuilder().putString("article_id", course.article_id).getBundle());
    }


}

/*
 * Shows a course list in a recycler view with an image header for ads, using TrainCourseHotAdapter
 * for items and CourseAdsPresenter for the ads. initData creates the HeaderImg and adds it as the
 * list header. initView reads the "cat_id" argument and asks the presenter for ads, and showAds
 * hands the result to the header. getRequestParams returns the category id to the list base class.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.TrainCourseHotAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.presenter.CourseAdsPresenter;
import com.sylefen.ant.ui.mvp.view.AdListView;
import com.sylefen.ant.ui.mvp.model.Ad;
import com.sylefen.ant.ui.widget.header.HeaderImg;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;

/**
 * 课程界面  大老板的课程
 */

public class TrainsCourseBossFragment extends BaseListFragment implements AdListView {
    private static TrainsCourseBossFragment instance = null;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Null when there are no arguments or no "cat_id" key; getRequestParams returns it as is.
     */
    private String catId;
    private HeaderImg headerImg;

    public CourseAdsPresenter createPresenter() {
        return new CourseAdsPresenter();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            catId = bundle.getString("cat_id");
        }
        ((CourseAdsPresenter) presenter).loadAds();
    }

    /**
     * Relies on initData having created headerImg before the presenter delivers the ads.
     */
    @Override
    public void showAds(ArrayList<Ad> ads) {
        this.headerImg.setAds(ads);
    }

    @Override
    public void initListener() {

    }

    @Override
    public Object getRequestParams() {
        return catId;
    }

    @Override
    public ActivityDelegate getAdapter() {
        return createAdapter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_trains_course_hot;
    }

    /**
     * Creates the ad header and adds it to the list; showAds later writes into this same header.
     */
    @Override
    protected void initData() {
        super.initData();
        headerImg = new HeaderImg(getContext());
        iRecyclerView.addHeaderView(headerImg);
    }

    /**
     * initView casts the inherited presenter to CourseAdsPresenter, so this must keep returning
     * one.
     */
    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
    }

    /**
     * Returns a new TrainCourseHotAdapter on each call; getAdapter delegates here.
     */
    public BaseRecyclerAdapter createAdapter() {
        return new TrainCourseHotAdapter(getContext());
    }
}

/*
 * Lists hot training courses under an advert banner. initView reads the category id from the
 * arguments and asks the presenter for ads, and showAds passes the result to a HeaderImg that
 * initData attached as the recycler view's header. The category id comes back out through
 * getRequestParams, and TrainCourseHotAdapter renders the rows.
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
import com.sylefen.ant.ui.mvp.model.Ad;
import com.sylefen.ant.ui.mvp.presenter.TrainCourseHotPresenter;
import com.sylefen.ant.ui.mvp.view.AdListView;
import com.sylefen.ant.ui.widget.header.HeaderImg;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;

public class TrainsCourseHotFragment extends BaseListFragment implements AdListView {
    private String catId;
    private HeaderImg headerImg;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private static TrainsCourseHotFragment instance;

    public TrainCourseHotPresenter createPresenter() {
        return new TrainCourseHotPresenter();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        System.gc();
        Bundle bundle = getArguments();
        // With no arguments, catId stays null and getRequestParams then returns null.
        if (bundle != null){
            catId = bundle.getString("cat_id");
        }
        ((TrainCourseHotPresenter) presenter).loadAds();
    }

    @Override
    public void showAds(ArrayList<Ad> datas) {
        // headerImg is only created in initData, so this relies on initData having run before the
        // ads arrive.
        headerImg.setAds(datas);
    }

    @Override
    public void bindListeners() {}

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trains_course_hot;
    }

    @Override
    protected void initData() {
        super.initData();
        // The header is built and attached here, which needs iRecyclerView to be bound already.
        headerImg = new HeaderImg(getContext());
        iRecyclerView.addHeaderView(headerImg);

    }

    public BaseRecyclerAdapter createAdapter() {
        // Builds a new adapter on each call, and getAdapter delegates here.
        return new TrainCourseHotAdapter(getContext());
    }

    @Override
    public Object getRequestParams() {
        // Category id from the "cat_id" argument, or null when the fragment had no arguments.
        return catId;
    }

    @Override
    public ActivityDelegate getAdapter() {
        return createAdapter();
    }

    @Override
    public void onItemClick(int position, Object item, View v) {

    }

    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }
}

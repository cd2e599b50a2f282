/*
 * Lists new training courses under an advert banner. initView reads the category id and requests
 * ads, showBannerAds hands them to the HeaderImg that initData placed as the recycler header, and
 * getRequestParams returns the category id. TrainCourseNewAdapter renders the rows and is given
 * this fragment's presenter.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.TrainCourseNewAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.Ad;
import com.sylefen.ant.ui.mvp.presenter.CourseHomePresenter;
import com.sylefen.ant.ui.mvp.view.AdBannerView;
import com.sylefen.ant.ui.widget.header.HeaderImg;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;

public class TrainsCourseNewFragment extends BaseListFragment implements AdBannerView {
    private String catId;
    private HeaderImg headerImg;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private static TrainsCourseNewFragment instance;

    public CourseHomePresenter createPresenter() {
        return new CourseHomePresenter();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        System.gc();
        Bundle bundle = getArguments();
        // Without arguments, catId remains null and is returned as null by getRequestParams.
        if (bundle != null) {
            catId = bundle.getString("cat_id");
        }
        ((CourseHomePresenter) presenter).loadAds();
    }

    @Override
    public void showBannerAds(ArrayList<Ad> datas) {
        // Depends on initData having created headerImg before the banner ads arrive.
        headerImg.setAds(datas);
    }

    @Override
    public void bindListeners() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trains_course_new;
    }

    @Override
    protected void initData() {
        super.initData();
        // Creates the header and adds it to the bound recycler view, so the binding must already
        // have run.
        headerImg = new HeaderImg(getContext());
        iRecyclerView.addHeaderView(headerImg);

    }

    public BaseRecyclerAdapter createAdapter() {
        // Unlike the hot list, the adapter receives the presenter cast to CourseHomePresenter, so
        // this needs the presenter field to be set already. Each call builds a new adapter.
        return new TrainCourseNewAdapter(getContext(), (CourseHomePresenter) presenter);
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
    public void onItemClick(int position, Object item, View v) {

    }

    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }
}

/*
 * Shows the user's courses in a refreshable recycler list. On setup it reads an optional category
 * id from the fragment arguments, asks MineCoursePagePresenter to load, and returns that id
 * through getRequestParams. Tapping a row opens the article detail screen for that course.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ArticleDetailActivity;
import com.sylefen.ant.ui.adapter.MineCourseFragmentAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.Course;
import com.sylefen.ant.ui.mvp.presenter.MineCoursePagePresenter;
import com.sylefen.ant.ui.mvp.view.CouponView2;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class MineCourseFragment extends BaseListFragment implements CouponView2 {

    private  static MineCourseFragment instance;
    /**
     * Starts as an empty string so getRequestParams has a value when the fragment gets no
     * arguments.
     */
    private String catId = new String();
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @Override
    public void onLoadEmpty() {

    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getString returns null when the "cat_id" key is missing, so catId can become
            // null even though it started as an empty string.
            catId = bundle.getString("cat_id");
        }
        ((MineCoursePagePresenter) presenter).loadData();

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
        return R.layout.fragment_mine_course_fragment;
    }

    /**
     * Each call builds a new adapter, and nothing in this class keeps a reference to it.
     */
    public BaseRecyclerAdapter createAdapter() {
        return new MineCourseFragmentAdapter(getContext());
    }

    public MineCoursePagePresenter createPresenter() {
        return new MineCoursePagePresenter();
    }

    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }



    @Override
    public void onItemClick(int position, Object jt, View view) {
        // The clicked row's object is cast to Course, and only its course_id is passed to the
        // detail screen.
        Course my= (Course) jt;
        ActivityUtils.startActivity(getContext(),ArticleDetailActivity.class,new BundleBuilder().putString("course_id",my.course_id).getBundle());
    }
}

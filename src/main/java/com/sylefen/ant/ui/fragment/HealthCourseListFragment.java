/*
 * Lists HealthCourses for the category id passed as the "cat_id" argument. initView reads that id
 * before starting the HealthPresenter's load, and getParams hands the id back. Tapping a row opens
 * ArticleDetailActivity with only the tapped item's article_id in its bundle.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ArticleDetailActivity;
import com.sylefen.ant.ui.adapter.HealthCoursesAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.HealthCourses;
import com.sylefen.ant.ui.mvp.presenter.HealthPresenter;
import com.sylefen.ant.ui.mvp.view.QrCodeView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;

public class HealthCourseListFragment extends BaseListFragment<HealthPresenter> implements QrCodeView {
    /**
     * Empty until initView reads "cat_id". It becomes null if the arguments exist but lack that
     * key.
     */
    private String categoryId = new String();

    private static HealthCourseListFragment instance;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            categoryId = bundle.getString("cat_id");
        }
        // Called after categoryId is set, so getParams already returns the argument value.
        presenter.loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_course_list;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onItemClick(int position, Object data, View view) {

        // Items are HealthCourses because HealthCoursesAdapter supplies them.
        HealthCourses article = (HealthCourses) data;
        // Only "article_id" is put in the bundle; no title is passed here.
        ActivityUtils.startActivity(getContext(), ArticleDetailActivity.class,
                new BundleBuilder().putString("article_id", article.article_id)
                        .getBundle());
    }

    @Override
    public Object getParams() {
        return categoryId;
    }

    @Override
    public BasePresenter providePresenter() {
        return createPresenter();
    }

    public HealthPresenter createPresenter()
    {
        return new HealthPresenter();
    }

    @Override
    public ActivityDelegate provideAdapter() {
        return createAdapter();
    }

    /**
     * Each call builds a new HealthCoursesAdapter without the presenter.
     */
    public BaseRecyclerAdapter createAdapter() {
        return new HealthCoursesAdapter(getContext());
    }
}

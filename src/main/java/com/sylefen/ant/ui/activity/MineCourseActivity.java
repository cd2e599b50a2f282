/*
 * Lists the user's courses in a recycler list provided by BaseRecyclerActivity. createPresenter
 * and createAdapter supply a MineCourseListPresenter and a MineCourseAdapter. initThings calls the
 * presenter's init before loadData. Tapping an item opens ArticleDetailActivity with that course's
 * id and title. The request parameter passed on through getRequestParams is the keyword string.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.adapter.MineCourseAdapter;
import com.sylefen.ant.ui.mvp.presenter.MineCourseListPresenter;
import com.sylefen.ant.ui.mvp.view.HistoryView;
import com.sylefen.ant.ui.mvp.model.Course;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class MineCourseActivity extends BaseRecyclerActivity implements HistoryView {
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.iRecyclerView)
    IRecyclerView _IRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout _LayBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout _RefreshLayout;

    public MineCourseListPresenter newPresenter() {
        return new MineCourseListPresenter();
    }

    /**
     * Nothing in this class changes it, so getRequestParams always returns an empty string here.
     */
    private String keyword = new String();

    @Override
    public Object getRequestParams() {
        return keyword;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public ActivityDelegate createAdapter() {
        return newAdapter();
    }

    public BaseRecyclerAdapter newAdapter() {
        return new MineCourseAdapter(getContext());
    }

    @Override
    public void initListeners() {

    }

    /**
     * super.initThings runs first, then the presenter's init and only after that loadData, so
     * loading happens once the presenter is set up.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        ((MineCourseListPresenter) presenter).init();
        _TitleBar.setView(this);
        ((MineCourseListPresenter) presenter).loadData();
    }

    /**
     * Casts the item to Course, so the adapter's items must be Course instances; the course_id and
     * title go into the extras "course_id" and "article_title".
     */
    @Override
    public void onItemClick(int position, Object item, View holder) {
        ActivityUtils.startActivity(getContext(), ArticleDetailActivity.class, new BundleBuilder().putString("course_id", ((Course) item).course_id)
                .putString("article_title", ((Course) item).title).getBundle());
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_course;
    }
}

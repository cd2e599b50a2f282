/*
 * Shows training course topics that match a keyword from the launching intent, built on the shared
 * recycler screen with SearchTopicPresenter. initThings reads the keyword, starts a load and
 * subscribes to EventMessage events on RxBus. An event with code 58 and data "1" reloads the list.
 * getRequestParams returns the keyword string itself. Tapping a row opens TrainCourseNewsActivity
 * with that topic's zhuanti_id.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.SearchTrainCourseAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.model.SearchTrainCourse;
import com.sylefen.ant.ui.mvp.presenter.SearchTopicPresenter;
import com.sylefen.ant.ui.mvp.view.TeamMarkerView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;

/**
 * 搜索结果
 */

public class SearchTrainCourseActivity extends BaseRecyclerActivity implements TeamMarkerView {


    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     * keyword stays null when the intent has no extras, and getRequestParams then returns null.
     */
    private String keyword;
    private String extraText = new String();

    /**
     * The adapter is also kept in this field when newAdapter creates it and hands it to the base.
     */
    private SearchTrainCourseAdapter adapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search_train_course;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        Bundle bun = getIntent().getExtras();
        if (bun != null) {
            keyword = bun.getString("key");
        }

        ((SearchTopicPresenter) presenter).loadData();

        titleBar.setView(this);

        // The subscription is handed to the inherited addRxBus. Both conditions must hold to
        // reload, so code 58 with data "0" is ignored. Under RxJava rules, an error reaching the
        // handler is printed and ends the subscription.
        addRxBus(RxBus.getInstance()
                .toObservable(EventMessage.class)
                .subscribe(event -> {
                    // 收到类型 58 且内容为 "1" 的事件时刷新列表
                    if (event.code == 58 && "1".equals(event.data)) {
                        ((SearchTopicPresenter) presenter).loadData();
                    }
                }, Throwable::printStackTrace));
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public SearchTopicPresenter newPresenter() {
        return new SearchTopicPresenter();
    }

    @Override
    public ActivityDelegate createAdapter() {
        return newAdapter();
    }

    public BaseRecyclerAdapter newAdapter() {
        // The adapter receives the activity's support fragment manager along with the context.
        adapter = new SearchTrainCourseAdapter(getContext(), getSupportFragmentManager());
        return adapter;
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        // Rows must hold SearchTrainCourse objects, or this cast throws ClassCastException.
        SearchTrainCourse rs = (SearchTrainCourse) data;
        ActivityUtils.startActivity(getContext(), TrainCourseNewsActivity.class,
                new BundleBuilder()
                        .putString("zhuanti_id", rs.zhuanti_id)
                        .getBundle());
    }

    @Override
    public Object getRequestParams() {
        return keyword;
    }
}

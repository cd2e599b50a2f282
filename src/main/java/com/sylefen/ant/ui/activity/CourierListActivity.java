/*
 * Shows a list of couriers and returns the one the user picks. initThings asks the presenter to
 * load the list. Tapping an item puts its ship_name and ship_desc into a result intent under
 * "name" and "desc", sets RESULT_OK and closes the screen.
 */
package com.sylefen.ant.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.CourierListAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.model.CourierList;
import com.sylefen.ant.ui.mvp.presenter.CourierListPresenter;
import com.sylefen.ant.ui.mvp.view.CourseView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

/**
 * 快递列表
 */


public class CourierListActivity extends BaseRecyclerActivity implements CourseView
{

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * A new empty string, returned by getRequestParam and never reassigned in this class.
     */
    private String listKey = new String();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_courier_list;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        ((CourierListPresenter) presenter).loadData();
        titleBar.setView(this);
    }


    @Override
    public BasePresenter createPresenter() {
        return createCourierPresenter();
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return createCourierAdapter();
    }

    @Override
    public Object getRequestParam() {
        return listKey;
    }

    public CourierListPresenter createCourierPresenter()
    {
        return new CourierListPresenter();
    }

    public BaseRecyclerAdapter createCourierAdapter()
    {
        return new CourierListAdapter(getContext());
    }


    @Override
    public void initListeners() {

    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        // The tapped row's data is cast to CourierList; the caller reads the chosen courier back
        // from the "name" and "desc" extras.
        CourierList courier = ((CourierList) data);
        setResult(RESULT_OK, new Intent().putExtras(new BundleBuilder()
                .putString("name", courier.ship_name)
                .putString("desc",courier.ship_desc)
                .getBundle()));
        // finish closes the list right after the result is set, so a single tap both picks a
        // courier and returns it.
        finish();
    }
}

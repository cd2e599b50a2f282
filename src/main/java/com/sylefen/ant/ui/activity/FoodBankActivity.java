/*
 * Lists food bank entries through a FoodBankAdapter, with loading handled by a FoodsPresenter.
 * initThings runs the base setup, then triggers the first load and attaches the title bar.
 * categoryId is returned as the request parameter.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.FoodBankAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.presenter.FoodsPresenter;
import com.sylefen.ant.ui.mvp.view.ReportView;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.widget.TitleBar;

public class FoodBankActivity extends BaseRecyclerActivity implements ReportView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     * Nothing in this class assigns it after construction, so getRequestParams returns this
     * initial value.
     */
    private String categoryId = new String();


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_food_bank;
    }

    /**
     * Builds a new adapter on every call, and getAdapter forwards to it.
     */
    public BaseRecyclerAdapter createAdapter() {
        return new FoodBankAdapter(getContext());
    }

    @Override
    public Object getRequestParams() {
        return categoryId;
    }

    @Override
    public BasePresenter createPresenter() {
        return createBankPresenter();
    }

    @Override
    public ActivityDelegate getAdapter() {
        return createAdapter();
    }

    public FoodsPresenter createBankPresenter() {
        return new FoodsPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The base initialisation must finish before the presenter is asked to load.
        super.initThings(savedInstanceState);
        ((FoodsPresenter) presenter).loadData();
        titleBar.setView(this);

    }

    /**
     * Tapping an item does nothing on this screen.
     */
    @Override
    public void onItemClick(int position, Object item, View view) {

    }
}

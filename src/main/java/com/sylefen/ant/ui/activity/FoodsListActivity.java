/*
 * Lists the foods of one category. The category id and display name come from the intent extras,
 * and the name becomes the title when it is non-empty. The id is returned by getRequestParams, and
 * loading is driven by a FoodsListPresenter. Tapping an item opens FoodsDetailActivity with that
 * food's food_id under the "id" key, which is the key that screen reads.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.FoodAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.presenter.FoodsListPresenter;
import com.sylefen.ant.ui.mvp.view.CategoryView;
import com.sylefen.ant.ui.mvp.model.Food;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

/**
 * 食物列表
 *
 */
public class FoodsListActivity extends BaseRecyclerActivity implements CategoryView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Keeps its initial value when the activity starts without extras; otherwise initThings
     * replaces it.
     */
    private String categoryId = new String();



    @Override
    protected int provideContentViewId() {
        return R.layout.activity_foods_list;
    }

    public BaseRecyclerAdapter createAdapter() {
        return new FoodAdapter(getContext());
    }

    @Override
    public Object getRequestParams() {
        return categoryId;
    }

    @Override
    public BasePresenter createPresenter() {
        return createListPresenter();
    }

    @Override
    public ActivityDelegate getAdapter() {
        return createAdapter();
    }

    public FoodsListPresenter createListPresenter() {
        return new FoodsListPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String name = bundle.getString("name");
            // If the bundle has no "id" entry, categoryId becomes null.
            categoryId = bundle.getString("id");
            // An empty or missing name leaves the title bar's existing title unchanged.
            if (!TextUtils.isEmpty(name)) {
                titleBar.setTitle(name);
            }
        }
        ((FoodsListPresenter) presenter).loadData();

    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        // The item must be a Food; its food_id becomes the "id" extra.
        Food food = (Food) item;
        ActivityUtils.startActivity(getContext(), FoodsDetailActivity.class, new BundleBuilder()
                .putString("id", food.food_id)
                .getBundle());
    }
}

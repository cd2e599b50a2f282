/*
 * Shows an article list with a HeaderDiet header for ads, loaded through ArticlePresenter2.
 * initView requests both the list and the ads, and the presenter returns the ads through showAds.
 * The list request sends categoryId as its only parameter. getInstance keeps one shared fragment
 * in a static field, and onDestroy clears that field.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.NewDietFragmentAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.Ad;
import com.sylefen.ant.ui.mvp.presenter.ArticlePresenter2;
import com.sylefen.ant.ui.mvp.view.AdView2;
import com.sylefen.ant.ui.widget.header.HeaderDiet;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;

public class NewDietFragment extends BaseListFragment implements AdView2 {

    private static NewDietFragment instance;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    /**
     * Returned as the request parameter by getRequestParams; this class never reassigns it.
     */
    private String categoryId = new String();

    /**
     * Lazily creates one shared instance. Later calls return that same fragment until it is
     * destroyed.
     */
    public static NewDietFragment getInstance() {
        if (instance == null)
            instance = new NewDietFragment();
        return instance;
    }

    /**
     * Clears the shared reference only when it still points to this fragment. Destroying a
     * different instance therefore leaves the stored one in place.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        ((ArticlePresenter2) presenter).refresh();
        ((ArticlePresenter2) presenter).loadAds();

    }

    /**
     * Passes the ads to the header created in initData, so initData must have run first.
     */
    @Override
    public void showAds(ArrayList<Ad> ads) {
        headerView.setAds(ads);
    }


    @Override
    public void bindListeners() {

    }

    @Override
    public Object getRequestParams() {
        return categoryId;
    }

    /**
     * Each call builds a new NewDietFragmentAdapter through createAdapter.
     */
    @Override
    public ActivityDelegate provideAdapter() {
        return createAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_diet_fragment;
    }
    /**
     * Created and added as the list header in initData; showAds writes into it.
     */
    private HeaderDiet headerView;
    @Override
    protected void initData() {
        super.initData();
        headerView = new HeaderDiet(getContext());
        iRecyclerView.addHeaderView(headerView);
    }

    public ArticlePresenter2 createPresenter() {
        return new ArticlePresenter2();
    }


    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    public BaseRecyclerAdapter createAdapter() {
        return new NewDietFragmentAdapter(getContext());
    }

    @Override
    public void onItemClick(int position, Object item, View view) {

    }


}

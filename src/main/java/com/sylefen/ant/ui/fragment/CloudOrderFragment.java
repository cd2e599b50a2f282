/*
 * Shows a plain list of waybill entries from a MineCloudPresenter in a WayBillTwoAdapter, with no
 * search, no refresh listener and no event subscriptions. initView starts the single load, and the
 * back image closes the host screen through finishActivity.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.WayBillTwoAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.presenter.MineCloudPresenter;
import com.sylefen.ant.ui.mvp.view.OrderView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;

public class CloudOrderFragment extends BaseListFragment implements  OrderView {

    @BindView(R.id.image_back)
    ImageView imageback;
    private static CloudOrderFragment instance;

    private String searchKey;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_cloud_order;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public ActivityDelegate createAdapter() {
        return newAdapter();
    }


    public MineCloudPresenter newPresenter() {
        return new MineCloudPresenter();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        ((MineCloudPresenter) presenter).loadData();
    }

    public BaseRecyclerAdapter newAdapter() {
        return new WayBillTwoAdapter(getContext());
    }

    @Override
    public void initListeners() {
        // The back image is the only view that gets a listener on this screen.
        imageback.setOnClickListener(imgback -> finishActivity());
    }

    /**
     * Row taps do nothing; the list is view-only.
     */
    @Override
    public void onItemClick(int position, Object obj, View view) {
    }


    @Override
    public Object getRequestParams() {
        // searchKey is private and never assigned in this class, so this always returns null.
        return searchKey;
    }
}

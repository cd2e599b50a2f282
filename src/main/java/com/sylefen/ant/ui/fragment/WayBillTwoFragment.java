/*
 * Lists waybill entries through MineCloudPresenter2 and opens an order detail screen when one is
 * tapped. initView starts the first load, and each pull-to-refresh loads again and hides the
 * load-more footer. The presenter gets requestKey through getParams. A click sends the tapped
 * item's order_id with the fixed type "cloud".
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.MineOrderContentActivity;
import com.sylefen.ant.ui.adapter.WayBillTwoAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.WayBillTwo;
import com.sylefen.ant.ui.mvp.presenter.MineCloudPresenter2;
import com.sylefen.ant.ui.mvp.view.SettingsMarkerView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.footer.LoadMoreFooterView;

public class WayBillTwoFragment extends BaseListFragment implements SettingsMarkerView {
    private static WayBillTwoFragment instance;
    /**
     * Request key passed to the presenter by getParams; it starts empty and no method in this
     * class assigns it.
     */
    private String requestKey = new String();

    public BaseRecyclerAdapter createWayBillAdapter() {
        return new WayBillTwoAdapter(getContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_way_bill_two;
    }

    public MineCloudPresenter2 createWayBillPresenter() {
        return new MineCloudPresenter2();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        ((MineCloudPresenter2) presenter).loadData();
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter createPresenter() {
        return createWayBillPresenter();
    }

    @Override
    public Object getParams() {
        return this.requestKey;
    }

    @Override
    public ActivityDelegate createAdapter() {
        return createWayBillAdapter();
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        // Casts data to WayBillTwo, so the adapter's items must be of that type; the order id and
        // type go into the bundle for the detail screen.
        ActivityUtils.startActivity(getContext(), MineOrderContentActivity.class, new BundleBuilder()
                .putString("order_id",
                        ((WayBillTwo) data).order_id)
                .putString("type", "cloud")
                .getBundle());
    }

    @Override
    public void onRefresh() {
        ((MineCloudPresenter2) presenter).loadData();
        // The footer is hidden each time the list is refreshed, so a load-more status from an
        // earlier load is not left showing.
        footerView.setStatus(LoadMoreFooterView.Status.GONE);
    }
}

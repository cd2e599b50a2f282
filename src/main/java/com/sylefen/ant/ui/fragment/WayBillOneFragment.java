/*
 * Lists Order entries loaded by MineSendPresenter2 without any arguments; getParams returns an
 * empty string. A pull to refresh reloads the list and hides the inherited load-more footer.
 * Tapping a row opens MineOrderContentActivity with the order's id.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.MineOrderContentActivity;
import com.sylefen.ant.ui.adapter.WayBillOneFragmentAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.Order;
import com.sylefen.ant.ui.mvp.presenter.MineSendPresenter2;
import com.sylefen.ant.ui.mvp.view.GuideMarkerView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.footer.LoadMoreFooterView;

public class WayBillOneFragment extends BaseListFragment<MineSendPresenter2> implements GuideMarkerView {

    private String id = new String();

    private static WayBillOneFragment instance;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        presenter.loadData();
        // refreshData has an empty body, so this call has no effect.
        refreshData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_way_bill_one_fragment;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        // data must be an Order; only its order_id is passed.
        ActivityUtils.startActivity(getContext(), MineOrderContentActivity.class,
                new BundleBuilder().putString("order_id", ((Order) data).order_id)
                        .getBundle());
    }

    @Override
    public Object getParams() {
        return id;
    }

    @Override
    public BasePresenter providePresenter() {
        return createPresenter();
    }

    public MineSendPresenter2 createPresenter() {
        return new MineSendPresenter2();
    }

    @Override
    public ActivityDelegate provideAdapter() {
        return createAdapter();
    }

    public BaseRecyclerAdapter createAdapter() {
        return new WayBillOneFragmentAdapter(getContext());
    }

    /**
     * Overrides the base refresh. It starts a load and sets the inherited footerView to GONE.
     */
    @Override
    public void onRefresh() {
        presenter.loadData();
        footerView.setStatus(LoadMoreFooterView.Status.GONE);
    }

    private void refreshData()
    {

    }
}

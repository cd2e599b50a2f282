/*
 * Lists the user's orders in a swipe-to-refresh recycler, with data loaded by a MineSendPresenter.
 * initThings triggers the first load, onRefresh reloads, and a tapped row opens
 * MineOrderContentActivity for that order. getAdapter builds a MineOrderAdapter around the current
 * presenter, so the presenter has to exist before the adapter is requested.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.MineOrderAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.model.Order;
import com.sylefen.ant.ui.mvp.presenter.MineSendPresenter;
import com.sylefen.ant.ui.mvp.view.QuestionView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.footer.LoadMoreFooterView;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class MineOrderActivity extends BaseRecyclerActivity implements QuestionView {
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private MineOrderAdapter adapter;
    /**
     * Request parameter returned by getRequestParams; it stays an empty string, since nothing here
     * reassigns it.
     */
    private String listKey = new String();

    @Override
    public void onRefresh() {
        ((MineSendPresenter) presenter).loadData();
        // Hides the load-more footer after asking for a fresh load.
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);

    }

    private void initViews() {
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public ActivityDelegate getAdapter() {
        return createAdapter();
    }

    /**
     * Each call creates a new MineOrderAdapter and replaces the adapter field, handing it the
     * presenter cast to MineSendPresenter.
     */
    public BaseRecyclerAdapter createAdapter() {
        adapter = new MineOrderAdapter(getContext(), (MineSendPresenter) presenter);

        return adapter;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_order;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle bundle) {
        super.initThings(bundle);
        ((MineSendPresenter) presenter).loadData();
        _TitleBar.setView(this);
        initViews();
    }

    public MineSendPresenter newPresenter() {
        return new MineSendPresenter();
    }


    @Override
    public Object getRequestParams() {
        return listKey;
    }

    /**
     * Rows are Order objects; only order_id is passed, with no type extra, so
     * MineOrderContentActivity takes its send-info path.
     */
    @Override
    public void onItemClick(int position, Object item, View v) {
        ActivityUtils.startActivity(getContext(),
                MineOrderContentActivity.class,
                new BundleBuilder().putString("order_id", ((Order) item).order_id).getBundle());
    }
}

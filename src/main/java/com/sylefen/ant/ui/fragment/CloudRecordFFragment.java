/*
 * Shows a pull-to-refresh, searchable list of waybill records loaded by a
 * MineCloudTypeOnePresenter, using the inherited presenter and adapter fields directly. The
 * keyword field tracks the search box; getRequestParams copies it into searchKeyword and returns
 * it, and refresh or cancel reset it to empty. Rows are removed in answer to a bus message, and
 * tapping a row opens NewDetailsActivity with the order id and row position.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.NewDetailsActivity;
import com.sylefen.ant.ui.adapter.CloudRecordFAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.presenter.MineCloudTypeOnePresenter;
import com.sylefen.ant.ui.mvp.view.AddressView;
import com.sylefen.ant.ui.mvp.model.WayBillTwo;
import com.sylefen.ant.ui.widget.DeliverGoodsView;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.KeyboardUtil;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class CloudRecordFFragment extends BaseListFragment<MineCloudTypeOnePresenter> implements SwipeRefreshLayout.OnRefreshListener, AddressView {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.conditionHeaderView)
    DeliverGoodsView conditionHeaderView;

    private static CloudRecordFFragment instance = null;
    String keyword = "";
    private String searchKeyword = new String();
    String pendingKeyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cloud_record_f;
    }

    @Override
    public ActivityDelegate getAdapter() {
        return createAdapter();
    }

    public BaseRecyclerAdapter createAdapter() {
        // The adapter is built from the context alone; no presenter is handed to it here.
        return new CloudRecordFAdapter(getContext());
    }

    @Override
    public BasePresenter providePresenter() {
        return createDataModel();
    }

    public MineCloudTypeOnePresenter createDataModel() {
        return new MineCloudTypeOnePresenter();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        initRefreshLayout();
        presenter.loadData();

        // Only code 2055 messages whose text is exactly "1" act: data then holds a row index,
        // removed only while it is below the current row count; everything else is ignored and
        // errors are only printed.
        addSubscription(RxBus.getInstance().toObservable(EventMessage.class)
                .subscribe(n -> {
                    if (n.code == 2055) {
                        String extend = n.text;
                        if (!TextUtils.isEmpty(extend) && extend.equals("1")) {
                            int position = (int) n.data;
                            if (position < adapter.getData().size()) {
                                adapter.removeItem(position);
                            }
                        }
                    }
                }, n -> {
                    n.printStackTrace();
                }));
    }

    @Override
    public void onItemClick(int position, Object o, View view) {
        WayBillTwo wayBillTwo = (WayBillTwo) o;
        ActivityUtils.startActivity(getContext(),
                NewDetailsActivity.class,
                new BundleBuilder().putString("order_id", wayBillTwo.order_id)
                        .putInt("position", position)
                        .getBundle());
    }

    private void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    public void onRefresh() {
        // Clears the keyword and resets paging to page 1, so a pull shows the first page of the
        // unfiltered list.
        super.onRefresh();
        keyword = "";
        presenter.page = 1;
        presenter.loadData();
    }

    @Override
    public Object getRequestParams() {
        // Each call overwrites searchKeyword with the current keyword, so both hold the same text
        // afterwards; an empty string means no filter.
        searchKeyword = keyword;
        return searchKeyword;
    }

    @Override
    public void setListeners() {
        conditionHeaderView.getEditSearch().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                KeyboardUtil.hideKeyboard(conditionHeaderView.getEditSearch());
                // An empty keyword shows a message and returns false so the action is not
                // consumed; otherwise loading is shown and the list reloads.
                if (TextUtils.isEmpty(keyword)) {
                    show(R.string.search_content_cannot_be_empty);
                    return false;
                }
                showSearchLoading();
                searchKeyword = keyword;
                presenter.loadData();
                return true;
            }
        });
        conditionHeaderView.getEditSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keyword follows every edit, but a load starts only when the box becomes empty,
                // bringing back the unfiltered list.
                keyword = s.toString();
                if (TextUtils.isEmpty(keyword)) {
                    showSearchLoading();
                    presenter.loadData();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //取消搜索
        conditionHeaderView.getCanceltv().setOnClickListener(v -> {
            // Nothing happens when the keyword is already empty; otherwise setText("") also fires
            // onTextChanged with empty text, which shows loading and calls loadData itself.
            if (!TextUtils.isEmpty(keyword)) {
                showSearchLoading();
                keyword = "";
                conditionHeaderView.getEditSearch().setText("");
                presenter.loadData();
            }
        });
    }

    /**
     * The loading dialog closes by itself after 1000 ms through a Handler on the calling thread,
     * independent of when the load completes.
     */
    private void showSearchLoading() {
        DialogUtil.showLoading(getContext());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogUtil.dismissLoading();
            }
        }, 1000);
    }
}

/*
 * Shows a pull-to-refresh, searchable list of waybill records loaded by a ReturnGoodsPresenter,
 * whose loadData runs after setup, on refresh, on search and on bus messages. The keyword field is
 * the shared search state: the text watcher keeps it in step with the search box, getRequestParams
 * hands it out, and refresh or cancel reset it to empty. The row adapter gets both that presenter
 * and a lazily created ImageUploadPresenter attached to this fragment. Rows leave the list through
 * showTab or a bus message, and tapping a row opens NewDetailsActivity for that order.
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
import com.sylefen.ant.ui.mvp.crash.ImageUploadPresenter;
import com.sylefen.ant.ui.mvp.presenter.ReturnGoodsPresenter;
import com.sylefen.ant.ui.mvp.view.TabSwitchView;
import com.sylefen.ant.ui.mvp.view.LoginStateMarkerView;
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

public class CloudRecordFFFragment extends BaseListFragment<ReturnGoodsPresenter> implements SwipeRefreshLayout.OnRefreshListener, TabSwitchView, LoginStateMarkerView {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.conditionHeaderView)
    DeliverGoodsView conditionHeaderView;

    private static CloudRecordFFFragment instance = null;

    private String searchKeyword = new String();
    String keyword = "";
    CloudRecordFAdapter adapter3;
    /**
     * Second presenter, made on the first createAdapter call and reused afterwards, so creating
     * the adapter again never attaches another one.
     */
    private ImageUploadPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cloud_record_ff;
    }

    @Override
    public ActivityDelegate getAdapter() {
        return createAdapter();
    }

    public BaseRecyclerAdapter createAdapter() {
        if (presenter == null) {
            presenter = new ImageUploadPresenter();
            presenter.attachView(this);
            addInteract(presenter);
        }
        // CloudRecordFFFragment.super.presenter is the inherited ReturnGoodsPresenter; the new
        // adapter replaces adapter3, which showTab and the bus handler read.
        adapter3 = new CloudRecordFAdapter(getContext(), presenter, CloudRecordFFFragment.super.presenter);
        return adapter3;
    }

    @Override
    public void showTab(int position) {
        // Closes any dialog the adapter has open, then drops the row; a position at or past the
        // current row count is ignored, so a stale index cannot throw.
        if (null != adapter3.getDialog()) {
            adapter3.getDialog().dismiss();
        }
        if (position < adapter3.getData().size()) {
            adapter3.removeItem(position);
        }
    }

    public CloudRecordFAdapter getRecordAdapter() {
        return adapter3;
    }

    @Override
    public BasePresenter providePresenter() {
        return createDataModel();
    }

    public ReturnGoodsPresenter createDataModel() {
        return new ReturnGoodsPresenter();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        initRefreshLayout();
        CloudRecordFFFragment.super.presenter.loadData();

        // Code 70 reloads the list; code 2059 carries a row index in data and removes that row
        // while it is still in range; other codes are ignored and errors are only printed.
        addSubscription(RxBus.getInstance().toObservable(EventMessage.class)
                .subscribe(n -> {
                    if (n.code == 70) {
                        CloudRecordFFFragment.super.presenter.loadData();
                    } else if (n.code == 2059) {
                        int position = (int) n.data;
                        if (position < adapter3.getData().size()) {
                            adapter3.removeItem(position);
                        }
                    }
                }, n -> {
                    n.printStackTrace();
                }));
    }

    @Override
    public void onItemClick(int position, Object o, View view) {
        // Box and piece counts come from the first goods_list entry only, so a tapped record needs
        // at least one goods entry.
        WayBillTwo wayBillTwo = (WayBillTwo) o;
        ActivityUtils.startActivity(getContext(),
                NewDetailsActivity.class,
                new BundleBuilder().putString("order_id", wayBillTwo.order_id)
                        .putInt("position", position)
                        .putString("goods_box", String.valueOf(wayBillTwo.goods_list.get(0).xiang_num))
                        .putString("goods_num", String.valueOf(wayBillTwo.goods_list.get(0).num))
                        .putString("type", "2")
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
        // Clears the keyword and goes back to page 1, so the reload fetches the first page of the
        // unfiltered list.
        super.onRefresh();
        keyword = "";
        CloudRecordFFFragment.super.presenter.page = 1;
        CloudRecordFFFragment.super.presenter.loadData();
    }

    @Override
    public Object getRequestParams() {
        // Handed out as it stands, so the value is whatever the search box held at the call, and
        // empty after refresh or cancel.
        return keyword;
    }

    @Override
    public void setListeners() {
        conditionHeaderView.getEditSearch().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                KeyboardUtil.hideKeyboard(conditionHeaderView.getEditSearch());
                // An empty keyword shows a message and returns false, leaving the action
                // unconsumed; otherwise loading is shown and the list reloads with the typed text.
                if (TextUtils.isEmpty(keyword)) {
                    show(R.string.search_content_cannot_be_empty);
                    return false;
                }
                showSearchLoading();
                searchKeyword = keyword;
                CloudRecordFFFragment.super.presenter.loadData();
                return true;
            }
        });
        conditionHeaderView.getEditSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit copies the text into keyword, but only an emptied box triggers a
                // load, which restores the unfiltered list; typed text waits for the editor
                // action.
                keyword = s.toString();
                if (TextUtils.isEmpty(keyword)) {
                    showSearchLoading();
                    CloudRecordFFFragment.super.presenter.loadData();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //取消搜索
        conditionHeaderView.getCanceltv().setOnClickListener(v -> {
            // Runs even when the box is already empty; setText("") also fires onTextChanged with
            // empty text, which shows loading and calls loadData on its own.
            showSearchLoading();
            keyword = "";
            conditionHeaderView.getEditSearch().setText("");
            CloudRecordFFFragment.super.presenter.loadData();
        });
    }
    /**
     * The loading dialog closes 1000 ms later through a Handler on the calling thread, whether or
     * not the load has finished.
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

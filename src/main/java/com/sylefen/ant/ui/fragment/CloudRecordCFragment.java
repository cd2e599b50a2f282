/*
 * Shows a searchable, pull-to-refresh list of WayBillTwo rows, loaded by a
 * MineCloudTypeFourPresenter into a CloudRecordFragmentAdapter. initView starts the first load and
 * listens on RxBus for events that rewrite a row's return status or remove the row by index.
 * Search text lives in keyword, which getRequestParams returns directly. Submit, emptying the box,
 * cancel and pull refresh each trigger a reload, and all but refresh show a loading dialog on a
 * fixed timer.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.NewDetailsActivity;
import com.sylefen.ant.ui.adapter.CloudRecordFragmentAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.WayBillTwo;
import com.sylefen.ant.ui.mvp.presenter.MineCloudTypeFourPresenter;
import com.sylefen.ant.ui.mvp.view.MessageView;
import com.sylefen.ant.ui.widget.DeliverGoodsView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.KeyboardUtil;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.DialogUtil;

public class CloudRecordCFragment extends BaseListFragment implements SwipeRefreshLayout.OnRefreshListener, MessageView {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.conditionHeaderView)
    DeliverGoodsView conditionHeaderView;
    private static CloudRecordCFragment instance;

    private String searchKey;
    /**
     * Has no initial value, so it stays null until the first text change, cancel or refresh;
     * TextUtils.isEmpty treats that null as empty.
     */
    String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cloud_record_fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public ActivityDelegate createAdapter() {
        return newAdapter();
    }

    private void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * Clears keyword without clearing the box, resets the presenter to page 1 and reloads, so this
     * load sees an empty keyword.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        keyword = "";
        ((MineCloudTypeFourPresenter) presenter).page = 1;
        ((MineCloudTypeFourPresenter) presenter).loadData();
    }

    public MineCloudTypeFourPresenter newPresenter() {
        return new MineCloudTypeFourPresenter();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        initRefreshLayout();
        ((MineCloudTypeFourPresenter) presenter).loadData();

        // 2060: update the return status of the item at the given position; 2061: remove that item
        addSubscription(RxBus.getInstance().toObservable(EventMessage.class).subscribe(message -> {
            if (message.code == 2060){
                int position = (int) message.data;
                String status = message.text;
                // A position equal to or above the row count, like 4 with 4 rows, is ignored, so
                // get(position) is never asked for a row past the end.
                if (position >= adapter.getData().size()){
                    return;
                }
                WayBillTwo wayBill = (WayBillTwo) adapter.getData().get(position);
                // return_status takes the event text, and status_msg becomes the shared
                // express-return label whatever that text is.
                wayBill.return_status = status;
                wayBill.status_msg = getString(R.string.express_return);
                adapter.getRecyclerAdapter().notifyDataSetChanged();
            } else if (message.code == 2061){
                int position = (int) message.data;
                if (position >= adapter.getData().size()){
                    return;
                }
                // After the removal every row rebinds, and the items after the removed one move up
                // one index.
                adapter.removeItem(position);
                adapter.getRecyclerAdapter().notifyDataSetChanged();
            }
        }, Throwable::printStackTrace));
    }

    public BaseRecyclerAdapter newAdapter() {
        return new CloudRecordFragmentAdapter(getContext());
    }

    @Override
    public void initListeners() {
        // Submit with empty or null text shows a message and returns false; otherwise it records
        // searchKey, shows the dialog, reloads and consumes the action.
        conditionHeaderView.getEditSearch().setOnEditorActionListener((v, actionId, event) -> {
            KeyboardUtil.hideKeyboard(conditionHeaderView.getEditSearch());
            if (TextUtils.isEmpty(keyword)) {
                show(R.string.search_content_cannot_be_empty);
                return false;
            }
            searchKey = keyword;
            resetLoading();
            ((MineCloudTypeFourPresenter) presenter).loadData();
            return true;
        });

        conditionHeaderView.getEditSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text is stored on each change, so getRequestParams already returns unsubmitted
                // text; only a change to empty reloads at once.
                keyword = s.toString();
                if (TextUtils.isEmpty(keyword)) {
                    resetLoading();
                    ((MineCloudTypeFourPresenter) presenter).loadData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Cancel always reloads, even if the box was already empty.
        conditionHeaderView.getCanceltv().setOnClickListener(v -> {
            resetLoading();
            keyword = "";
            conditionHeaderView.getEditSearch().setText("");
            ((MineCloudTypeFourPresenter) presenter).loadData();
        });

    }

    @Override
    public void onItemClick(int position, Object obj, View view) {
        WayBillTwo wayBill = (WayBillTwo) obj;
        // Passes type "3" and the row's return_status with the order id and list index; that index
        // is the one the 2060 and 2061 events use to find a row.
        ActivityUtils.startActivity(getContext(), NewDetailsActivity.class, new BundleBuilder()
                .putString("order_id", wayBill.order_id)
                .putInt("position", position)
                .putString("type", "3")
                .putString("return_status", wayBill.return_status)
                .getBundle());
    }

    @Override
    public Object getRequestParams() {
        // Returns null before any text change, cancel or refresh has set keyword.
        return keyword;
    }


    /**
     * Dismissal is timed at 1000 ms rather than tied to the load, on a Handler for the calling
     * thread.
     */
    private void resetLoading() {
        DialogUtil.showLoading(getContext());
        new Handler().postDelayed(() -> DialogUtil.dismissLoading(), 1000);
    }


}

/*
 * Shows a searchable, pull-to-refresh list of CloudAfterSales rows, loaded by a
 * MineCloudSalePresenter into a CloudAfterSalesAdapter; the base list fragment gets both through
 * createPresenter and createAdapter. initView starts the first load and subscribes to RxBus events
 * that patch or drop a row by its list index. The search box keeps typed text in keyword, but only
 * a keyboard submit copies it into searchKey, and searchKey is what getRequestParams returns.
 * Submit, emptying the box and cancel each reload behind a loading dialog that closes on a fixed
 * timer.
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
import com.sylefen.ant.ui.adapter.CloudAfterSalesAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.CloudAfterSales;
import com.sylefen.ant.ui.mvp.presenter.MineCloudSalePresenter;
import com.sylefen.ant.ui.mvp.view.SettingsView;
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

public class CloudAfterSalesFragment extends BaseListFragment implements SwipeRefreshLayout.OnRefreshListener, SettingsView {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.conditionHeaderView)
    DeliverGoodsView conditionHeaderView;
    private static CloudAfterSalesFragment instance;
    /**
     * Last submitted search text; starts empty and changes only when a non-empty keyword is
     * submitted from the keyboard.
     */
    private String searchKey = new String();


    /**
     * Live contents of the search box, rewritten on every change by the text watcher below.
     */
    String keyword = "";

    Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cloud_after_sales;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public ActivityDelegate createAdapter() {
        return newAdapter();
    }

    /**
     * Sets the spinner colours and sends pull gestures to this fragment as the refresh listener;
     * skipped if refreshLayout is null.
     */
    private void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    public MineCloudSalePresenter newPresenter() {
        return new MineCloudSalePresenter();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        initRefreshLayout();

        ((MineCloudSalePresenter) presenter).loadData();

        // 2060: update the return status of the item at the given position; 2061: remove that item
        addSubscription(RxBus.getInstance().toObservable(EventMessage.class).subscribe(message -> {
            if (message.code == 2060){
                int position = (int) message.data;
                String status = message.text;
                // An index equal to or past the row count, such as 5 in a 5-row list, is ignored,
                // so get(position) is never asked for a row past the end.
                if (position >= adapter.getData().size()){
                    return;
                }
                CloudAfterSales afterSales = (CloudAfterSales) adapter.getData().get(position);
                afterSales.status = status;
                // The row's status becomes the event text, and state_msg becomes the shared
                // express-return label whatever that text is.
                afterSales.state_msg = getString(R.string.express_return);
                    adapter.getRecyclerAdapter().notifyDataSetChanged();
            } else if (message.code == 2061){
                int position = (int) message.data;
                if (position >= adapter.getData().size()){
                    return;
                }
                // A full notifyDataSetChanged follows the removal, so all rows rebind after the
                // later ones shift up one index.
                adapter.removeItem(position);
                adapter.getRecyclerAdapter().notifyDataSetChanged();
            }
        }, Throwable::printStackTrace));
    }

    public BaseRecyclerAdapter newAdapter() {
        return new CloudAfterSalesAdapter(getContext());
    }

    @Override
    public void initListeners() {
        // Keyboard submit hides the keyboard and refuses empty text with a message, returning
        // false so the action is not consumed; otherwise it fixes searchKey, reloads and returns
        // true.
        conditionHeaderView.getEditSearch().setOnEditorActionListener((v, actionId, event) -> {
            KeyboardUtil.hideKeyboard(conditionHeaderView.getEditSearch());
            if (TextUtils.isEmpty(keyword)) {
                show(R.string.search_content_cannot_be_empty);
                return false;
            }
            searchKey = keyword;
            resetLoading();
            ((MineCloudSalePresenter) presenter).loadData();
            return true;
        });

        conditionHeaderView.getEditSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text is only stored, and a search waits for submit; text that becomes
                // empty, as when the last character is deleted, reloads at once.
                keyword = s.toString();
                if (TextUtils.isEmpty(keyword)) {
                    resetLoading();
                    ((MineCloudSalePresenter) presenter).loadData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Cancel clears keyword and the box and reloads, with no check for whether there was text
        // to clear.
        conditionHeaderView.getCanceltv().setOnClickListener(v -> {
            resetLoading();
            keyword = "";
            conditionHeaderView.getEditSearch().setText("");
            ((MineCloudSalePresenter) presenter).loadData();
        });

    }

    @Override
    public void onItemClick(int position, Object obj, View view) {
        CloudAfterSales afterSales = (CloudAfterSales) obj;
        // The detail screen gets back_id as the order id, type "3", the current status and the
        // list index, the same index the 2060 and 2061 events use to find a row.
        ActivityUtils.startActivity(getContext(), NewDetailsActivity.class, new BundleBuilder()
                .putString("order_id", afterSales.back_id)
                .putInt("position", position)
                .putString("type", "3")
                .putString("return_status", afterSales.status)
                .getBundle());
    }

    @Override
    public Object getRequestParams() {
        // Returns searchKey rather than keyword, so a caller sees only submitted text, never text
        // still being typed.
        return searchKey;
    }

    /**
     * Shows the loading dialog and closes it 1000 ms later on a Handler of the calling thread,
     * whether or not the load has finished.
     */
    private void resetLoading() {
        DialogUtil.showLoading(getContext());
        new Handler().postDelayed(() -> DialogUtil.dismissLoading(), 1000);
    }

}

/*
 * Shows a searchable, pull-to-refresh list of WayBillTwo rows, loaded by a
 * MineCloudTypeThreePresenter into a CloudReCordCancelFragmentAdapter. getRequestParams copies the
 * live keyword into searchKey on every call, so whatever reads it sees the box's current text, or
 * an empty string after a pull refresh. A bus event tagged "3" drops a row by index. Each
 * search-driven reload shows a loading dialog that closes on a fixed timer.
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
import com.sylefen.ant.ui.adapter.CloudReCordCancelFragmentAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.WayBillTwo;
import com.sylefen.ant.ui.mvp.presenter.MineCloudTypeThreePresenter;
import com.sylefen.ant.ui.mvp.view.CouponView;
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

public class CloudReCordCancelFragment extends BaseListFragment implements SwipeRefreshLayout.OnRefreshListener, CouponView {

    @BindView(R.id.conditionHeaderView)
    DeliverGoodsView conditionHeaderView;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private static CloudReCordCancelFragment instance;

    /**
     * Mirror of keyword, rewritten on every getRequestParams call.
     */
    private String searchKey = new String();

    String keyword = "";
    String filter = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cloud_re_cord_cancel_fragment;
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
     * Clears keyword but not the box's text, puts the presenter back on page 1 and reloads, so
     * getRequestParams yields an empty string for this load.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        keyword = "";
        ((MineCloudTypeThreePresenter) presenter).page = 1;
        ((MineCloudTypeThreePresenter) presenter).loadData();
    }

    public MineCloudTypeThreePresenter newPresenter() {
        return new MineCloudTypeThreePresenter();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        initRefreshLayout();
        ((MineCloudTypeThreePresenter) presenter).loadData();
        // 2055 with value "3": remove the item at the given position
        addSubscription(RxBus.getInstance().toObservable(EventMessage.class).subscribe(message -> {
           if (message.code == 2055){
               String search = message.text;
               // TextUtils.isEmpty also covers a null text, so equals never runs on null.
               if (TextUtils.isEmpty(search))  return;
               if (!search.equals("3"))return;
                   int position = (int) message.data;
                   // An index equal to or past the size, such as 3 in a 3-row list, is ignored, so
                   // removeItem is never asked for a row past the end.
                   if (position >= adapter.getData().size())return;
                   adapter.removeItem(position);
           }
        }, Throwable::printStackTrace));
    }

    public BaseRecyclerAdapter newAdapter() {
        return new CloudReCordCancelFragmentAdapter(getContext());
    }

    @Override
    public void initListeners() {
        // Submit refuses empty text with a message and returns false; otherwise the dialog is
        // shown before searchKey is set and the load starts.
        conditionHeaderView.getEditSearch().setOnEditorActionListener((v, actionId, event) -> {
            KeyboardUtil.hideKeyboard(conditionHeaderView.getEditSearch());
            if (TextUtils.isEmpty(keyword)) {
                show(R.string.search_content_cannot_be_empty);
                return false;
            }
            resetLoading();
            searchKey = keyword;
            ((MineCloudTypeThreePresenter) presenter).loadData();
            return true;
        });

        conditionHeaderView.getEditSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change updates keyword, and getRequestParams reads it live, so any load
                // also uses half-typed text; emptying the box reloads at once.
                keyword = s.toString();
                if (TextUtils.isEmpty(keyword)) {
                    resetLoading();
                    ((MineCloudTypeThreePresenter) presenter).loadData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        conditionHeaderView.getCanceltv().setOnClickListener(v -> {
            // Cancel acts only when there is text to clear, so a tap on an empty box shows no
            // dialog and sends no load.
            if (!TextUtils.isEmpty(keyword)) {
                resetLoading();
                keyword = "";
                conditionHeaderView.getEditSearch().setText("");
                ((MineCloudTypeThreePresenter) presenter).loadData();
            }
        });

    }

    @Override
    public void onItemClick(int position, Object obj, View view) {
        WayBillTwo wayBill = (WayBillTwo) obj;
        // Opens the detail screen with only the order id and list index, without a type or return
        // status.
        ActivityUtils.startActivity(getContext(), NewDetailsActivity.class, new BundleBuilder()
                .putString("order_id", wayBill.order_id)
                .putInt("position", position)
                .getBundle());
    }

    @Override
    public Object getRequestParams() {
        // Copies keyword on each call, so the value returned is the latest keyword, not the last
        // submitted one.
        searchKey = keyword;
        return searchKey;
    }

    /**
     * The dialog shows now and closes 1000 ms later on a Handler of the calling thread, whether or
     * not loading has ended.
     */
    private void resetLoading() {
        DialogUtil.showLoading(getContext());
        new Handler().postDelayed(() -> DialogUtil.dismissLoading(), 1000);
    }

}

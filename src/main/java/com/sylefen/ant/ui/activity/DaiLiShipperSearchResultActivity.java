/*
 * Shows search results for agent shipping orders in a recycler list. initThings reads six search
 * criteria from the launching intent's extras, shows a loading dialog and asks
 * FilteredSalesPresenter to load data. The presenter gets the criteria back through
 * getRequestParams. A Handler closes the dialog one second later whatever state the load is in,
 * and tapping a row only shows a wait message.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.DaiLiShipperSearchAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.presenter.FilteredSalesPresenter;
import com.sylefen.ant.ui.mvp.view.RechargeView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.TitleBar;

/**
 * 代理映单搜索结果页面
 */
public class DaiLiShipperSearchResultActivity extends BaseRecyclerActivity implements RechargeView {



    @BindView(R.id.title_bar)
    TitleBar titleBar;

    private String type,code,getName,getPhone,sendName,sendPhone;
    //搜索条件
    @Override
    public Object getRequestParams() {
        // The criteria carry no keys, so each one's position in this array is its only meaning;
        // reordering it changes what is searched. Any extra absent from the intent, or all of them
        // when there are no extras, stays null here.
        return new String[]{type,code,getName,getPhone,sendName,sendPhone};
    }
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Only message 0, posted from initThings, closes the loading dialog. The Handler is
            // created as a field while the activity is built on the main thread, so this runs on
            // that thread.
            if (msg.what==0){
                DialogUtil.dismissLoading();
            }

            super.handleMessage(msg);
        }
    };

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public ActivityDelegate createAdapter() {
        return createSearchAdapter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        DialogUtil.showLoading(getContext());

        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            type = bundle.getString("type");
            code = bundle.getString("code");
            getName = bundle.getString("getName");
            getPhone = bundle.getString("getPhone");
            sendName = bundle.getString("sendName");
            sendPhone = bundle.getString("sendPhone");
        }


        ((FilteredSalesPresenter)presenter).loadData();


        // The dialog is closed on a fixed 1000 ms timer, not when the presenter answers.
        handler.sendEmptyMessageDelayed(0,1000);
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_dai_li_shipper_search;
    }

    public BaseRecyclerAdapter createSearchAdapter() {
        return new DaiLiShipperSearchAdapter(getContext());
    }

    public FilteredSalesPresenter newPresenter() {
        return new FilteredSalesPresenter();
    }
    @Override
    public void onItemClick(int position, Object o, View v) {
        ToastUtil.showToast(getContext(),getString(R.string.wait));
    }
}

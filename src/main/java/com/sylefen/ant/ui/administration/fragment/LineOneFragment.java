/*
 * Shows a pull-to-refresh list of the user's scanned sales entries, loaded through
 * SalesListPresenter. The first load starts in initViews. An RxBus event with code 2041 and text
 * "1" stores the scanned code from its extra field, resets to page 1 and reloads. The presenter
 * reads that code back through getRequestParams. Each result replaces the whole list and clears
 * the code; an empty result gets a no-data toast. Tapping a row serializes the entry to a string
 * and opens LookDetailsActivity with it.
 */
package com.sylefen.ant.ui.administration.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.LookDetailsActivity;
import com.sylefen.ant.ui.adapter.LineOneAdapter;
import com.sylefen.ant.ui.administration.agent.SalesListPresenter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.MeScannedInfo;
import com.sylefen.ant.ui.mvp.view.ScannedView;
import com.sylefen.ant.ui.widget.utils.OrmliteSaveUntil;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LineOneFragment extends BaseListFragment implements ScannedView {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private static LineOneFragment instance;
    /**
     * This is the filter returned to the presenter. It is null before any scan, set from a scan
     * event, and reset to "" after each delivered list.
     */
    private String scanNo;
    /**
     * The dialog is created only for a scan search; both result callbacks dismiss it when present.
     */
    Dialog loadingDialog = null;
    private String placeholder = new String();

    public SalesListPresenter newPresenter() {
        return new SalesListPresenter();
    }


    public BaseRecyclerAdapter createAdapter() {
        return new LineOneAdapter(getContext());
    }


    /**
     * 销售-我被扫到的
     */

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        ((SalesListPresenter) presenter).loadData();
        // The subscription is registered through presenter.subscribe. For example, code 2041 with
        // text "1" and extra "A17" sets scanNo to "A17" and reloads page 1. Any other code or text
        // is ignored.
        presenter.subscribe(RxBus.getInstance().toObservable(EventMessage.class)
                        .subscribe(eventMessage -> {
                                           if (eventMessage.code == 2041) {
                                               if(eventMessage.text.equals("1")){
                                                   //获取扫描的码
                                                   loadingDialog = DialogUtil.showLoadingText(getContext(),getString(R.string.in_search));
                                                   // The code is stored before loadData so that
                                                   // getRequestParams returns it for this request. The
                                                   // page is reset so the search starts from the first
                                                   // page.
                                                   scanNo = eventMessage.extra;
                                                   ((SalesListPresenter) presenter).page =1;
                                                   ((SalesListPresenter) presenter).loadData();
                                               }
                                           }
                                   },
                                Throwable::printStackTrace));

    }


    @Override
    public void showScannedList(List<MeScannedInfo.MeScannedLists> mList) {
      // The dialog is dismissed only if a scan search created it; ordinary loads leave it null.
      if(loadingDialog!=null)
          loadingDialog.dismiss();
        ((SalesListPresenter) presenter).page =1;
        // The code is cleared so that later loads return to the unfiltered list.
        scanNo="";
        // The adapter is cleared before setData, so each delivery replaces the list instead of
        // appending to it.
        adapter.clear();
        // The raw cast requires the presenter to deliver an ArrayList; any other List type would
        // throw ClassCastException here.
        adapter.setData((ArrayList) mList);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.clearAnimation();
        }
    }


    @Override
    public void hideRefresh() {
        if(loadingDialog!=null)
            loadingDialog.dismiss();
        // The no-data toast is shown every time this is called, whether or not a scan search was
        // running.
        ToastUtil.showToast(getContext(), getString(R.string.no_data));
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.clearAnimation();
        }
    }

    @Override
    public void onLoadEmpty() {

    }

    @Override
    public Object getRequestParams() {
        // The presenter reads this as its request parameter, so a search uses the scanned code.
        return scanNo;
    }


    @Override
    public BasePresenter getPresenter() {
        // Each call builds a new SalesListPresenter through newPresenter.
        return newPresenter();
    }

    @Override
    public void onItemClick(int position, Object t, View view) {
        final MeScannedInfo.MeScannedLists lists = (MeScannedInfo.MeScannedLists) t;
        String ss = null;
        try {
            // The entry is turned into a string that LookDetailsActivity receives as "ss", with
            // "type" set to "1". If serialization fails with an IOException, the user sees a toast
            // and no screen opens.
            ss = OrmliteSaveUntil.SceneList2String(lists);
            ActivityUtils.startActivity(getContext(), LookDetailsActivity.class, new BundleBuilder()
                    .putString("type", "1")
                    .putString("ss", ss)
                    .getBundle());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showToast(getContext(), getString(R.string.unable_details));
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_line_one;
    }

    @Override
    public ActivityDelegate getAdapter() {
        // Each call builds a new LineOneAdapter for the current context.
        return createAdapter();
    }
}

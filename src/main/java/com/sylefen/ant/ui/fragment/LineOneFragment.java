/*
 * Shows one tab of scanned records as a refreshable list and reloads it when a search event for
 * tab "1" arrives. On creation it asks the ScannedPresenter for data. Results come back through
 * showScannedList, or through hideRefresh when there is nothing to show, and both close the search
 * dialog and stop the refresh spinner. The search keyword lives in a field that getRequestParams
 * hands out; it is set when a search starts and cleared when a list arrives. Tapping a row
 * serializes it and opens the details screen tagged type "1".
 */
package com.sylefen.ant.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.LookDetailsActivity;
import com.sylefen.ant.ui.adapter.LineOneAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.MeScannedInfo;
import com.sylefen.ant.ui.mvp.presenter.ScannedPresenter;
import com.sylefen.ant.ui.mvp.view.ScannedView;
import com.sylefen.ant.ui.widget.utils.OrmliteSaveUntil;
import com.tellelia.http.BaseRecyclerAdapter;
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
    /**
     * Null until the first search event; only searches open this dialog, so every dismiss checks
     * for null first.
     */
    Dialog loadingDialog = null;
    private String placeholder = new String();
    /**
     * Null before any search, the event's extra text while a search runs, and empty once a list
     * has been shown.
     */
    private String searchKeyword;


    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new LineOneAdapter(getContext());
    }

    @Override
    protected void onInitView(View view, Bundle savedInstanceState) {
        super.onInitView(view, savedInstanceState);
        ((ScannedPresenter) presenter).loadData();
        // a search event (code 2041) aimed at this tab reloads the first page with the new keyword
        addSubscription(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            // Text "1" routes the event to this tab; LineTwoFragment listens for "2" on the same
            // code.
            if (eventMessage.code == 2041 && eventMessage.text.equals("1")) {
                loadingDialog = DialogUtil.showLoadingText(getContext(), getString(R.string.in_search));
                // Stored before the reload so that getRequestParams already returns the new
                // keyword when loadData runs, and the page is reset so results start from the
                // first page.
                searchKeyword = eventMessage.extra;
                ((ScannedPresenter) presenter).page = 1;
                ((ScannedPresenter) presenter).loadData();
            }
        }, Throwable::printStackTrace));
    }

    @Override
    public void showScannedList(List<MeScannedInfo.MeScannedLists> listArticles) {
        if (loadingDialog != null) loadingDialog.dismiss();
        ((ScannedPresenter) presenter).page = 1;
        // Clearing the keyword here means any later load without a new search event gets an empty
        // keyword from getRequestParams.
        searchKeyword = "";
        adapter.setData((ArrayList) listArticles);
        adapter.getRecyclerAdapter().notifyDataSetChanged();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.clearAnimation();
        }
    }

    @Override
    public void bindClickListeners() {

    }

    @Override
    public Object getRequestParams() {
        return searchKeyword;
    }

    private static LineOneFragment instance;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_line_one;
    }

    @Override
    public void hideRefresh() {
        if (loadingDialog != null) loadingDialog.dismiss();
        ToastUtil.showToast(getContext(), getString(R.string.no_data));
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.clearAnimation();
        }
    }

    @Override
    public ScannedPresenter createPresenter() {
        return new ScannedPresenter();
    }


    @Override
    public void onItemClick(int position, Object itemData, View view) {
        MeScannedInfo.MeScannedLists listArticles = (MeScannedInfo.MeScannedLists) itemData;
        try {
            // The row travels to LookDetailsActivity as a string under "ss"; if serializing throws
            // IOException, nothing opens and a toast explains why.
            String ss = OrmliteSaveUntil.SceneList2String(listArticles);
            ActivityUtils.startActivity(getContext(), LookDetailsActivity.class, new BundleBuilder().putString("type", "1").putString("ss", ss).getBundle());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showToast(getContext(), getString(R.string.unable_details));
        }
    }

}

/*
 * Loads the sales list ten rows per page, with an optional filters string taken from the view's
 * parameter. Filtered rows go to showScannedList as a search result. Unfiltered rows go to
 * onDataLoaded as a page of the ordinary list, and load-more stays on only for unfiltered full
 * pages. A missing reply or list hides the refresh spinner and turns off refresh and load-more.
 */
package com.sylefen.ant.ui.administration.agent;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sylefen.ant.ui.mvp.model.MeScannedInfo;
import com.sylefen.ant.ui.mvp.view.ScannedView;
import com.tellelia.base.presenter.ListPresenter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

public class SalesListPresenter extends ListPresenter<ScannedView> {
    /**
     * Filter text of the latest request. loadData sets it and onSuccess reads it again, so a newer
     * loadData call changes what an older reply sees.
     */
    String filters;

    @Override
    public void loadData() {
        // A null or empty parameter becomes an empty string, so the filters field is always sent.
        filters = (String) view.getParam();
        if (TextUtils.isEmpty(filters)) {
            filters = "";
        }
        HashMap<String , String >params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("rows", "10");
        params.put("filters", filters);

        OkHttpUtils.get().url("http://en.service-host.example/ServiceAPI/usercenter/" + "Manager.aspx?action=saleslistfrom")
                .params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                pageFailed();
                if (view == null) {
                    return;
                }
                view.hideRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                onSuccess(response, id);
            }

            public void onSuccess(String response, int id) {
                MeScannedInfo mScannedInfo = new Gson().fromJson(response, MeScannedInfo.class);
                // Pages of exactly 10 and of fewer than 10 are handled alike, except that a short
                // filtered page also disables pull-to-refresh. onDataLoaded always receives false
                // here. A list longer than 10 falls to the else branch.
                if ((mScannedInfo != null && mScannedInfo.lists != null && mScannedInfo.lists.size() == 10)) {
                    if (!TextUtils.isEmpty(filters)) {
                        if (view == null) {
                            return;
                        }
                        view.showScannedList(mScannedInfo.lists);
                    } else {
                        if (view == null) {
                            return;
                        }
                        view.onDataLoaded(mScannedInfo.lists, false);
                    }
                } else if (mScannedInfo != null && mScannedInfo.lists != null && mScannedInfo.lists.size() < 10) {
                    if (!TextUtils.isEmpty(filters)) {
                        if (view == null) {
                            return;
                        }
                        view.showScannedList(mScannedInfo.lists);
                        view.setRefreshEnabled(false);
                    } else {
                        if (view == null) {
                            return;
                        }
                        view.onDataLoaded(mScannedInfo.lists, false);
                    }
                } else {
                    if (view != null) {
                        view.hideRefresh();
                        view.setLoadMoreEnabled(false);
                        view.setRefreshEnabled(false);
                    }
                    return;
                }
                // Reached only through one of the data branches. Example: 10 rows with empty
                // filters enable load-more, while 10 filtered rows or 6 unfiltered rows do not.
                view.setRefreshing(false);
                view.setLoadMoreEnabled(TextUtils.isEmpty(filters) && mScannedInfo.lists.size() == 10);
            }

        });
    }

}

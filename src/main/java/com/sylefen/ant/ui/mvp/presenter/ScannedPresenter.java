/*
 * Loads the scanned-sales list ten rows at a time by calling the server directly with OkHttpUtils
 * instead of the shared service, then decides from the row count what to show and whether
 * load-more stays available. The filters string from the view selects between a search, shown
 * through showScannedList, and a plain listing, shown through showList. The filters field is
 * shared between loadPage and its callback. Failures go through pageFailed so the same page can be
 * retried.
 */
package com.sylefen.ant.ui.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sylefen.ant.ui.mvp.model.MeScannedInfo;
import com.sylefen.ant.ui.mvp.view.ScannedView;
import com.tellelia.base.presenter.ListPresenter;
import com.tellelia.utils.PreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

public class ScannedPresenter extends ListPresenter<ScannedView> {

    /**
     * Written at the start of each loadPage and read by the callback when the reply arrives, so a
     * newer loadPage changes what an older reply sees.
     */
    String filters;

    @Override
    public void loadPage() {
        filters = (String) view.getRequestParams();
        // Null and empty both become an empty string, which is sent as the filters parameter and
        // selects the plain-listing branches below.
        if (TextUtils.isEmpty(filters))
            filters = "";

        HashMap<String, String> paras = new HashMap<>();
        paras.put("page", String.valueOf(page));
        // This page size must match the checks in handleResponse, which treat exactly 10 rows as a
        // full page and fewer as the last one.
        paras.put("rows", "10");
        paras.put("filters", filters);
        // The base URL comes from stored preferences, so the request follows whatever server the
        // app is configured with.
        String url_head = PreferenceUtil.getBaseUrl(view.getContext());
        OkHttpUtils.get().url(url_head + "Manager.aspx?action=saleslistfrom")
                .params(paras).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the refresh indicator is hidden and the page goes back, so the next
                // load-more asks for the failed page again.
                if (view != null)
                    view.hideRefresh();
                pageFailed();
            }

            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            public void handleResponse(String response, int id) {
                MeScannedInfo meScannedInfo = new Gson().fromJson(response, MeScannedInfo.class);
                // A body that parses to null or carries no lists resets refresh and load-more and
                // shows nothing.
                if (meScannedInfo == null || meScannedInfo.lists == null) {
                    if (view != null) {
                        view.hideRefresh();
                        view.setRefreshing(false);
                        view.setLoadMoreVisible(false);
                    }
                    return;
                }
                //第一步，判断返回的数据是否是十行，是的话不管查询不查询，都正常赋值并通知adapter更新
                if (meScannedInfo.lists.size() == 10) {
                    //先判断是不是查询
                    if (!TextUtils.isEmpty(filters)) {
                        // Searches use showScannedList, plain listings showList with false.
                        if (view == null)
                            return;
                        view.showScannedList(meScannedInfo.lists);
                    } else {
                        if (view == null)
                            return;
                        view.showList(meScannedInfo.lists, false);
                    }
                } else if (meScannedInfo.lists.size() < 10) {
                    //第二步，数据少于十行就是最后一页
                    //判断是不是查询，是查询就把当前数据展示出来后再处理加载更多的问题
                    if (!TextUtils.isEmpty(filters)) {
                        if (view == null)
                            return;
                        // For example, a search returning 7 rows shows them and hides load-more,
                        // while a plain listing of 7 rows goes to showList and leaves load-more as
                        // it was.
                        view.showScannedList(meScannedInfo.lists);
                        view.setLoadMoreVisible(false);
                    } else {
                        if (view == null)
                            return;
                        view.showList(meScannedInfo.lists, false);
                    }
                } else {
                    //如果是大于十条那就不正常，要隐藏加载更多
                    //刷新状态变为正常
                    if (view == null)
                        return;
                    // The more-than-10 branch returns before the shared setRefreshing call at the
                    // end, so it resets all indicators itself.
                    view.hideRefresh();
                    view.setRefreshing(false);
                    view.setLoadMoreVisible(false);
                    return;
                }
                //刷新状态变为正常
                view.setRefreshing(false);
            }
        });
    }
}

/*
 * Loads pages of sales records for a scanned-list view, optionally filtered by a search string
 * taken from the view's parameter. Without a filter, results go through ListPresenter paging via
 * onDataLoaded. With a filter, the page replaces the shown list and load-more is turned off. Pages
 * hold 10 rows.
 */
package com.sylefen.ant.ui.administration.agent;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sylefen.ant.ui.mvp.model.MeScannedInfo;
import com.sylefen.ant.ui.mvp.view.ScannedListView;
import com.tellelia.base.presenter.ListPresenter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

public class SalesListPresenter2 extends ListPresenter<ScannedListView> {
    /**
     * Holds the filter of the latest loadData call. The callback reads this field, so a newer call
     * changes which branch an earlier pending response takes.
     */
    String filter;
    @Override
    public void loadData() {

        // The view parameter must be a String or null. Null becomes "" and is sent as an empty
        // filters value.
        filter = (String) view.getParam();
        // 如果没有搜索关键字字符串,则为空
        if(TextUtils.isEmpty(filter)){
            filter = "";
        }

        HashMap<String,String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("rows", "10");
        params.put("filters", filter);

        String url = "http://en.shop.example/ServiceAPI/usercenter/" +"Manager.aspx?action=saleslistto";
        OkHttpUtils.get().url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // pageFailed lets ListPresenter handle the failed page before the view's refresh
                // indicator is hidden.
                pageFailed();
                if(view == null) return;
                view.hideRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                MeScannedInfo meScannedInfo = new Gson().fromJson(response, MeScannedInfo.class);
                // Exactly 10 records marks a full page, so true is passed to keep paging; fewer
                // than 10 passes false.
                if(meScannedInfo != null && meScannedInfo.lists != null && meScannedInfo.lists.size() == 10){
                    if(!TextUtils.isEmpty(filter)){
                        // 搜索
                        if(view == null) return;
                        view.showScannedList(meScannedInfo.lists);
                        view.setLoadMoreEnabled(false);
                    }else{
                        // 没有搜索
                        if(view == null) return;
                        view.onDataLoaded(meScannedInfo.lists,true);
                    }

                }else if(meScannedInfo != null && meScannedInfo.lists != null && meScannedInfo.lists.size() < 10){
                    if(!TextUtils.isEmpty(filter)){
                        // 搜索
                        if(view == null) return;
                        view.showScannedList(meScannedInfo.lists);
                        view.setLoadMoreEnabled(false);
                    }else{
                        // 没有搜索
                        if(view == null) return;
                        view.onDataLoaded(meScannedInfo.lists,false);
                    }

                }else{
                    // A null result, a null list or more than 10 records all land here. This path
                    // clears every loading state and returns before the shared setRefreshing call.
                    if(view == null) return;
                    view.setLoadMoreEnabled(false);
                    view.setRefreshing(false);
                    view.hideRefresh();
                    return;
                }
                // Reached only after one of the two success branches; the view is non-null here
                // because each branch returned otherwise.
                view.setRefreshing(false);
            }
        });

    }

}

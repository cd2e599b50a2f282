/*
 * Loads pages of sales records for a WithdrawView, with no filters applied. The view's request
 * parameter picks the from or to endpoint, and the inherited page counter is sent with a fixed
 * size of ten. The parsed list goes to showList, and its length decides whether the view is told
 * that more pages exist.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.google.gson.Gson;
import com.sylefen.ant.ui.mvp.model.DaiLiShipper;
import com.sylefen.ant.ui.mvp.view.WithdrawView;
import com.tellelia.base.presenter.RefreshPresenter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class SalesListPresenter extends RefreshPresenter<WithdrawView> {

    @Override
    public void loadData() {
        // getRequestParams is compared with "1" by equals, so a null or non-string value falls
        // through to saleslistto.
        String url = "1".equals(view.getRequestParams())
                ? "http://k.appservice.example/ServiceAPI/usercenter/Manager.aspx?action=saleslistfrom"
                : "http://k.appservice.example/ServiceAPI/usercenter/Manager.aspx?action=saleslistto";

        OkHttpUtils.get()
                .url(url)
                .addParams("page", String.valueOf(page))
                .addParams("rows", String.valueOf(10))
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The view is touched only if still attached; pageFailed is reported
                        // regardless.
                        if (view != null) {
                            view.setRefreshing(false);
                        }
                        pageFailed();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseResponse(response, id);
                    }

                    public void parseResponse(String response, int i) {
                        // A detached view ends parsing before Gson runs, so a late response is
                        // dropped.
                        if (view == null) return;
                        Gson gson = new Gson();
                        DaiLiShipper code = gson.fromJson(response, DaiLiShipper.class);

                        // Gson returns null for an empty body, and this guard turns that into a
                        // null list instead of a NullPointerException.
                        List<DaiLiShipper.ListsBean> lists = code != null ? code.lists : null;
                        if (lists!=null){
                            view.showList(lists,true);
                        }
                        // Ten rows means another page may exist: 10 gives hasMore true, while 4
                        // rows or a null list gives false.
                        if (code==null||lists==null||lists.size()<10){
                            view.setRefreshing(false);
                            view.setHasMore(false);
                        }else{
                            view.setRefreshing(false);
                            view.setHasMore(true);
                        }
                    }
        });
    }
}

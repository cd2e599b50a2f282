/*
 * Fetches pages of the customer list from the Manager service for a ShipmentView, and separately
 * looks up an agent by code or name. loadData sends the page counter inherited from
 * RefreshPresenter with a fixed size of ten and an empty query key. Its callback parses the body
 * with Gson and sets the view's refresh and has-more flags from the number of items returned.
 * queryAgents runs on its own and passes its parsed result straight to showShipment.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.google.gson.Gson;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.DailiShipToment;
import com.sylefen.ant.ui.mvp.model.DailiShipment;
import com.sylefen.ant.ui.mvp.view.ShipmentView;
import com.tellelia.base.presenter.RefreshPresenter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CustomerListPresenter extends RefreshPresenter<ShipmentView> {
    @Override
    public void loadData() {
        String url2 = "http://k.appservice.example/ServiceAPI/usercenter/Manager.aspx?action=getcustomerlist";
        Map<String, String> params = new HashMap<String, String>();
        // page comes from RefreshPresenter; rows is fixed at 10, and the has-more test below
        // compares against the same number, so the two must change together.
        params.put("page", String.valueOf(page));
        params.put("rows", "10");
        params.put("QueryKey", "");
        OkHttpUtils.get()
                .url(url2)
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a failed request the view is asked to refresh its shipment display, and the
                // base class is notified through pageFailed.
                view.refreshShipment();
                pageFailed();
            }

            @Override
            public void onResponse(String response, int id) {
                parseResponse(response, id);
            }

            public void parseResponse(String response, int i) {

                Gson gson = new Gson();
                DailiShipment data = gson.fromJson(response, DailiShipment.class);

                // A body without an items array skips the list update and falls through to stop
                // refreshing with no more pages.
                if (data.items != null) {
                    ArrayList<DailiShipment.Items> items = (ArrayList<DailiShipment.Items>) data.items;
                    // An empty page leaves the list as it is rather than pushing zero rows.
                    if (items.size() != 0)
                        view.showList(items, false);

                    // A full page means another may follow: 10 items gives hasMore true, while 7
                    // items or 0 items gives false.
                    if (items == null || items.size() < 10) {
                        view.setRefreshing(false);
                        view.setHasMore(false);
                    } else {
                        view.setRefreshing(false);
                        view.setHasMore(true);
                    }
                    return;
                }
                view.setRefreshing(false);
                view.setHasMore(false);
            }
        });
    }
    /**
     * Queries the agent endpoint with k sent as CodeOrName. A network failure shows the net_error
     * string, and a successful body is passed to showShipment as parsed, without a status check.
     */
    public void queryAgents(String k){
        String urlAgent = "http://k.appservice.example/ServiceAPI/usercenter/Manager.aspx?action=queryagent";
        Map<String, String> params = new HashMap<String, String>();
        params.put("CodeOrName", k);
        OkHttpUtils.get()
                .url(urlAgent)
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.toast(R.string.net_error);
            }

            @Override
            public void onResponse(String response, int id) {
                parseResponse(response, id);
            }

            public void parseResponse(String response, int i) {

                Gson gson = new Gson();
                DailiShipToment data = gson.fromJson(response, DailiShipToment.class);
                view.showShipment(data);
            }
        });
    }

}

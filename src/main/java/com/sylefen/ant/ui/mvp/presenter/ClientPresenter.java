/*
 * Backs a client screen with three independent requests: express delivery details through the
 * shared service, a keyword-filtered and paged client list fetched directly over HTTP and parsed
 * by hand, and an order submission that reports the server message. The client-list path parses
 * the reply as JSON, stops without calling the view when the total is zero, and otherwise decodes
 * the datas array into Client objects with Gson. The client-list callbacks check that the view is
 * still attached, since replies can arrive after the screen is gone.
 */
package com.sylefen.ant.ui.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylefen.ant.ui.mvp.model.Client;
import com.sylefen.ant.ui.mvp.model.ExpressDelivery;
import com.sylefen.ant.ui.mvp.view.ExpressListView;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ToastUtil;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户列表
 */
public class ClientPresenter extends BasePresenter<ExpressListView> {


    public void loadExpress() {

        // The data is cast to ExpressDelivery, so this service call must deliver that type.
        request(NetEngine.getService().getExpress(), (data, msg, type) -> {
            view.showExpressDetail((ExpressDelivery) data);
            return false;

        });
    }

    /**
     * keyword and page are sent as the query parameters k and p.
     */
    public void loadClients(String keyword, String page) {
        OkHttpUtils.get()
                .url("https://api.service.example/User/Kehu/index")
                .addParams("k", keyword)
                .addParams("p", page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // When the view is still attached, the error is shown as a toast.
                        if (view == null) {
                            return;
                        }
                        ToastUtil.showToast(view.getContext(), e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    private void handleResponse(String response, int id) {
                        if (view == null) {
                            return;
                        }

                        JSONObject o = null;
                        try {
                            o = new JSONObject(response);

                            String status = o.getString("status");
                            String info = o.getString("info");
                            // All four keys are required. A missing key throws JSONException, and
                            // the error is shown as a toast.
                            String datas = o.getString("datas");
                            String total = o.getString("total");
                            // An empty total skips the zero check. A total of "0" returns here
                            // without calling the view, so the screen keeps whatever it already
                            // shows. A non-numeric total throws NumberFormatException, which the
                            // JSONException handler does not catch.
                            if (!TextUtils.isEmpty(total)) {

                                int mTotal = Integer.parseInt(total);
                                if (mTotal == 0) {
                                    return;
                                }
                            }


                            if (!TextUtils.isEmpty(response)) {

                                Gson gson = new Gson();
                                // The datas field holds a JSON array as text. The TypeToken keeps
                                // the List<Client> element type that erasure would otherwise lose,
                                // so Gson builds Client objects rather than maps.
                                List<Client> clients = gson.fromJson(datas, new TypeToken<List<Client>>() {
                                }.getType());
                                if (view != null){
                                    view.showClients(clients);
                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (view != null) {
                                ToastUtil.showToast(view.getContext(), e.toString());
                            }
                        }


                    }
                });
    }


    public void submitOrder(HashMap<String, String> map) {
        // The trailing true is passed on to the inherited request. The callback toasts the server
        // message and then tells the view there are no clients.
        request(NetEngine.getService().getOrder(map), new DataCallback<String>() {
            @Override
            public boolean onAcceptData(String data, String msg, int type) {

                ToastUtil.showToast(view.getContext(), msg);
                view.showNoClients();

                return false;
            }
        },true);
    }
}

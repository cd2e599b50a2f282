/*
 * Serves a DeliveryView with goods, customer pages and courier details. loadCloudToGoods and
 * loadCourier go through the base request helper and cast the result. loadCustomers sends a GET
 * with key and page and parses the reply itself. It reads status, info, datas and total as
 * strings, decodes datas with Gson into a list of Client, and passes the list and total to
 * showClients.
 */
package com.sylefen.ant.ui.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylefen.ant.ui.mvp.model.Client;
import com.sylefen.ant.ui.mvp.model.DeliveryDetails;
import com.sylefen.ant.ui.mvp.model.HasGoods;
import com.sylefen.ant.ui.mvp.view.DeliveryView;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerPresenter extends BasePresenter<DeliveryView> {

    public void loadCloudToGoods() {
        request(NetEngine.getService().getCloudToGoods(), new DataCallback() {
            @Override
            public boolean onAcceptData(Object obj, String msg, int code) {
                HasGoods hasGoods = (HasGoods) obj;
                view.showGoods(hasGoods);
                return false;
            }
        });
    }

    public void loadCustomers(String key, String page){
            // The page number is sent as the string the caller gives.
            OkHttpUtils.get().url("https://api.backend.example/User/Kehu/index")
                    .addParams("k", key)
                    .addParams("p", page)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    // A reply that arrives while no view is set is dropped.
                    if (view == null) {
                        return;
                    }
                    try {
                        JSONObject result = new JSONObject(response);
                        String status = result.getString("status");
                        String info = result.getString("info");
                        // Each getString throws JSONException when its key is missing; the catch
                        // below only prints it, so the view gets nothing in that case.
                        String datas = result.getString("datas");
                        String total_str = result.getString("total");
                        int total = 0;
                        // An empty total leaves the count at 0, and a total of "12" gives 12.
                        if (!TextUtils.isEmpty(total_str)) {
                            total = Integer.parseInt(total_str);
                        }
                        if (!TextUtils.isEmpty(response)) {
                            // datas holds a JSON array string; the anonymous TypeToken keeps the
                            // List<Client> element type for Gson.
                            List<Client> clientList = new Gson().fromJson(datas, new TypeToken<List<Client>>() {
                            }.getType());
                            if (view != null) {
                                view.showClients(clientList, total);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
    }

    public void loadCourier(){
        // Lambda form of DataCallback; casts the result to DeliveryDetails before showing it.
        request(NetEngine.getService().getCourier(), (obj, msg, code) -> {
            DeliveryDetails deliveryDetails = (DeliveryDetails) obj;
            view.showDelivery(deliveryDetails);
            return false;
        });
    }
}

/*
 * Handles delivery actions: loading express delivery details, requesting moveHome with an id, an
 * address id and num, and posting an order form directly over HTTP. The first two go through the
 * shared service and pass their data or message to the view. The order post parses the JSON reply
 * itself and shows its status and info fields.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.ExpressDelivery;
import com.sylefen.ant.ui.mvp.view.ExpressView2;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快递到仓的状态
 */
public class DeliveryPresenter extends BasePresenter<ExpressView2> {


    public void loadExpress() {

        fetch(NetEngine.getService().getExpress(), new DataCallback<ExpressDelivery>() {
            @Override
            public boolean onAcceptData(ExpressDelivery data, String msg, int type) {
                view.showExpressDelivery(data);

                return false;
            }
        });
    }


    /**
     * 快递
     */
    public void moveHome2(String id, String addressId, String num) {
        fetch(NetEngine.getService().moveHome(id, addressId, num), new DataCallback<String>() {
            @Override
            public boolean onAcceptData(String data, String msg, int type) {

                view.showExpressNumber(msg);
                return false;
            }
        });
    }

    /**
     * 提交订单
     */

    public void submitDeliveryOrder(String kehuId, String name, String mobile, String provinceId, String cityId, String address, String goods, String rmark) {
        // All eight fields are sent as form parameters of a POST to a fixed endpoint, not one
        // built from the stored base URL.
        OkHttpUtils.post()
                .url("https://api.service.example/User/Depot/order")
                .addParams("kehu_id", kehuId)
                .addParams("name", name)
                .addParams("mobile", mobile)
                .addParams("province_id", provinceId)
                .addParams("city_id", cityId)
                .addParams("address", address)
                .addParams("goods", goods)
                .addParams("rmark", rmark)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    private void handleResponse(String response, int id) {
                        try {
                            // Both status and info are required. A missing key or a non-JSON body
                            // throws JSONException, which is only logged, so the view gets no
                            // callback in that case.
                            JSONObject o = new JSONObject(response);
                            String status = o.getString("status");
                            String info = o.getString("info");
                            // Status is passed as the raw string from the reply, so the view
                            // decides what counts as success.
                            view.showExpressStatus(status, info);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


}

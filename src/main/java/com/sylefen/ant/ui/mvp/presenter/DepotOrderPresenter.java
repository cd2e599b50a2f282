/*
 * Drives a PaymentView through depot and order calls. loadUserPwd and loadInfoData use the base
 * request helper. editDepot, createOrder and createOrderDetailed post forms directly and read
 * status and info from the JSON reply. Every direct callback checks the view for null before using
 * it, so a reply that arrives with no view set is dropped. A reply that fails to parse as JSON is
 * only printed, and the view hears nothing.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.google.gson.Gson;
import com.sylefen.ant.ui.mvp.model.InfoDataEntity;
import com.sylefen.ant.ui.mvp.model.PayMoneys;
import com.sylefen.ant.ui.mvp.model.UserPwdEntity;
import com.sylefen.ant.ui.mvp.view.PaymentView;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class DepotOrderPresenter extends BasePresenter<PaymentView> {

    public void loadUserPwd() {
        request(NetEngine.getService().getUserPwd(), new DataCallback() {
            @Override
            public boolean onAcceptData(Object result, String msg, int code) {
                // Casts the result, so the service call must yield a UserPwdEntity.
                UserPwdEntity userPwdEntity = (UserPwdEntity) result;
                view.showUserPwd(userPwdEntity);
                return false;
            }
        });
    }

    public void loadInfoData(String key){
        request(NetEngine.getService().getInfoData(key), new DataCallback() {
            @Override
            public boolean onAcceptData(Object result, String msg, int code) {
                InfoDataEntity infoDataEntity = (InfoDataEntity) result;
                // A null result shows nothing; otherwise its data field goes to showError.
                if (infoDataEntity != null) {
                    view.showError(infoDataEntity.data);
                }
                return false;
            }
        });
    }

    public void editDepot(String toCustomerId, String goods, String toUserName) {
        // Builds an OkHttpUtils around NetEngine's client instead of calling the static post()
        // used by the other posts here, so this request runs on that client.
        OkHttpUtils okHttpUtils = new OkHttpUtils(NetEngine.getClient());
        okHttpUtils.post().url("https://api.backend.example/User/Depot/edit_depot")
                .addParams("to_customer_id", toCustomerId)
                .addParams("goods", goods)
                .addParams("to_user_name", toUserName)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (view != null) {
                    // A transport failure shows the exception message.
                    view.showMessage(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject persons = new JSONObject(response);
                    String status = persons.getString("status");
                    String info = persons.getString("info");
                    if (view != null) {
                        // Status and info are passed to the view as the server returned them.
                        view.showNotice(status, info);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * address is sent as ship_id. Transport errors are shown as a message.
     */
    public void createOrder(String proId, String goods, String getFee, String address) {
        OkHttpUtils.post().url("https://api.backend.example/User/Depot/order2")
                .addParams("pro_id", proId)
                .addParams("goods", goods)
                .addParams("get_fee", getFee)
                .addParams("ship_id", address)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (view != null) {
                    view.showMessage(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject persons = new JSONObject(response);
                    String status = persons.getString("status");
                    String info = persons.getString("info");
                    // Status "0" shows info as a message. Any other status reads datas and decodes
                    // it into PayMoneys. If datas is missing, the JSONException is printed and
                    // nothing is shown.
                    if (status.equals("0")) {
                        if (view != null) {
                            view.showMessage(info);
                        }
                    } else {
                        String datas = persons.getString("datas");
                        PayMoneys payMoneys = new Gson().fromJson(datas, PayMoneys.class);
                        if (view != null) {
                            view.showPayMoneys(payMoneys);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts the full order form to the same endpoint as createOrder; all twelve fields are
     * strings, each sent under its own key.
     */
    public void createOrderDetailed(String kehu_id, String name, String mobile, String province_id, String city_id, String address,
                                    String goods, String rmark, String ship_id, String fa_name, String fa_mobile, String agent_code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("kehu_id", kehu_id);
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("province_id", province_id);
        params.put("city_id", city_id);
        params.put("address", address);
        params.put("goods", goods);
        params.put("rmark", rmark);
        params.put("ship_id", ship_id);
        params.put("fa_name", fa_name);
        params.put("fa_mobile", fa_mobile);
        params.put("agent_code", agent_code);
        OkHttpUtils.post().url("https://api.backend.example/User/Depot/order2")
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (view != null) {
                    // A transport failure clears the input instead of showing a message, unlike
                    // the other posts here.
                    view.clearInput();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject persons = new JSONObject(response);
                    String status = persons.getString("status");
                    String info = persons.getString("info");
                    if (view != null) {
                        // The reply is not split on status here; the view gets both values and
                        // chooses what to show.
                        view.showPayResult(status, info);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

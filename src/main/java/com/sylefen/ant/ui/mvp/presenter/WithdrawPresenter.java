/*
 * Loads pay information for a pay type and sends a withdrawal amount with a direct OkHttp GET, for
 * a WxLoginView. loadPayInfo casts the data to wx and passes it to showWxLogin. withdrawWx parses
 * the raw JSON reply and passes its status and info strings to showBindResult without judging the
 * status itself.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.wx;
import com.sylefen.ant.ui.mvp.view.WxLoginView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.DialogUtil;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawPresenter extends BasePresenter<WxLoginView> {

    public void loadPayInfo(String paytype) {
        subscribe(NetEngine.getService().getPayInfo(paytype), (data, msg, status) -> {
            wx entry2 = (wx) data;
            view.showWxLogin(entry2);
            return false;
        });
    }

    public void withdrawWx(String money) {
        OkHttpUtils.get().url("https://api.service.example/User/UserAmount/wx_tixian")
                .addParams("money", money)

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        // A transport error returns early if the view is detached; otherwise it
                        // closes the loading dialog and hands the exception to onNetError.
                        if (view == null) return;
                        DialogUtil.dismissLoading();
                        onNetError(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    private void handleResponse(String response, int id) {

                        if (view == null) return;
                        JSONObject responseJson;
                        try {
                            responseJson = new JSONObject(response);
                            // Both status and info must be present: getString throws on either
                            // missing key, and the catch only logs, so the view gets no result.
                            String state = responseJson.getString("status");
                            final String result = responseJson.getString("info");
                            if (view != null)
                                view.showBindResult(state, result);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                });

    }
}

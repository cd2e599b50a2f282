/*
 * Lists messages in category "2", opens single notices, deletes messages and marks a type as read.
 * Opening a notice and a parsed read response both end in checkNewsCount, which queries getAllNews
 * and posts event 2006 on the RxBus when the system count is null, "0" or empty. markRead bypasses
 * the NetEngine service and sends a direct OkHttp GET. It reads "status" and "info" from the raw
 * JSON and hands them to showRegisterResult. A successful delete is reported through
 * onRegisterSuccess.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.AllNews;
import com.sylefen.ant.ui.mvp.view.RegisterView;
import com.tellelia.base.presenter.ListPresenter;
import com.tellelia.common.net.ResponseCallback;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderMsgPresenter extends ListPresenter<RegisterView> {

    @Override
    public void loadData() {

        // Requests category "2" for the current inherited page value.
        loadList(NetEngine.getService().getMsg("2", page), true);
    }

    public void loadNoticeContent(String id) {
        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // The count check starts only after the notice content has been accepted.
                checkNewsCount();
                return false;
            }
        };
        request(NetEngine.getService().getNoticeContent(id, page), responseCallback);
    }

    private void checkNewsCount() {
        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // For example, num "" posts event 2006, while "5" posts nothing.
                String s = ((AllNews) data).xitong_num.num;
                if (s == null || s.equals("0") || s.equals(""))
                    RxBus.getInstance().post(new EventMessage(2006, ""));
                return false;
            }
        };
        request(NetEngine.getService().getAllNews(), responseCallback);

    }

    public void deleteMsg(String id) {
        request(NetEngine.getService().setDel(id), new ResponseCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // A successful delete is reported through onRegisterSuccess, and the response
                // content is ignored.
                view.onRegisterSuccess();
                return false;
            }
        });
    }

    /**
     * Marks messages of the given type as read with a direct OkHttp GET. A transport failure
     * reaches the view as a failed result.
     */
    public void markRead(String type) {
        // The type goes as a query parameter. This callback runs outside the request helper, so no
        // subscription is registered and view must be null-checked by hand.
        OkHttpUtils
                .get()
                .url("https://api.backend.example/User/Message/set_read")
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        if (view != null) {
                            // The status is passed as the string "0", in the same String form that
                            // handleResponse reads from "status", with the net_error text as info.
                            view.showRegisterResult("0", view.getContext().getString(R.string.net_error));
                        }
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    private void handleResponse(String result, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // getString coerces a numeric status, so 1 becomes "1" and the view
                            // always gets a String. A missing key throws JSONException, which is
                            // only logged, and then nothing reaches the view.
                            String status = jsonObject.getString("status");
                            String info = jsonObject.getString("info");
                            if (view != null) {
                                view.showRegisterResult(status, info);
                                // Counts are rechecked only after a parsed response while the view
                                // is present; the onError path never reaches this.
                                checkNewsCount();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }
}

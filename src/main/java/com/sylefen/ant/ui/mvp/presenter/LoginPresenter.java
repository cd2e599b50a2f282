/*
 * Handles login through three direct OkHttpUtils calls and one shared-service request. login posts
 * the credentials, and loadLoginInfo checks the current login, both against the base URL kept in
 * preferences. loadAgent fetches data from a fixed endpoint. Replies are parsed with Gson, and
 * with org.json in loadAgent, then reach the view only if it is still attached. login and
 * loadLoginInfo call view.getContext() before sending, so a view must be attached at call time.
 */
package com.sylefen.ant.ui.mvp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.sylefen.ant.ui.mvp.view.AgentLoginView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.PreferenceUtil;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<AgentLoginView> {

    public void changePassword(String uid) {
        // Sent without a callback, so nothing in this presenter reacts to the result.
        request(NetEngine.getService().changePsw(uid));
    }

    //登录请求
    public void login(String code, String pwd) {
        String debugUrl = PreferenceUtil.getBaseUrl(view.getContext());
        OkHttpUtils
                .post()
                .url(debugUrl + "Manager.aspx?action=login")
                .addParams("UserName", code)
                .addParams("password", pwd)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // No network with a view attached gives net_error. A SocketTimeoutException or
                // SocketException gives time_out, and any other error gives load_error. With no
                // view, both later branches return early, so the toast only runs with a view
                // attached.
                int messageId;
                if (view != null && !NetworkUtils.isConnected(view.getContext())) {
                    messageId = R.string.net_error;
                } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                    if (view == null) return;
                    messageId = R.string.time_out;
                } else {
                    if (view == null) return;
                    messageId = R.string.load_error;
                }
                view.toast(messageId);

            }

            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);


            }

            protected void handleResponse(String response, int id) {
                // The parsed object, which may be null for an empty reply, goes to showLogin
                // without any check of its content.
                MYNCLogin agentLoginBaseInfo = new Gson().fromJson(response, MYNCLogin.class);
                if (view != null) {
                    view.showLogin(agentLoginBaseInfo);
                }
            }
        });
    }

    public void loadLoginInfo() {
        String debugUrl = PreferenceUtil.getBaseUrl(view.getContext());
        OkHttpUtils
                .get()
                .url(debugUrl + "Manager.aspx?action=checkmanagerlogin")
                .build().execute(new StringCallback() {
            // A failed login-info check is ignored, so the view gets no callback at all.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            protected void handleResponse(String response, int id) {
                MYNCLoginInfo agentLoginInfo = new Gson().fromJson(response, MYNCLoginInfo.class);
                if (view != null) {
                    view.showLoginInfo(agentLoginInfo);

                }
            }
        });
    }

    public void loadAgent() {
        OkHttpUtils
                .get()
                .url("https://api.service.example/User/Daili/index2")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error the progress indicator is hidden, and nothing else is shown.
                Log.e("-----", "11111 ");
                if (view != null) {
                    view.hideProgress();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            // status, info and datas must all be present. A missing key throws JSONException,
            // which is printed and hides the progress.
            protected void handleResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("info");
                    // Success is the text "1"; any other status only hides the progress, and
                    // message is read but not used.
                    if (status.equals("1")) {
                        String result = jsonObject.getString("datas");
                        // datas is read as a string and parsed again by Gson into Daili.
                        Daili daili = new Gson().fromJson(result, Daili.class);
                        if (view != null) {
                            view.showAgent(daili);
                        }
                    } else {
                        if (view != null) {
                            Log.e("-----", "44444");
                            view.hideProgress();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (view != null) {
                        view.hideProgress();
                    }
                }
            }
        });
    }

}

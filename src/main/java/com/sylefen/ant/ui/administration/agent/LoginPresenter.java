/*
 * Sends user-center requests for an AgentLoginView. login posts the user name and password,
 * checkLoginStatus asks whether the manager session is still valid, and loadDailiInfo fetches the
 * agent record. Each of the three parses its reply with Gson and hands the model to the view.
 * changePassword goes through NetEngine's service and the inherited request helper instead. The
 * view is checked for null before each use in these callbacks, since a reply can arrive when no
 * view is set.
 */
package com.sylefen.ant.ui.administration.agent;

import android.util.Log;

import com.google.gson.Gson;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.sylefen.ant.ui.mvp.view.AgentLoginView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.NetworkUtils;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<AgentLoginView> {

    public void login(String userName, String password) {
        String url = "http://en.service-host.example/ServiceAPI/usercenter/" + "Manager.aspx?action=login";
        OkHttpUtils.post().url(url)
                .addParams("UserName", userName)
                .addParams("password", password)
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The error becomes one toast. No connectivity gives net_error, a socket
                        // or timeout exception gives time_out, and anything else gives load_error.
                        // Connectivity is checked first, so a timeout while offline still shows
                        // net_error.
                        if (view == null) {
                            return;
                        }
                        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                            if (view == null) {
                                return;
                            }
                            view.toast(R.string.net_error);
                        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            if (view == null) {
                                return;
                            }
                            view.toast(R.string.time_out);
                        } else {
                            if (view == null) {
                                return;
                            }
                            view.toast(R.string.load_error);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        onSuccess(response, id);
                    }

                    public void onSuccess(String json, int id) {
                        // The whole reply is parsed as MYNCLogin; the view reads success or
                        // failure from the model.
                        MYNCLogin login = new Gson().fromJson(json, MYNCLogin.class);
                        if (view != null)
                            view.showLogin(login);
                    }
                });
    }

    public void changePassword(String psw) {
        request(NetEngine.getService().changePsw(psw));
    }

    public void checkLoginStatus() {
        OkHttpUtils.get().url("http://en.service-host.example/ServiceAPI/usercenter/" + "Manager.aspx?action=checkmanagerlogin").build().execute(new StringCallback() {
            // A failed status check is dropped here, so the view gets no callback in that case.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                onSuccess(response, id);
            }

            public void onSuccess(String response, int id) {
                // The parsed session info goes to showLoginInfo as is, even if Gson returns null
                // for an empty body.
                MYNCLoginInfo mLoginInfo = new Gson().fromJson(response, MYNCLoginInfo.class);
                if (view != null)
                    view.showLoginInfo(mLoginInfo);
            }
        });
    }

    public void loadDailiInfo() {
        OkHttpUtils.get().url("https://api.service-host.example/User/Daili/index2").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only hides the progress indicator.
                if (view != null) {
                    view.hideProgress();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                onSuccess(response, id);
            }

            public void onSuccess(String response, int id) {
                try {
                    // The reply is an envelope. A status of "1" means datas holds the agent
                    // record, which is parsed a second time with Gson. Any other status hides
                    // progress. If status or info is missing, getString throws JSONException,
                    // which also ends in hideProgress.
                    JSONObject object = new JSONObject(response);
                    String ok = object.getString("status");
                    String failiure = object.getString("info");
                    if (ok.equals("1")) {
                        String daili = object.getString("datas");
                        Daili mAgent = new Gson().fromJson(daili, Daili.class);
                        if (view != null)
                            view.showAgent(mAgent);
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

/*
 * Runs the same agent-data and manager-login requests as a login presenter, but for a
 * DailiLoginView, and adds an agent tree, a partner customer list, a partner login and a password
 * change. Each OkHttp method sends one asynchronous request and maps the body with org.json or
 * Gson. It passes the result to the view only when the view is non-null. loadDailiInfo reports
 * failure through showLoginEmpty. The other OkHttp calls report failure with a toast chosen by
 * cause: no network, socket timeout or error, or anything else. changePassword goes through the
 * inherited request() instead of a callback.
 */
package com.sylefen.ant.ui.administration.agent;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.MJDLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.sylefen.ant.ui.mvp.model.TreamAnAgent;
import com.sylefen.ant.ui.mvp.model.TreamAnAgentMJD;
import com.sylefen.ant.ui.mvp.view.DailiLoginView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.NetworkUtils;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentPresenter2 extends BasePresenter<DailiLoginView> {


    public void loadDailiInfo() {
        OkHttpUtils httpUtils = new OkHttpUtils(NetEngine.getClient());
        OkHttpUtils
                .get()
                .url("https://api.agency.example/User/Daili/index2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(response);
                            String status = obj.getString("status");
                            String info = obj.getString("info");
                            // Status "1" is the only success value; any other status shows the
                            // login-empty state.
                            if (status.equals("1")) {
                                String data = obj.getString("datas");
                                Daili daili = new Gson().fromJson(data, Daili.class);
                                if (null != view)
                                    view.showDaili(daili);
                            } else {

                                if (null != view)
                                    view.showLoginEmpty();
                            }

                        } catch (JSONException e) {
                            // A non-JSON body or a missing "status", "info" or "datas" key falls
                            // back to showLoginEmpty rather than throwing.
                            e.printStackTrace();
                            if (null != view)
                                view.showLoginEmpty();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Unlike the later methods, a transport error here shows the empty state
                        // and no toast.
                        if (null != view) {
                            if (null != view)
                                view.showLoginEmpty();
                        }
                    }
                });
    }

    /****
     * 代理商结构展示
     *
     * @param brandLevel 1 2 3
     */
    public void loadCustomerTree(final int brandType, int brandLevel, int customerId) {
        // Brand_ID is always sent as "6". The other two values are sent as decimal text:
        // brandLevel 2 and customerId 15 give BrandLevel=2 and SelectCustomer_ID=15.
        OkHttpUtils.get().url("http://en.agency.example/ServiceAPI/usercenter/" + "Manager.aspx?action=customergettree")
                .addParams("Brand_ID", "6")
                .addParams("BrandLevel", String.valueOf(brandLevel))
                .addParams("SelectCustomer_ID", String.valueOf(customerId))
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // The whole body is mapped to TreamAnAgent and handed over without a status check.
                TreamAnAgent agent = new Gson().fromJson(response, TreamAnAgent.class);
                if (null != view)
                    view.showAgent(agent);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Nothing happens if the view is gone, because the toast and the connectivity
                // check both need it.
                if (null == view)
                    return;
                // Connectivity is checked first, so a timeout while offline shows net_error, not
                // time_out. SocketTimeoutException is an InterruptedIOException, not a
                // SocketException, which is why both types are tested.
                if (!NetworkUtils.isNetworkConnected(view.getContext()))
                    view.toast(R.string.net_error);
                else if (e instanceof SocketTimeoutException || e instanceof SocketException)
                    view.toast(R.string.time_out);
                else
                    view.toast(R.string.load_error);
            }
        });

    }

    /**
     * 是否已登录
     */
    public void checkManagerLogin(String code) {
        OkHttpUtils.get()
                .url("http://en.agency.example/ServiceAPI/usercenter/" + "Manager.aspx?action=checkmanagerlogin")
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // The body is mapped to MYNCLoginInfo as it is, and the view reads its id and
                // messages.
                MYNCLoginInfo myncLoginInfo = new Gson().fromJson(response, MYNCLoginInfo.class);
                if (null != view) {
                    view.showMyncLoginInfo(myncLoginInfo);

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Same error mapping as loadCustomerTree: offline, then socket timeout or error,
                // then a generic load error.
                if (null == view)
                    return;
                if (!NetworkUtils.isNetworkConnected(view.getContext()))
                    view.toast(R.string.net_error);
                else if (e instanceof SocketTimeoutException || e instanceof SocketException)
                    view.toast(R.string.time_out);
                else
                    view.toast(R.string.load_error);
            }
        });
    }

    /**
     * 登录
     */
    public void loginManager(String userName, String password) {
        // A form POST with "UserName" and "password"; the response maps to MYNCLogin.
        OkHttpUtils.post().url("http://en.agency.example/ServiceAPI/usercenter/"
                + "Manager.aspx?action=login")
                .addParams("UserName", userName)
                .addParams("password", password)
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                MYNCLogin mYncLogin = new Gson().fromJson(response, MYNCLogin.class);
                if (null != view) {
                    view.showMyncLogin(mYncLogin);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (null == view)
                    return;
                if (!NetworkUtils.isNetworkConnected(view.getContext()))
                    view.toast(R.string.net_error);
                else if (e instanceof SocketTimeoutException || e instanceof SocketException)
                    view.toast(R.string.time_out);
                else
                    view.toast(R.string.load_error);
            }
        });
    }


    public void loadPartnerCustomers(String userName) {

        // The user name is sent as the "user_id" query parameter of a GET.
        OkHttpUtils.get().url("http://k.partner.example/custlist.ashx?").addParams("user_id", userName).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // An empty body makes no view call at all, so the view gets neither a list nor an
                // error in that case.
                if (!TextUtils.isEmpty(response)) {
                    // The anonymous TypeToken subclass carries the generic type
                    // List<TreamAnAgentMJD>, which a plain class literal cannot hold because of
                    // erasure.
                    List<TreamAnAgentMJD> mjds = new Gson().fromJson(response, new TypeToken<List<TreamAnAgentMJD>>() {
                    }.getType());
                    if (null != view) {
                        view.showAgentList(mjds);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (null == view)
                    return;
                if (!NetworkUtils.isNetworkConnected(view.getContext()))
                    view.toast(R.string.net_error);
                else if (e instanceof SocketTimeoutException || e instanceof SocketException)
                    view.toast(R.string.time_out);
                else
                    view.toast(R.string.load_error);
            }
        });
    }

    /**
     * 登录
     */
    public void loginPartner(String userName, String password) {
        // The partner login uses the field names "userName" and "userPwd", not the manager login's
        // "UserName" and "password".
        OkHttpUtils.post().url("http://k.partner.example/checkuser.ashx?")
                .addParams("userName", userName)
                .addParams("userPwd", password)
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // The body is mapped to MJDLogin and passed to showMjdLogin, which judges success.
                MJDLogin mjdLogin = new Gson().fromJson(response, MJDLogin.class);
                if (null != view) {
                    view.showMjdLogin(mjdLogin);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (null == view)
                    return;
                if (!NetworkUtils.isNetworkConnected(view.getContext()))
                    view.toast(R.string.net_error);
                else if (e instanceof SocketTimeoutException || e instanceof SocketException)
                    view.toast(R.string.time_out);
                else
                    view.toast(R.string.load_error);

            }
        });
    }

    /**
     * The token is passed to NetEngine's changePsw, and the resulting call goes to the inherited
     * request(); no callback is attached here.
     */
    public void changePassword(String token) {
        request(NetEngine.getService().changePsw(token));
    }
}

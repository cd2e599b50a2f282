/*
 * Drives a login and agent view with direct HTTP calls to three back ends: a fixed agent-info
 * endpoint, a Manager.aspx service whose base URL comes from saved preferences, and a partner shop
 * service at fixed URLs. Each method builds one request with OkHttpUtils and hands it an anonymous
 * StringCallback. That callback's onResponse forwards the body to a local handleResponse, which
 * parses it with Gson or JSONObject and pushes the result into one view method. Failures lead
 * either to an empty-state view call or to a toast chosen by connectivity and exception type. The
 * only shared state is the inherited view, which every callback null-checks before use;
 * changePassword goes through the base presenter's request helper instead.
 */
package com.sylefen.ant.ui.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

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
import com.tellelia.utils.PreferenceUtil;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentPresenter5 extends BasePresenter<DailiLoginView> {

    /**
     * Fetches the agent record: status "1" shows the parsed data through showDaili, while any
     * other status, a missing key or a network error ends in showLoginEmpty.
     */
    public void loadDaili() {
        new OkHttpUtils(NetEngine.getClient());
        OkHttpUtils
                .get()
                .url("https://api.app-service.example/User/Daili/index2")
                .build()
                .execute(new StringCallback() {
                    public void handleResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException when a key is absent and coerces
                            // numbers to text, so {"status":1} still matches "1". A body with no
                            // "info" key goes to the catch below even when its status is "1".
                            String status = jsonObject.getString("status");
                            String info = jsonObject.getString("info");
                            if (status.equals("1")) {
                                // getString returns a nested object as its JSON text, which Gson
                                // then parses a second time into Daili.
                                String datas = jsonObject.getString("datas");
                                Daili daili = new Gson().fromJson(datas, Daili.class);
                                if (view != null) {
                                    view.showDaili(daili);
                                }
                            } else {
                                if (view != null) {
                                    view.showLoginEmpty();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Malformed JSON or a missing key is shown the same way as a status
                            // other than "1".
                            if (view != null) {
                                view.showLoginEmpty();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures show no toast here; the view only switches to its
                        // empty login state.
                        if (view!=null&&view!=null) {
                            view.showLoginEmpty();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }
                });

    }

    /**
     * Loads the customer tree for one brand, level and customer. The view must be non-null when
     * this is called, because the base URL is read through its context before any request is
     * built.
     */
    public void loadAgentTree(int brandID, final int brandLever, int customerId) {
        String url = PreferenceUtil.getBaseUrl(view.getContext());

        //根据当前切换的环境更改品牌ID
        if (url.equals("http://en.app-service.example/ServiceAPI/usercenter/")) {
            // Example: called with brandID 3 while the stored base URL equals this string exactly,
            // the request sends Brand_ID=6. Any other base URL, even one differing only by a
            // trailing slash, keeps 3.
            brandID = 6;
        }

        // All three ints are sent through String.valueOf, so a customerId of 0 goes out as "0"
        // rather than being omitted.
        OkHttpUtils
                .get()
                .url(url + "Manager.aspx?action" + "=customergettree")
                .addParams("Brand_ID", String.valueOf(brandID))
                .addParams("BrandLevel", String.valueOf(brandLever))
                .addParams("SelectCustomer_ID", String.valueOf(customerId))
                .build()
                .execute(new StringCallback() {
                    public void handleResponse(String response, int id) {
                        // The whole body maps to TreamAnAgent; nothing here checks a status field
                        // before showAgent is called.
                        TreamAnAgent trams = new Gson().fromJson(response, TreamAnAgent.class);

                        if (view != null) {
                            view.showAgent(trams);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The callback runs after the request returns, so it returns early instead
                        // of touching a null view.
                        if (view == null) return;
                        // Connectivity is checked first, so a timeout while offline is reported as
                        // net_error, not time_out. Only when a connection is up does the exception
                        // type choose between time_out and the general load_error.
                        if (!NetworkUtils.isConnected(view.getContext())) {
                            view.toast(R.string.net_error);
                        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            view.toast(R.string.time_out);
                        } else {
                            view.toast(R.string.load_error);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }
                });
    }

    /**
     * 检查是否已登陆
     */
    public void checkLogin(String loginInfo) {
        // Only the action name goes in the query string; the loginInfo argument plays no part in
        // the request. The reply is parsed into MYNCLoginInfo for showMyncLoginInfo.
        String url = PreferenceUtil.getBaseUrl(view.getContext());
        OkHttpUtils
                .get()
                .url(url + "Manager.aspx?action" + "=checkmanagerlogin")
                .build()
                .execute(new StringCallback() {
                    public void handleResponse(String response, int id) {
                        MYNCLoginInfo loginInfo = new Gson().fromJson(response, MYNCLoginInfo.class);
                        if (view != null) {
                            view.showMyncLoginInfo(loginInfo);
                        }
                    }


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (view == null) return;
                        if (!NetworkUtils.isConnected(view.getContext())) {
                            view.toast(R.string.net_error);
                        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            view.toast(R.string.time_out);
                        } else {
                            view.toast(R.string.load_error);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }
                });

    }

    /**
     * 登录接口
     */
    public void login(String uname, String pwd) {
        // Posts the user name and password as form fields to the Manager.aspx login action. As
        // with the other Manager.aspx calls, the view must be attached when this is called.
        String url = PreferenceUtil.getBaseUrl(view.getContext());
        OkHttpUtils
                .post()
                .url(url + "Manager.aspx?action" + "=login")
                .addParams("UserName", uname)
                .addParams("password", pwd)
                .build()
                .execute(new StringCallback() {
                    public void handleResponse(String response, int id) {
                        // Logs a fixed marker at error level, not the response body.
                        Log.e("--response-", "response received");
                        // The parsed MYNCLogin goes straight to showMyncLogin; no field is checked
                        // here to tell an accepted login from a rejected one.
                        MYNCLogin loginInfo = new Gson().fromJson(response, MYNCLogin.class);
                        if (view != null) {
                            view.showMyncLogin(loginInfo);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (view == null) return;
                        if (!NetworkUtils.isConnected(view.getContext())) {
                            view.toast(R.string.net_error);
                        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            view.toast(R.string.time_out);
                        } else {
                            view.toast(R.string.load_error);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }
                });
    }

    /**
     * 获取代理商列表
     */
    public void loadMjdCustomers(String UserID) {
        // Asks the partner service for the customer list of one user id. This URL is fixed and
        // does not follow the stored base URL.
        OkHttpUtils
                .get()
                .url("http://k.partner-shop.example/custlist.ashx?")
                .addParams("user_id", UserID)
                .build()
                .execute(new StringCallback() {
                    public void handleResponse(String response, int id) {
                        // An empty body makes no view call at all, so the list shown earlier is
                        // neither replaced nor cleared.
                        if (!TextUtils.isEmpty(response)) {
                            // The anonymous TypeToken subclass keeps the generic element type,
                            // which Gson needs to build TreamAnAgentMJD items rather than untyped
                            // maps.
                            Type listType = new TypeToken<List<TreamAnAgentMJD>>() {
                            }.getType();
                            List<TreamAnAgentMJD> list_patr = new Gson().fromJson(response, listType);

                            if (view != null) {
                                view.showAgentList(list_patr);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (view == null) return;
                        if (!NetworkUtils.isConnected(view.getContext())) {
                            view.toast(R.string.net_error);
                        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            view.toast(R.string.time_out);
                        } else {
                            view.toast(R.string.load_error);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }
                });
    }

    /**
     * 登陆
     */
    public void mjdLogin(String username, String userPwds) {
        // Posts the credentials to the partner service's check endpoint and shows the parsed
        // MJDLogin. Errors use the same toast choice as the Manager.aspx calls.
        OkHttpUtils
                .post()
                .url("http://k.partner-shop.example/checkuser.ashx?")
                .addParams("userName", username)
                .addParams("userPwd", userPwds)
                .build()
                .execute(new StringCallback() {
                    public void handleResponse(String response, int id) {
                        MJDLogin mjdLogin = new Gson().fromJson(response, MJDLogin.class);
                        if (view != null) {
                            view.showMjdLogin(mjdLogin);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (view == null) return;
                        if (!NetworkUtils.isConnected(view.getContext())) {
                            view.toast(R.string.net_error);
                        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            view.toast(R.string.time_out);
                        } else {
                            view.toast(R.string.load_error);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }
                });
    }

    /**
     * 修改密码
     */
    public void changePassword(String newpwd) {
        // No callback is passed, so this class does not update the view with the result.
        request(NetEngine.getService().changePsw(newpwd));
    }

}

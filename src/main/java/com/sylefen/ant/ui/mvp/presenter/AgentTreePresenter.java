/*
 * Sends four form-style HTTP requests through OkHttpUtils and hands each Gson-parsed JSON reply to
 * the attached AgentLoginContractView. The four requests are a customer list, two logins against
 * two different back ends, and a brand tree lookup. Each request builds its own anonymous
 * StringCallback. Its onResponse forwards the raw body to a local parseResponse, which decodes it
 * into one model and calls one view method, while onError chooses one of three toasts. The only
 * state shared across calls is the inherited view field. Every callback tests it for null before
 * use, so a reply that arrives after the view has gone updates nothing.
 */
package com.sylefen.ant.ui.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.MJDLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.TreamAnAgent;
import com.sylefen.ant.ui.mvp.model.TreamAnAgentMJD;
import com.sylefen.ant.ui.mvp.view.AgentLoginContractView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.NetworkUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.List;

import okhttp3.Call;

/**
 * None of the methods returns a value, so callers learn of results only through the
 * AgentLoginContractView callbacks.
 */
public class AgentTreePresenter extends BasePresenter<AgentLoginContractView> {


    /*加载客户*/
    public void loadCustomers(String user_id) {
        // Sent as a GET with user_id as a query parameter. The body is expected to be a bare JSON
        // array rather than an object.
        OkHttpUtils.get().url("http://k.portal-one.example/custlist.ashx?")
                .addParams("user_id", user_id)
                .build()
                .execute(new StringCallback() {
                    public void parseResponse(String response, int id) {
                        // TextUtils.isEmpty treats null and "" alike, so an empty reply is skipped
                        // entirely: the view gets neither showAgentList nor an error toast.
                        if (!TextUtils.isEmpty(response)) {
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the generic type
                            // List<TreamAnAgentMJD> available at runtime. Without it, Gson would
                            // build the elements as generic maps instead of TreamAnAgentMJD
                            // objects.
                            List<TreamAnAgentMJD> list = gson.fromJson(response, new TypeToken<List<TreamAnAgentMJD>>() {
                            }.getType());
                            if (null != view) {
                                view.showAgentList(list);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The view is checked first because the connectivity test needs its
                        // context.
                        if (null == view) return;
                        // Toasts are chosen in order: no network, then a socket timeout or other
                        // socket failure, then a generic load error. For example, a
                        // SocketTimeoutException while the device is offline still shows
                        // net_error, because the connectivity check runs first.
                        if (!NetworkUtils.isNetworkAvailable(view.getContext()))
                            view.toast(R.string.net_error);
                        else if (e instanceof SocketTimeoutException || e instanceof SocketException)
                            view.toast(R.string.time_out);
                        else
                            view.toast(R.string.load_error);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A JSON syntax error thrown by Gson inside parseResponse is not caught in
                        // this callback, so it does not reach the toast logic in onError.
                        parseResponse(response, id);

                    }
                });
    }

    public void login(String user_name, String user_pass) {
        // The user name and password are sent as POST form fields. Unlike loadCustomers, there is
        // no empty-body check here.
        OkHttpUtils.post().url("http://k.portal-two.example/ServiceAPI/usercenter/Manager.aspx?action=login")
                .addParams("UserName", user_name)
                .addParams("password", user_pass)
                .build()
                .execute(new StringCallback() {
                    public void parseResponse(String response, int id) {
                        Gson gson = new Gson();
                        // Gson returns null for an empty body, so showMyncLogin can receive a null
                        // MYNCLogin.
                        MYNCLogin result = gson.fromJson(response, MYNCLogin.class);
                        if (null != view) {
                            view.showMyncLogin(result);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // This is the same three-way toast choice as in loadCustomers, guarded by
                        // the same view check.
                        if (null == view) return;
                        if (!NetworkUtils.isNetworkAvailable(view.getContext()))
                            view.toast(R.string.net_error);
                        else if (e instanceof SocketTimeoutException || e instanceof SocketException)
                            view.toast(R.string.time_out);
                        else
                            view.toast(R.string.load_error);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseResponse(response, id);

                    }
                });
    }

    /*树干商家*/
    public void loadAgentTree(String brand_id, String brand_level, String select_id) {
        // String.valueOf on a String argument turns null into the four-letter text "null", so a
        // missing id is sent as that word rather than left out.
        OkHttpUtils.get().url("http://k.portal-two.example/ServiceAPI/usercenter/Manager.aspx?action=customergettree")
                .addParams("Brand_ID", String.valueOf(brand_id))
                .addParams("BrandLevel", String.valueOf(brand_level))
                .addParams("SelectCustomer_ID", String.valueOf(select_id))
                .build()
                .execute(new StringCallback() {
                    public void parseResponse(String response, int id) {
                        Gson gson = new Gson();
                        // Gson leaves any field missing from the JSON at its default value, so
                        // showAgent can receive a partly filled TreamAnAgent.
                        TreamAnAgent result = gson.fromJson(response, TreamAnAgent.class);
                        if (null != view)
                            view.showAgent(result);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (null == view) return;
                        if (!NetworkUtils.isNetworkAvailable(view.getContext()))
                            view.toast(R.string.net_error);
                        else if (e instanceof SocketTimeoutException || e instanceof SocketException)
                            view.toast(R.string.time_out);
                        else
                            view.toast(R.string.load_error);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseResponse(response, id);
                    }
                });
    }


    public void loginMjd(String user_name, String user_pwd) {
        // This is the second login path, on the other back end, and it uses the field names
        // userName and userPwd. The reply is decoded as MJDLogin and delivered through
        // showMjdLogin.
        OkHttpUtils.post().url("http://k.portal-one.example/checkuser.ashx?")
                .addParams("userName", user_name)
                .addParams("userPwd", user_pwd)
                .build()
                .execute(new StringCallback() {
                    public void parseResponse(String response, int id) {
                        Gson gson = new Gson();
                        // As with login, this decode has no empty-body guard, so an empty reply
                        // reaches the view as null.
                        MJDLogin result = gson.fromJson(response, MJDLogin.class);
                        if (null != view) {
                            view.showMjdLogin(result);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Once the view has gone, the error is dropped without a toast.
                        if (null == view) return;
                        if (!NetworkUtils.isNetworkAvailable(view.getContext()))
                            view.toast(R.string.net_error);
                        else if (e instanceof SocketTimeoutException || e instanceof SocketException)
                            view.toast(R.string.time_out);
                        else
                            view.toast(R.string.load_error);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseResponse(response, id);
                    }
                });
    }

}

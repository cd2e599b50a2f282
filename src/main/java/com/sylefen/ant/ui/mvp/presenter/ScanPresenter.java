/*
 * Drives the scanning screen of an AgentAccountView. It fetches the scan agent, asks the server to
 * create an automatic code, records scan data and scan details, logs in and changes the password.
 * Apart from loadDaili and changePassword, each method builds its URL from the base URL stored in
 * PreferenceUtil, posts form fields, parses the body with Gson and hands the result to its own
 * view method. Those callbacks share one error mapping, with separate toasts for no network, a
 * socket timeout or socket error, and anything else. Every callback checks that the view is still
 * attached before using it.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.google.gson.Gson;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.AutoCode;
import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.view.AgentAccountView;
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

public class ScanPresenter extends BasePresenter<AgentAccountView> {

    //获取扫码代理
    public void loadDaili() {
        // The agent fetch uses a fixed absolute URL rather than the stored base URL, and sends no
        // parameters.
        String url = "https://api.appservice.example/User/Daili/index2";
        OkHttpUtils.get()
                .url(url)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                // A failed request shows the error state if the view is still attached.
                if (view != null) {
                    if (view != null)
                        view.showError();
                }
            }
            @Override
            public void onResponse(String response, int id) {
                parseResponse(response, id);
            }
            public void parseResponse(String response, int i) {


                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // status and datas are read with getString, so a missing key throws
                    // JSONException and is reported through showError, the same as a malformed
                    // body.
                    String status = jsonObject.getString("status");
                    // Only a status of "1" counts as success; any other value shows the empty
                    // state rather than an error.
                    if (status.equals("1")) {
                        String datas = jsonObject.getString("datas");
                        Gson gson = new Gson();
                        // datas is taken out as text and parsed a second time with Gson into
                        // Daili.
                        Daili daili = gson.fromJson(datas, Daili.class);

                        if (view != null){
                            view.showAgent(daili);
                        }

                    } else {
                        if (view != null)
                            view.showEmpty();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (view != null)
                        view.showError();
                }
            }

        });
    }

    public void createAutoCode(OkHttpUtils okHttpUtils, String scanType) {
        try {
            // Reading the base URL needs an attached view. With a null view, getContext throws,
            // the outer catch swallows it, and no request or callback follows.
            String basrUrl = PreferenceUtil.getBaseUrl(view.getContext());

            String url = basrUrl + "Manager.aspx?action=autocreatecode";
            OkHttpUtils.post()
                    .url(url)
                    .addParams("ScanType", scanType)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if (view==null)return;
                    if (!NetworkUtils.isNetworkAvailable(view.getContext())){
                        if (view==null)return;
                        view.toast(R.string.net_error);
                    }else if (e instanceof SocketTimeoutException || e instanceof SocketException){
                        if (view==null)return;
                        view.toast(R.string.time_out);
                    }else{
                        if (view==null)return;
                        view.toast(R.string.load_error);
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    parseResponse(response, id);
                }

                public void parseResponse(String response, int i) {

                    Gson gson = new Gson();
                    // The parsed AutoCode goes to showAutoCode without its content being
                    // inspected; success or failure inside the body is left to the view.
                    AutoCode code = gson.fromJson(response, AutoCode.class);
                    if (view != null)
                        view.showAutoCode(code);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Posts one scanned barcode against a code, with the user name and scan type, and passes the
     * parsed AutoCode to showAutoCodeError. Errors map to toasts as in createAutoCode, and a
     * detached view is swallowed by the outer catch.
     */
    public void addScanDetail(OkHttpUtils okHttpUtils, String userName, String scanType, String newCode, String barcode) {
        try {
            String basrUrl = PreferenceUtil.getBaseUrl(view.getContext());

            String url = basrUrl + "Manager.aspx?action=scandatadetailadd";
            OkHttpUtils.post()
                    .url(url)
                    .addParams("UserName", userName)
                    .addParams("ScanType", scanType)
                    .addParams("newCode", newCode)
                    .addParams("Barcode", barcode)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if (view==null)return;
                    if (!NetworkUtils.isNetworkAvailable(view.getContext())){
                        if (view==null)return;
                        view.toast(R.string.net_error);
                    }else if (e instanceof SocketTimeoutException || e instanceof SocketException){
                        if (view==null)return;
                        view.toast(R.string.time_out);
                    }else{
                        if (view==null)return;
                        view.toast(R.string.load_error);
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    parseResponse(response, id);
                }

                public void parseResponse(String response, int i) {

                    Gson gson = new Gson();
                    AutoCode code = gson.fromJson(response, AutoCode.class);
                    if (view != null)
                        view.showAutoCodeError(code);
                }
            });
        } catch (Exception e) {
        }
    }

    public void changePassword(String newPassword) {
        // Delegates to the base presenter's request with the service's changePsw call and passes
        // no callback of its own.
        request(NetEngine.getService().changePsw(newPassword));
    }

    /**
     * Posts the user name and password to the login action under the stored base URL and hands the
     * parsed MYNCLogin to showLogin. Error handling matches the other scan calls.
     */
    public void login(String name, String pwd) {
        try {
            String basrUrl = PreferenceUtil.getBaseUrl(view.getContext());

            String url = basrUrl + "Manager.aspx?action=login";
            OkHttpUtils.post()
                    .url(url)
                    .addParams("UserName", name)
                    .addParams("password", pwd)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if (view==null)return;
                    if (!NetworkUtils.isNetworkAvailable(view.getContext())){
                        if (view==null)return;
                        view.toast(R.string.net_error);
                    }else if (e instanceof SocketTimeoutException || e instanceof SocketException){
                        if (view==null)return;
                        view.toast(R.string.time_out);
                    }else{
                        if (view==null)return;
                        view.toast(R.string.load_error);
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    parseResponse(response, id);
                }

                public void parseResponse(String response, int i) {

                    Gson gson = new Gson();
                    MYNCLogin code = gson.fromJson(response, MYNCLogin.class);
                    if (view != null)
                        view.showLogin(code);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Records scan data for a new code, with to sent as ToCustomer_ID. This method has no
     * surrounding try, so a detached view makes getContext throw to the caller.
     */
    public void addScanData(String userName, String scanType, String newCode, String to) {
        String basrUrl = PreferenceUtil.getBaseUrl(view.getContext());
        String url = basrUrl + "Manager.aspx?action=scandataadd";

        new OkHttpUtils(NetEngine.getClient());
        OkHttpUtils.post()
                .url(url)
                .addParams("UserName", userName)
                .addParams("ScanType", scanType)
                .addParams("newCode", newCode)
                .addParams("ToCustomer_ID", to)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The network check again runs first, so an offline timeout shows net_error rather
                // than time_out.
                if (view==null)return;
                if (!NetworkUtils.isNetworkAvailable(view.getContext())){
                    if (view==null)return;
                    view.toast(R.string.net_error);
                }else if (e instanceof SocketTimeoutException || e instanceof SocketException){
                    if (view==null)return;
                    view.toast(R.string.time_out);
                }else{
                    if (view==null)return;
                    view.toast(R.string.load_error);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                parseResponse(response, id);
            }

            public void parseResponse(String response, int i) {

                Gson gson = new Gson();
                // The response uses the same AutoCode model as the other scan calls but is routed
                // to showAutoCodeResult.
                AutoCode code = gson.fromJson(response, AutoCode.class);
                if (view != null)
                    view.showAutoCodeResult(code);
            }
        });
    }
}

/*
 * Fetches agent account data and calls the manager user-center endpoints, handing each parsed
 * result to a DailiMyncView. Each method starts one asynchronous OkHttp request. Its callback
 * parses the body with org.json or Gson and calls a single view method, but only while the view is
 * non-null. Network failures, and a malformed status body in loadDailiInfo, end in showMyncEmpty.
 * The presenter never chains one request to the next; it is up to the view to call loadDailiInfo,
 * loginManager and checkManagerLogin in whatever order it needs.
 */
package com.sylefen.ant.ui.administration.agent;

import com.google.gson.Gson;
import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.sylefen.ant.ui.mvp.view.DailiMyncView;
import com.tellelia.base.presenter.BasePresenter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentLoginPresenter extends BasePresenter<DailiMyncView> {
    /*获取代理数据*/
    public void loadDailiInfo() {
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

                            // Only the string "1" counts as success. Any other status, even a
                            // numeric 1 that getString coerces to "1", is compared as text.
                            if (status.equals("1")) {
                                // getString returns the text of the "datas" value, and Gson then
                                // maps that text onto Daili.
                                String data = obj.getString("datas");
                                Daili daili = new Gson().fromJson(data, Daili.class);
                                // The response arrives asynchronously, so the view may be null by
                                // then; every callback checks it before calling.
                                if (null != view)
                                    view.showDaili(daili);
                            } else {

                                if (null != view)
                                    view.showMyncEmpty();
                            }

                        } catch (JSONException e) {
                            // A non-JSON body or a missing "status", "info" or "datas" key lands
                            // here, so the view gets the empty state instead of an exception.
                            e.printStackTrace();
                            if (null != view)
                                view.showMyncEmpty();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any transport failure, such as no connection or a timeout, is shown the
                        // same way as a failed status.
                        if (null != view) {
                            if (null != view)
                                view.showMyncEmpty();
                        }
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
                // The whole body is mapped to MYNCLoginInfo with no status check here; the view
                // judges success from its fields.
                MYNCLoginInfo myncLoginInfo = new Gson().fromJson(response, MYNCLoginInfo.class);
                if (null != view) {
                    view.showMyncLoginInfo(myncLoginInfo);

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (null != view)
                    view.showMyncEmpty();
            }
        });
    }

    /**
     * 登录
     */
    public void loginManager(String userName, String password) {
        // The credentials go as form fields "UserName" and "password" in the POST body.
        OkHttpUtils.post().url("http://en.agency.example/ServiceAPI/usercenter/"
                + "Manager.aspx?action=login")
                .addParams("password", password)
                .addParams("UserName", userName)
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // The parsed MYNCLogin is passed on whole, so the view decides whether the login
                // succeeded.
                MYNCLogin mYncLogin = new Gson().fromJson(response, MYNCLogin.class);
                if (null != view) {
                    view.showMyncLogin(mYncLogin);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (null != view)
                    view.showMyncEmpty();
            }
        });
    }
}

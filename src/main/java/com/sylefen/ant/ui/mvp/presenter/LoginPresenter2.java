/*
 * Runs the agent lookup and the Manager.aspx check and login calls for a DailiMyncView, sending
 * every failure to showMyncEmpty instead of a toast. Each method builds one OkHttpUtils request,
 * and its StringCallback forwards the body to handleResponse, which parses it and calls a single
 * view method. The Manager.aspx calls read their base URL from preferences through the view's
 * context, so the view must be set when they are called. Every callback null-checks the view,
 * because it runs after the request returns.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.google.gson.Gson;
import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.sylefen.ant.ui.mvp.view.DailiMyncView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.PreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代理商登录Presenter
 */
public class LoginPresenter2  extends BasePresenter<DailiMyncView> {

    /**
     * 加载代理商信息
     */
    public void loadAgentInfo() {
        OkHttpUtils
                .get()
                .url("https://api.app-service.example/User/Daili/index2")
                .build()
                .execute(new StringCallback() {
                    public void handleResponse(String response, int id) {
                        try {
                            // A body with status "1" shows the parsed datas through showDaili; any
                            // other status shows the empty state.
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            String info = jsonObject.getString("info");
                            if (status.equals("1")) {
                                String datas = jsonObject.getString("datas");
                                Daili daili = new Gson().fromJson(datas, Daili.class);
                                if (view != null) {
                                    view.showDaili(daili);
                                }
                            } else {
                                if (view != null) {
                                    view.showMyncEmpty();
                                }
                            }
                        } catch (JSONException e) {
                            // A parse error or a missing key only prints the stack trace, so the
                            // view gets no call at all, unlike the non-1 status case.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (view!=null&&view!=null) {
                            view.showMyncEmpty();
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
        // The loginInfo parameter is not used; the request sends only the action name.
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
                        // Any transport failure, including having no network, shows the empty
                        // state with no message.
                        if (view != null) {
                            view.showMyncEmpty();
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
        // Reads the base URL through the view's context, so calling this with no view attached
        // throws before any request is made.
        String url = PreferenceUtil.getBaseUrl(view.getContext());
        OkHttpUtils
                .post()
                .url(url + "Manager.aspx?action" + "=login")
                .addParams("password", pwd)
                .addParams("UserName", uname)
                .build()
                .execute(new StringCallback() {
                    public void handleResponse(String response, int id) {
                        // The parsed MYNCLogin is shown as it is; no field is checked here to tell
                        // success from rejection.
                        MYNCLogin loginInfo = new Gson().fromJson(response, MYNCLogin.class);
                        if (view != null) {
                            view.showMyncLogin(loginInfo);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (view != null) {
                            view.showMyncEmpty();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }
                });
    }
}

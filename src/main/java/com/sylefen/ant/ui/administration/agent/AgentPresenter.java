/*
 * Fetches agent data and manager login state for an agent registration screen, sending
 * asynchronous HTTP requests through OkHttpUtils and handing the parsed Gson models to the
 * attached view. Each method fires one request and returns at once. The result arrives later in a
 * StringCallback, so each callback checks that the view is still attached before calling it.
 * Network failures and rejected or empty responses end in view.showError.
 */
package com.sylefen.ant.ui.administration.agent;

import com.google.gson.Gson;
import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.sylefen.ant.ui.mvp.view.AgentRegisterView;
import com.tellelia.base.presenter.BasePresenter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentPresenter extends BasePresenter<AgentRegisterView> {
    public void loadDaili(){
        // The agent endpoint wraps its payload: a top-level "status" string and, on success, a
        // "datas" field whose string value Gson parses a second time into Daili.
        OkHttpUtils.get().url("https://api.shop.example/User/Daili/index2").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if(view != null && view != null) view.showError();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jb = new JSONObject(response);
                    String status = jb.getString("status");
                    // Only the exact status "1" counts as success; for example "0" or "-1" sends
                    // the view to showError.
                    if(status.equals("1")){
                        String datas = jb.getString("datas");
                        Daili daili = new Gson().fromJson(datas, Daili.class);
                        if(view != null) view.showAgent(daili);
                    }else {
                        if(view != null) view.showError();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }
    public void checkLogin(String token){
        try{
            OkHttpUtils.get().url("http://en.shop.example/ServiceAPI/usercenter/" + "Manager.aspx?action=checkmanagerlogin").build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if(view != null) view.showError();
                }

                @Override
                public void onResponse(String response, int id) {
                    // Gson returns null for an empty body, and that is the one case reported as an
                    // error. Any JSON object, even one without the expected fields, is passed to
                    // showLoginInfo.
                    MYNCLoginInfo loginInfo = new Gson().fromJson(
                            response, MYNCLoginInfo.class);
                    if (loginInfo == null) {
                        if(view != null) view.showError();
                    } else {
                        if(view != null) view.showLoginInfo(loginInfo);
                    }
                }
            });
        } catch (Exception e){

        }
    }

    public void login(String userN, String pwd){
        try{
            // The credentials go as form parameters of a POST. The result is a MYNCLogin handed to
            // showLogin, or showError when Gson yields null.
            OkHttpUtils.post().url("http://en.shop.example/ServiceAPI/usercenter/" + "Manager.aspx?action=" +
                    "login").addParams("password",pwd).addParams("UserName",userN).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if(view != null) view.showError();
                }

                @Override
                public void onResponse(String response, int id) {
                    MYNCLogin login = new Gson().fromJson(
                            response, MYNCLogin.class);
                    if (login == null) {
                        if(view != null) view.showError();
                    } else {
                        if(view != null) view.showLogin(login);
                    }
                }
            });
        } catch (Exception e){

        }
    }
}

/*
 * Drives an AgentBindView for agent accounts. It loads and updates agent data and saves the agent
 * password against one API, and runs manager login, the manager session check, customer lookup and
 * user check against two other hosts. Agent data and password replies are JSON envelopes whose
 * status must be "1" for success, with the payload under datas parsed by Gson. The login and
 * lookup replies are parsed whole into model classes. Errors on those calls become a no-network,
 * timeout or generic load-error toast before progress is hidden. Each callback returns early when
 * view is null, and the methods share no state beyond the inherited view.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.google.gson.Gson;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.MJDLogin;
import com.sylefen.ant.ui.mvp.model.MJDLoginInfo;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.sylefen.ant.ui.mvp.view.AgentBindView;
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

/**
 * 代理商模块
 */
public class DailiPresenter extends BasePresenter<AgentBindView> {

    /**
     * 初始化代理商数据
     */
    public void loadDailiInfo() {
        // Fetches the agent record. On status "1" the datas value is parsed into Daili and shown;
        // any other status only hides progress.
        OkHttpUtils
                .get()
                .url("https://api.service.example/User/Daili/index2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures only hide the progress indicator, with no message to
                        // the user.
                        if (view == null) return;
                        view.hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The early return keeps a reply that arrives after the view detached from
                        // being parsed or shown.
                        if (view == null) return;
                        JSONObject object = null;
                        try {
                            object = new JSONObject(response);
                            // getString throws JSONException when status or info is missing, so
                            // both keys are required for the success branch to be reached; the
                            // catch then only logs.
                            String states = object.getString("status");
                            String info = object.getString("info");
                            if (states.equals("1")){
                                String voucherJson = object.getString("datas");
                                // The datas field is read as a string and handed to Gson, so
                                // Daili's fields must match the keys inside it.
                                Daili daili = new Gson().fromJson(voucherJson,Daili.class);
                                if (view != null){
                                    view.showAgent(daili);
                                }
                            } else {
                                if (view != null){
                                    view.hideProgress();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 保存密码
     */
    public void savePassword(String s){
        // Posts the new password as pwd; a status other than "1" shows the bind error, while "1"
        // only hides progress.
        OkHttpUtils
                .post()
                .url("https://api.service.example/User/Daili/save")
                .addParams("pwd",s)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (view == null) return;
                        view.hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject object = null;
                        try {
                            object = new JSONObject(response);
                            String json = object.getString("status");
                            String info = object.getString("info");
                            // The view check comes after parsing, so a parse failure still reaches
                            // the catch, which repeats the null check before hiding progress.
                            if (view == null) return;
                            if (!json.equals("1")){
                                view.showBindError();
                            } else {
                                view.hideProgress();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (view != null){
                                view.hideProgress();
                            }
                        }
                    }
                });
    }

    /**
     * 管理员登录
     */
    public void loginManager(String userName, String password) {
        // Same manager login as in AgentPresenter2, but with a network-aware error path and toast
        // texts from string resources.
        OkHttpUtils.post()
                .url("http://k.service.example/ServiceAPI/usercenter/Manager.aspx?action=login")
                .addParams("UserName", userName)
                .addParams("password", password)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (view == null) return;
                        // Errors are classified in order: no connectivity first, then socket
                        // timeouts or socket errors, then anything else; a read timeout while
                        // online therefore shows time_out.
                        if (!NetworkUtils.isConnected(view.getContext())) {
                            if (view != null) {
                                view.toast(R.string.net_error);
                            }
                        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            if (view != null) {
                                view.toast(R.string.time_out);
                            }
                        } else {
                            if (view != null) {
                                view.toast(R.string.load_error);
                            }
                        }
                        // Progress is hidden after the toast whichever branch ran.
                        view.hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (view == null) return;
                        // The whole body is parsed into MYNCLogin; no status check happens here.
                        MYNCLogin login = new Gson().fromJson(response, MYNCLogin.class);
                        if (view != null){
                            view.showLogin(login);
                        }
                    }
                });
    }

    /**
     * 校验是否登录成功
     */
    public void checkManagerLogin(){
        // Asks whether a manager session is active and shows the parsed MYNCLoginInfo; errors go
        // through the same classification as loginManager.
        OkHttpUtils.get()
                .url("http://k.service.example/ServiceAPI/usercenter/Manager.aspx?action=checkmanagerlogin")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (view == null) return;
                        if (!NetworkUtils.isConnected(view.getContext())) {
                            if (view != null) {
                                view.toast(R.string.net_error);
                            }
                        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            if (view != null) {
                                view.toast(R.string.time_out);
                            }
                        } else {
                            if (view != null) {
                                view.toast(R.string.load_error);
                            }
                        }
                        view.hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (view == null) return;
                        MYNCLoginInfo info = new Gson().fromJson(response, MYNCLoginInfo.class);
                        if (view != null){
                            view.showLoginInfo(info);
                        }
                    }
                });
    }

    /**
     * 获取用户信息
     */
    public void loadCustInfo(String phone){
        // Looks up customer info by phone, which is sent as user_id.
        OkHttpUtils.get()
                .url("http://k.partner.example/custinfo.ashx?")
                .addParams("user_id",phone)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (view == null) return;
                        // Customer lookups report errors the same way as loginManager:
                        // connectivity first, then socket timeout or error, then generic.
                        if (!NetworkUtils.isConnected(view.getContext())) {
                            if (view != null) {
                                view.toast(R.string.net_error);
                            }
                        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            if (view != null) {
                                view.toast(R.string.time_out);
                            }
                        } else {
                            if (view != null) {
                                view.toast(R.string.load_error);
                            }
                        }
                        view.hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (view == null) return;
                        // Null bodies and bodies under two characters make no view call at all,
                        // because substring(1, length-1) needs at least two; a four-character body
                        // "[{}]" leaves "{}".
                        if (response != null && response.length() >= 2){
                            // 去掉响应首尾的包裹字符
                            String result = response.substring(1,response.length()-1);
                            // The stripped text is parsed into MJDLoginInfo, not into MaJiDuo as
                            // AgentPresenter2's lookup of the same endpoint does.
                            MJDLoginInfo info = new Gson().fromJson(result, MJDLoginInfo.class);
                            if (view != null){
                                view.showMjdLoginInfo(info);
                            }
                        }
                    }
                });
    }

    /**
     * 修改代理商接口
     */
    public void updateDailiInfo(String daili_name, String id_card_no){
        // Sends the new agent name and ID card number through the inherited request, with no
        // callback here.
        request(NetEngine.getService().UpdatedDaiLiInFo(daili_name, id_card_no));
    }

    /**
     *    获取信息然后补充信息
     */
    public void loadDailiAgent(){
        new OkHttpUtils(NetEngine.getClient());
        // Loads the agent record for completing details; it works like loadDailiInfo but reports
        // success through showAgentResult.
        OkHttpUtils.get()
                .url("https://api.service.example/User/Daili")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (view == null) return;
                        view.hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (view == null) return;
                        JSONObject object = null;
                        try {
                            object = new JSONObject(response);
                            String states = object.getString("status");
                            String info = object.getString("info");
                            // Only status "1" reaches the view's result method; any other value
                            // just hides progress, and a body that fails to parse is only logged.
                            if (states.equals("1")){
                                String voucherJson = object.getString("datas");
                                Daili daili = new Gson().fromJson(voucherJson,Daili.class);
                                if (view != null){
                                    view.showAgentResult(daili);
                                }
                            } else {
                                if (view != null){
                                    view.hideProgress();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /***
     * 用户校验登录
     */
    public void checkUser(String name, String pw){
        // Posts the user's name and password as userName and userPwd and shows the parsed
        // MJDLogin.
        OkHttpUtils.post()
                .url("http://k.partner.example/checkuser.ashx?")
                .addParams("userName",name)
                .addParams("userPwd",pw)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (view == null) return;
                        // Same error classification as loginManager: no network, then timeout or
                        // socket error, then generic load error, followed by hiding progress.
                        if (!NetworkUtils.isConnected(view.getContext())) {
                            if (view != null) {
                                view.toast(R.string.net_error);
                            }
                        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            if (view != null) {
                                view.toast(R.string.time_out);
                            }
                        } else {
                            if (view != null) {
                                view.toast(R.string.load_error);
                            }
                        }
                        view.hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (view == null) return;
                        MJDLogin login = new Gson().fromJson(response, MJDLogin.class);
                        if (view != null){
                            view.showMjdLogin(login);
                        }
                    }
                });
    }
}

/*
 * Drives an AgentDetailView through five independent requests. Agent registration goes through the
 * shared NetEngine service via the inherited requestData. Manager login, the manager session
 * check, customer info and user check call remote endpoints directly with OkHttpUtils. Each direct
 * call parses the body with Gson into a model class and hands it to one matching view method.
 * Every direct error path dismisses the loading dialog and toasts the exception message, and every
 * direct callback returns early once view is null. The methods share no state beyond the inherited
 * view.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.google.gson.Gson;
import com.sylefen.ant.ui.mvp.model.MJDLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.sylefen.ant.ui.mvp.model.MaJiDuo;
import com.sylefen.ant.ui.mvp.view.AgentDetailView;
import com.tellelia.common.callback.OnAcceptDataListener;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class AgentPresenter2 extends BasePresenter<AgentDetailView> {
    public void registerAgent(int type,String realName,String idNumber,int gender,String phone,String project,
                              int age,String wechat,int expect,String userId,String ip){
        // The service method takes age as text, so an age of 30 is sent as "30".
        String ages = String.valueOf(age);
        // Whatever message the server returns is toasted and the progress indicator hidden; code
        // is not inspected, so the view reacts the same way whatever code comes back.
        requestData(NetEngine.getService().registerDaiLiProxy(type, realName, idNumber,
                gender, phone, project, ages, wechat, expect, userId,ip), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                ToastUtil.showToast(view.getContext(),msg);
                view.hideProgress();
                return false;
            }
        });
    }

    /**
     * Requests the manager login-check action and shows the parsed MYNCLoginInfo.
     */
    public void loadManagerInfo(String url){
        OkHttpUtils.get()
                .url("http://k.service.example/ServiceAPI/usercenter/Manager.aspx?action=checkmanagerlogin")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The loading dialog is dismissed before the view check, so it closes even
                        // when the view has already detached.
                        DialogUtil.dismissLoading();
                        if (view == null) return;
                        // String.valueOf turns a null exception message into the text "null"
                        // instead of passing null to the toast.
                        ToastUtil.showToast(view.getContext(), String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (view == null) return;
                        MYNCLoginInfo info = new Gson().fromJson(response,MYNCLoginInfo.class);
                        view.showLoginInfo(info);
                    }
                });
    }

    /**
     * 管理员登录
     * @param userName 用户名
     * @param password 密码
     */
    public void loginManager(String userName,String password){
        // The response is parsed into MYNCLogin and passed to showLogin as is, with no status
        // check here.
        OkHttpUtils.post()
                .url("http://k.service.example/ServiceAPI/usercenter/Manager.aspx?action=login")
                .addParams("password", password)
                .addParams("UserName", userName)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        DialogUtil.dismissLoading();
                        if (view == null) return;
                        ToastUtil.showToast(view.getContext(), String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (view == null) return;
                        MYNCLogin login = new Gson().fromJson(response,MYNCLogin.class);
                        view.showLogin(login);
                    }
                });
    }

    /**
     * 加载用户信息
     * @param phone 用户id
     */
    public void loadCustInfo(String phone){
        // The phone argument is sent as the user_id query parameter.
        OkHttpUtils.get()
                .url("http://k.partner.example/custinfo.ashx")
                .addParams("user_id",phone)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        DialogUtil.dismissLoading();
                        if (view == null) return;
                        ToastUtil.showToast(view.getContext(), String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (view == null) return;
                        // 去掉响应首尾的包裹字符
                        String result = response.length() < 2 ? "" : response.substring(1,response.length()-1);
                        MaJiDuo maJiDuo = new Gson().fromJson(result,MaJiDuo.class);
                        view.showMaJiDuo(maJiDuo);
                    }
                });
    }

    /**
     * 用户校验登录
     */
    public void checkUser(String userName, String password){
        // Posts userName and userPwd and shows the parsed MJDLogin without checking it here.
        OkHttpUtils.post()
                .url("http://k.partner.example/checkuser.ashx")
                .addParams("userName",userName)
                .addParams("userPwd",password)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        DialogUtil.dismissLoading();
                        if (view == null) return;
                        ToastUtil.showToast(view.getContext(), String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (view == null) return;
                        MJDLogin login = new Gson().fromJson(response,MJDLogin.class);
                        view.showMjdLogin(login);
                    }
                });
    }
}

/*
 * Handles two login paths for a LoginView. loginWithSavedAccount checks the name and password
 * built by the view, saves them to preferences and sends them through the NetEngine service,
 * recording the outcome in the global App.login flag. wxLogin posts an authorization code and acts
 * on the reply's status: it opens the main screen, opens registration with the returned openid and
 * nickname, or shows the server's message.
 */
package com.sylefen.ant.ui.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import com.sylefen.ant.App;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.MainActivity;
import com.sylefen.ant.ui.activity.RegisteredNeedActivity;
import com.sylefen.ant.ui.mvp.model.req.ReqLogin;
import com.sylefen.ant.ui.mvp.view.LoginView;
import com.tellelia.common.net.HttpResponse;
import com.tellelia.common.net.ResponseCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.ToastUtil;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 此类用途：登录
 */
public class WxLoginPresenter extends BasePresenter<LoginView> {

    public void loginWithSavedAccount() {
        ReqLogin req = view.buildLoginRequest();
        // Either field being empty stops the method before anything is saved or sent; a null field
        // would throw here instead.
        if (req.user_name.equals("") || req.pwd.equals("")) {
            view.show(R.string.the_user_name_or_password_isempty);
            return;
        }

        // The credentials are stored before the request is made, so they stay saved even when the
        // login fails.
        PreferenceUtil.getInstance();
        PreferenceUtil.putString("user_name", req.user_name);
        PreferenceUtil.putString("user_psw", req.pwd);
        request(NetEngine.getService().login(req.user_name, req.pwd), new ResponseCallback() {
            @Override
            public boolean onResAccept(HttpResponse response) {
                // Success sets App.login and calls showLoginError; any other reply clears the flag
                // and shows the server message.
                if (response.isOk()) {
                    App.login = true;
                    view.showLoginError();
                } else {
                    App.login = false;
                    view.show(response.getMsg());
                }
                return false;
            }
        }, true, R.string.logining);
    }

    /**
     * A null context suppresses every screen change and toast. For status "1" the context must be
     * an Activity, because it is cast and finished after MainActivity starts.
     */
    public  void wxLogin(String code, Context context){
        OkHttpUtils.post().url("https://api.appserver.example/User/Index/wx_login")
                .addParams("code",code)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (context != null)
                    ToastUtil.showToast(context, R.string.wechat_login_failed);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj=new JSONObject(response);
                    String status=obj.getString("status");
                    String info=obj.getString("info");
                    // openid and nickname stay empty unless status is "2", the only case in which
                    // they are read and forwarded.
                    String openid="";
                    String nickname="";
                    if(status.equals("2")){
                        openid=obj.getString("openid");
                        nickname=obj.getString("nickname");
                    }

                    if(status.equals("1")){

                        if (context != null) {
                            ActivityUtils.startActivity(context, MainActivity.class);
                            ((Activity) context).finish();
                        }
                    }else if(status.equals("2")){

                        if (context != null) {
                            // Registration opens with type "4" plus the openid and nickname in the
                            // bundle; the current screen is not finished here.
                            ActivityUtils.startActivity(context, RegisteredNeedActivity.class,
                                    new BundleBuilder().putString("type","4").putString("openid",openid).putString("nickname",nickname).getBundle());
                        }
                    }else {
                        if (context != null)

                            ToastUtil.showToast(context, info);
                    }
                } catch (JSONException e) {
                    // A malformed reply or a missing status or info key is only logged, and no
                    // toast is shown.
                    e.printStackTrace();
                }
            }
        });
    }
}

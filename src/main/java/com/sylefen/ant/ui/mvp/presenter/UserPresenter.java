/*
 * Handles account actions for an AgentPasswordView: loading the agent profile, logging in, loading
 * goods and stored password data, and logging out. The profile and login calls use OkHttp
 * callbacks that check the view before using it. Goods, password and logout go through the base
 * presenter's request with typed callbacks. Logout resets session state, push subscriptions and
 * cached user data, then sends the user to LoginActivity in a fresh task.
 */
package com.sylefen.ant.ui.mvp.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.sylefen.ant.App;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.LoginActivity;
import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.HasGoods;
import com.sylefen.ant.ui.mvp.model.Label;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.UserInfo;
import com.sylefen.ant.ui.mvp.model.UserPwdEntity;
import com.sylefen.ant.ui.mvp.view.AgentPasswordView;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.widget.DialogUtil;
import com.utils.NetEngine;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class UserPresenter extends BasePresenter<AgentPasswordView> {

    public void loadDailiInfo() {
        String url = "https://api.appservice.example/User/Daili/index2";
        new OkHttpUtils(NetEngine.getClient());
        OkHttpUtils.get()
                .url(url)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a failed request the input is cleared if the view is still attached.
                if (view != null) {
                    if (view != null)
                        view.clearInput();
                }
            }
            @Override
            public void onResponse(String response, int id) {
                parseResponse(response, id);
            }
            public void parseResponse(String response, int i) {
                try {
                    // info is read before status is checked, so a body without info ends in the
                    // catch and clears the input even when status is "1".
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    String info = jsonObject.getString("info");
                    // Only status "1" yields a Daili for showAgent. Any other status, a failed
                    // request or a parse error calls clearInput.
                    if (status.equals("1")) {
                        String datas = jsonObject.getString("datas");
                        Gson gson = new Gson();
                        Daili daili = gson.fromJson(datas, Daili.class);

                        if (view != null)
                            view.showAgent(daili);

                    } else {
                        if (view != null)
                            view.clearInput();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (view != null)
                        view.clearInput();
                }
            }

        });
    }
    public void login(String userName,String password){
        // The OkHttpUtils instance built from NetEngine's client is captured by the callback and
        // passed to showLogin along with the result.
        OkHttpUtils okHttpUtils= new OkHttpUtils(NetEngine.getClient());
        OkHttpUtils.post()
                .url("http://k.appservice.example/ServiceAPI/usercenter/Manager.aspx?action=login")
                .addParams("UserName",userName)
                .addParams("password",password)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (view == null) return;
                // Availability is tested before the exception type, so a timeout while offline
                // shows net_error.
                if (!NetworkUtils.isNetworkAvailable(view.getContext())){
                    view.toast(R.string.net_error);
                }else if (e instanceof SocketTimeoutException || e instanceof SocketException){
                    view.toast(R.string.time_out);
                }else{
                    view.toast(R.string.load_error);
                }
            }
            @Override
            public void onResponse(String response, int id){
                parseResponse(response, id);
            }
            public void parseResponse(String response, int i){

                Gson gson = new Gson();
                MYNCLogin code = gson.fromJson(response, MYNCLogin.class);
                if (view!=null)
                    view.showLogin(code,okHttpUtils);
            }
        });
    }

    public void loadGoods() {
        // The typed result arrives through DataCallback and is forwarded to showGoods; msg and
        // code are not used.
        request(NetEngine.getService().getCloudGoods(), new DataCallback<HasGoods>() {

            @Override
            public boolean onAcceptData(HasGoods cloudResult, String msg, int code) {
                view.showGoods(cloudResult);
                return false;
            }
        });

    }

    public void loadUserPwd() {
        // Same pattern as loadGoods: the UserPwdEntity goes to showUserPwd, and msg and code are
        // ignored.
        request(NetEngine.getService().getUserPwd(), new DataCallback<UserPwdEntity>() {

            @Override
            public boolean onAcceptData(UserPwdEntity userPwdEntity, String msg, int code) {
                view.showUserPwd(userPwdEntity);
                return false;
            }
        });
    }

    public void logout3() {
        // The lambda runs when the logout request answers; true and the logouting string are
        // passed through to request unchanged.
        request(NetEngine.getService().logout(), (response, msg, code) -> {
            // Local state is reset in this order: the login flag, then the loading dialog, then
            // the whole session preferences file.
            App.login = false;

            DialogUtil.dismissLoading();
            App.getInstance().getApplicationContext().getSharedPreferences("session", Context.MODE_PRIVATE).edit().clear().apply();
            Intent intent;

            String tag = "";
            PreferenceUtil.getInstance();
            // An is_daili of 0 selects the need_normal topic, and any other value, for example 1,
            // selects need_agent; that topic is then unsubscribed.
            if (PreferenceUtil.getInt2("is_daili") == 0)
                tag = "need_normal";
            else
                tag = "need_agent";
            MiPushClient.unsubscribe(view.getContext(), tag, null);
            PreferenceUtil.getInstance();
            // user_id is read so the alias built from it can be removed; a user id of 42 gives the
            // alias need_42, after which the device subscribes to need_offline.
            String userId = PreferenceUtil.getString2("user_id");
            MiPushClient.unsetAlias(view.getContext(), "need_" + userId, null);
            MiPushClient.subscribe(view.getContext(), "need_offline", null);
            UserInfo.clear(view.getContext());
            UserInfo.setPush(view.getContext());
            Label.clear(-1);
            view.finishActivity();
            intent = new Intent(view.getContext(), LoginActivity.class);
            // CLEAR_TASK together with NEW_TASK clears the existing activities, so LoginActivity
            // becomes the root of a fresh task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
            return false;
        }, true, R.string.logouting);
    }
}

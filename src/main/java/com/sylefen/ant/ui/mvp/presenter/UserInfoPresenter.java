/*
 * Loads the current user's info through getMeInfo, loads another user's info by id with a direct
 * OkHttp GET, and saves edited fields. The by-id path parses the raw JSON itself: it reads "info"
 * and "datas", toasts info when datas is empty or parsing fails, and otherwise maps datas to
 * NeedUserInfo with Gson. Transport errors are sorted into three toasts. saveInfo toasts the
 * server message and then ends editing on the view.
 */
package com.sylefen.ant.ui.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.MeUserInfo;
import com.sylefen.ant.ui.mvp.model.NeedUserInfo;
import com.sylefen.ant.ui.mvp.view.UserInfoView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.net.ResponseCallback;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.ToastUtil;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoPresenter extends BasePresenter<UserInfoView> {

    public void loadUserInfo() {
        // The data is cast to MeUserInfo, so getMeInfo must deliver that type.
        request(NetEngine.getService().getMeInfo(), (data, msg, code) -> {
            view.showUserInfo((MeUserInfo) data);
            return false;
        });
    }

    public void loadUserInfoById(String id) {
        OkHttpUtils
                .get()
                .url("https://api.backend.example/User/User/info")
                .addParams("user_id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // The checks run in order: no network gives net_error, a socket timeout or
                        // socket error gives time_out, and anything else gives load_error.
                        // SocketTimeoutException is not a SocketException, so both are tested; a
                        // timeout while online shows time_out.
                        if (!NetworkUtils.isNetworkAvailable(view.getContext()))
                            view.toast(R.string.net_error);
                        else if (e instanceof SocketTimeoutException || e instanceof SocketException)
                            view.toast(R.string.time_out);
                        else
                            view.toast(R.string.load_error);
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    private void handleResponse(String result, int id) {
                        // info starts as null so the catch can toast what was read before the
                        // failure; if the JSON itself fails to parse, null reaches showToast.
                        String info = null;
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            info = jsonObject.getString("info");

                            // A missing "datas" throws here, and the catch toasts the info already
                            // read.
                            String object = jsonObject.getString("datas");

                            // An empty datas string skips parsing and shows only the server info.
                            if (TextUtils.isEmpty(object)) {
                                view.showToast(info);
                                return;
                            }

                            // getString turns a JSON object into its text, which Gson maps onto
                            // NeedUserInfo.
                            NeedUserInfo needUserInfo = new Gson().fromJson(object, NeedUserInfo.class);

                            if (view != null) {

                                view.showNeedInfo(needUserInfo);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            view.showToast(info);
                        }
                    }


                });
    }

    public void saveInfo(HashMap<String, String> params) {
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                ToastUtil.showToast(view.getContext(), msg);
                // finishEdit is called on every accepted response, after the toast.
                view.finishEdit();
                return false;
            }
        };
        request(NetEngine.getService().setInfo(params), callback);
    }
}

/*
 * Loads paged messages through the API helper and parses the JSON reply here, and deletes messages
 * through NetEngine. Both success and failure of the load clear the view's loading state. Failures
 * hand the view an error code with a retry action that calls load again.
 */
package com.sylefen.ant.ui.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylefen.ant.ui.mvp.model.Msg;
import com.sylefen.ant.ui.mvp.view.ReplyView;
import com.tellelia.base.mvp.PagePresenter;
import com.tellelia.base.net.ContentRequest;
import com.tellelia.net.callback.NetCallback;
import com.tellelia.utils.NetworkUtils;
import com.utils.NetEngine;
import com.utils.RES;
import com.utils.SB;
import com.welralia.API;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class MsgPresenter extends PagePresenter<ReplyView> implements ContentRequest.ContentListener {
    @Override
    public void load() {
        Context context = view.getContext();
        // Without a connection no request is made; the view gets error code 1 and a retry callback
        // that re-runs load.
        if (!NetworkUtils.isConnected(context)) {
            view.onError(1, v -> load());
            return;
        }
        API.getMsgs(context, new NetCallback.ResponseListener() {
            @Override
            public void onSuccess(String response, String tag) {
                onData(response, tag);
            }

            @Override
            public void onError(Exception e) {
                onFail(e);
            }
        }, page, null);
    }

    @Override
    public void onFail(Exception e) {
        // Skips all work once the view is detached, since the reply can arrive after it is gone.
        if (view == null) return;
        view.setLoading(false);
        view.onError(4, v -> load());
    }

    public void deleteMsgs(String id) {
        // The delete runs on the io scheduler and is delivered on the main thread, so showResult
        // can touch the view.
        addSubscription(NetEngine.getService().delMsgs(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SB(view.getContext()){
            public void showResult(RES res) {
                MsgPresenter.this.view.show(res.info);
            }
            @Override
            public void next(Object o) {
               showResult((RES)o);
            }
            @Override
            public void onError(Throwable e) {
            }
            @Override
            public void onCompleted() {

            }
        }));
    }
    @Override
    public void onData(String msg, String tag) {
        if (view == null) return;
        view.setLoading(false);
        if (!TextUtils.isEmpty(msg)) {
            try {
                JSONObject responseJson = new JSONObject(msg);
                // status is read as an int and turned into text, so a missing field becomes "0"
                // and falls through to the error branch.
                String status = responseJson.optInt("status") + "";
                if (status.equals("1")) {
                    String datas = responseJson.optString("datas");
                    int allTotal = responseJson.optInt("total");
                    int eachPage = responseJson.optInt("count");
                    if (!TextUtils.isEmpty(datas)) {
                        Gson gson = new Gson();
                        ArrayList<Msg> IntegralList = gson.fromJson(datas, new TypeToken<List<Msg>>() {
                        }.getType());
                        // More pages remain while count times page is below total. For example,
                        // count 10, page 2 and total 25 give 20 < 25, so more is true; page 3
                        // gives 30 >= 25 and more is false.
                        view.showList(IntegralList, eachPage * (page) >= allTotal ? false : true);
                        view.onError(0, null);
                    } else {
                        // A successful status with an empty datas field is reported as code 2
                        // instead of a list.
                        view.onError(2, null);
                    }

                } else {
                    view.onError(4, v -> load());
                }
            } catch (JSONException e) {
                e.printStackTrace();
                view.onError(4, v -> load());
            }
        }
    }
}

/*
 * Each loadData call does two things: it pages labels through loadList and fetches a separate
 * talk-user list directly with OkHttpUtils. That list is parsed by hand and shown through
 * showReleaseConditions. searchLabel looks labels up by name and passes the matches to
 * showReleaseClasses.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.ReleaseConditions;
import com.sylefen.ant.ui.mvp.view.ReleaseView;
import com.tellelia.base.mvp.PagedPresenter;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class LabelPresenter extends PagedPresenter<ReleaseView> {
    @Override
    public void loadData() {
        loadList(NetEngine.getService().getLabel(), true);
        loadTalkUsers();
    }

    /**
     * Failures are dropped silently: onError is empty, and a body that is not the expected JSON
     * only prints a stack trace.
     */
    private void loadTalkUsers() {
        OkHttpUtils
                .get()
                .url("https://api.portal.example/User/twitter/talk_user")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (view == null)
                            return;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Android's getString turns a numeric JSON value into its text, so
                            // status 1 and "1" both compare equal to "1" below.
                            String status = jsonObject.getString("status");
                            String info = jsonObject.getString("info");
                            String total = jsonObject.getString("total");

                            // A status other than "1", or a total of "0", returns early and leaves
                            // the view as it was.
                            if (!status.equals("1"))
                                return;

                            if (total.equals("0"))
                                return;
                            String data = jsonObject.getString("datas");
                            Gson gson=new Gson();
                            // The TypeToken keeps the ReleaseConditions element type, so Gson
                            // builds ReleaseConditions objects instead of generic maps.
                            ArrayList releaseConditions = gson.fromJson(data, new TypeToken<ArrayList<ReleaseConditions>>() { }.getType());
                            if (view != null) {
                                view.showReleaseConditions(releaseConditions);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void searchLabel(String lable_name) {
        // The result is cast to a raw ArrayList without a check and passed straight to the view.
        subscribe(NetEngine.getService().getSearchLabel(lable_name), (data, msg, status) -> {
                    view.showReleaseClasses((ArrayList) data);
                    return false;
                }
        );
    }

}

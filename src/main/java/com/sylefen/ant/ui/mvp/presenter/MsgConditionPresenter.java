/*
 * Loads condition entries for a message in two ways. loadData reads num and type from the view
 * extra and runs getMsgCondition through loadList, asking the view to refresh when the result is
 * not exactly 10 items. loadMsgCondition fetches the same kind of list with a direct OkHttp GET
 * and parses the "datas" field with Gson. A batch of exactly 10 goes to showConditions, and
 * smaller or missing batches go to appendConditions. Transport errors produce no view callback.
 */
package com.sylefen.ant.ui.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylefen.ant.ui.mvp.model.MsgCondition;
import com.sylefen.ant.ui.mvp.view.ConditionView2;
import com.tellelia.base.presenter.ListPresenter;
import com.tellelia.common.net.ResponseCallback;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgConditionPresenter extends ListPresenter<ConditionView2> {
    @Override
    public void loadData() {
        // The extra must be a String[] with at least two entries: num at index 0 and type at index
        // 1. A null extra skips loading.
        String[] needInfo = (String[]) view.getExtra();
        if (needInfo != null) {
            String num = needInfo[0];
            String type = needInfo[1];
            ResponseCallback responseCallback = new ResponseCallback() {
                @Override
                public boolean onAcceptData(Object data, String msg, int code) {
                    ArrayList<MsgCondition> msgConditions = (ArrayList<MsgCondition>) data;
                    // Only exactly 10 items counts as a full batch; for example, 7 items or a null
                    // list makes the view refresh its conditions.
                    if (msgConditions == null || msgConditions.size() != 10)
                        view.refreshConditions();
                    return false;
                }
            };
            loadList(NetEngine.getService().getMsgCondition(num, type), responseCallback);
        }
    }

    public void loadMsgCondition(String num, String type) {
        // num and type are sent as query parameters of the GET.
        HashMap<String, String> p = new HashMap<>();
        p.put("num", num);
        p.put("type", type);

        OkHttpUtils.get()
                .url("https://api.backend.example/User/TwitterMsg/index")
                .params(p)
                .build()
                .execute(new StringCallback() {

                    // A transport failure is swallowed here, and the view gets no callback at all.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    private void handleResponse(String result, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // getString coerces a JSON array to its text, which Gson parses below.
                            // A missing "datas" key throws JSONException, which is only logged.
                            String s = jsonObject.getString("datas");
                            if (!TextUtils.isEmpty(s)) {
                                // The anonymous TypeToken subclass keeps the generic type, so Gson
                                // builds ArrayList<MsgCondition> items rather than untyped maps.
                                java.lang.reflect.Type type = new TypeToken<ArrayList<MsgCondition>>() {
                                }.getType();
                                ArrayList<MsgCondition> msgConditions = new Gson().fromJson(s, type);
                                // For example, 10 items replace the list through showConditions
                                // and 4 items go to appendConditions. The view is null-checked
                                // because this runs when the asynchronous response arrives.
                                if (msgConditions != null && msgConditions.size() == 10) {
                                    if (view != null)
                                        view.showConditions(msgConditions);
                                } else
                                if (view != null)
                                    view.appendConditions(msgConditions);
                            } else {
                                // An empty "datas" still reaches the view as
                                // appendConditions(null).
                                if (view != null)
                                    view.appendConditions(null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}

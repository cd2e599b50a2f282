/*
 * Pages an answer list for the quiz id the view supplies, loads one MyAdvice record, and sets a
 * quiz state with a direct OkHttp GET. The list and the record go through the presenter helpers.
 * setQuizState parses the raw JSON itself and asks the view to refresh only when status is "1".
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.MyAdvice;
import com.sylefen.ant.ui.mvp.view.AdviceView;
import com.tellelia.base.mvp.PagePresenter;
import com.tellelia.base.net.DataCallback;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;
import rx.Observable;

public class MyAdvicePresenter extends PagePresenter<AdviceView> {

    @Override
    public void load() {
        // view.getArgs() must be the quiz id as a String; the list request combines it with the
        // current page and a fixed "5" argument.
        String quizId = (String) view.getArgs();
        DataCallback callback = new DataCallback() {
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                return false;
            }
        };

        loadList(NetEngine.getService().getAnswerList(quizId, page, "5"), callback);
    }

    public void loadMyInfo(String quizId) {
        Observable observable = NetEngine.getService().getMyInfo(quizId);
        DataCallback callback = new DataCallback() {
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                MyAdvice entity = (MyAdvice) o;
                // A null record is ignored, so the view keeps whatever it showed before.
                if (entity != null) {
                    view.showAdvice(entity);
                }
                return false;
            }
        };
        requestWithLoading(observable, callback, true);
    }

    public void setQuizState(String quizId, String type) {
        OkHttpUtils
                .get()
                .url("https://api.service.example/User/Shichang/set_state")
                .addParams("quiz_id", quizId)
                .addParams("t", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        // A network failure only checks whether the view is still attached;
                        // nothing is shown.
                        if (view == null) return;
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }
                    private void handleResponse(String response, int id) {
                        // Returns early when the view was detached before the reply arrived.
                        if (view == null) return;
                        JSONObject responseJson;
                        try {
                            responseJson = new JSONObject(response);
                            // getString throws when status is missing, which lands in the catch
                            // and skips the refresh.
                            String status = responseJson.getString("status");
                            if (status.equals("1"))
                            {
                                if (view != null)
                                    view.refreshAdvice();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }
}

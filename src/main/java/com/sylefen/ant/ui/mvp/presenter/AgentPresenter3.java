/*
 * Loads agent and manager data over HTTP and hands each parsed result to the attached
 * AgentInfoView. Most requests go to endpoints under the base URL kept in preferences; loadAgent
 * uses a fixed host instead. Responses are parsed with Gson, or with org.json where a status
 * wrapper must be read first. Callbacks run after the call returns, so most of them check the view
 * for null before using it. changePassword is the only method that goes through the inherited
 * request helper rather than OkHttpUtils.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.google.gson.Gson;
import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.LevelInfo;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.sylefen.ant.ui.mvp.model.ShareUrListlInfo;
import com.tellelia.base.presenter.ListPresenter;
import com.tellelia.utils.PreferenceUtil;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.sylefen.ant.ui.mvp.view.AgentInfoView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentPresenter3 extends ListPresenter<AgentInfoView> {

    @Override
    public void loadData() {
        // The base URL is read through the view's context, so the view must be attached when
        // loadData is called.
        String url = PreferenceUtil.getBaseUrl(view.getContext());
        Map<String, String> params = new HashMap<>();
        // The share-URL list is always requested with the fixed Id "1".
        params.put("Id", "1");
        OkHttpUtils
                .get()
                .url(url + "Manager.aspx?action=shareurlget")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String json, int code) {
                        Gson gson = new Gson();
                        // Gson returns null for a null or blank body, which is what the branch
                        // below handles.
                        ShareUrListlInfo shareUrListlInfo = gson.fromJson(json, ShareUrListlInfo.class);
                        // A null parse skips showShareUrl. With a view still attached, control
                        // falls through to setRefreshEnable(false) below.
                        if (shareUrListlInfo == null) {
                            if (view == null) return;
                        } else {
                            if (view != null) {
                                view.showShareUrl(shareUrListlInfo);
                            }
                            // A parsed result with a null or empty lists field returns here, so
                            // refresh stays enabled. Only a non-empty list reaches
                            // setRefreshEnable(false). For example, two entries disable refresh
                            // and zero entries do not.
                            if (shareUrListlInfo == null || shareUrListlInfo.lists == null || shareUrListlInfo.lists.size() <= 0 || view == null) {
                                return;
                            }
                        }
                        view.setRefreshEnable(false);
                    }

                    @Override
                    public void onError(Call call, Exception e, int requestCode) {
                        // A network failure asks the view to reload instead of leaving the screen
                        // empty.
                        if (view != null) {
                            view.reloadData();
                        }
                    }
                });
    }

    public void loadLevel(String uid) {
        String url = PreferenceUtil.getBaseUrl(view.getContext());
        // Only when the base URL is exactly this address is the caller's uid replaced with "6"
        // before it is sent as Brand_ID.
        if (url.equals("http://en.service.example/ServiceAPI/usercenter/")){
            uid = "6";
        }
        Map<String, String> params = new HashMap<>();
        params.put("Brand_ID", uid);
        OkHttpUtils
                .get()
                .url(url + "Manager.aspx?action=shareurl_getlevel")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String json, int code) {
                        Gson gson = new Gson();
                        LevelInfo levelInfo = gson.fromJson(json, LevelInfo.class);
                        // An empty or unparsable body leaves the view untouched.
                        if (levelInfo == null) return;
                        if (view != null) {
                            view.showLevel(levelInfo);
                        }

                    }

                    // Level request failures are ignored, so the view gets no callback.
                    @Override
                    public void onError(Call call, Exception e, int requestCode) {

                    }
                });
    }

    public void checkLogin(String baseUrl, OkHttpUtils client) {
        // The request URL is built from the stored base URL, not from the arguments.
        String url = PreferenceUtil.getBaseUrl(view.getContext());
        OkHttpUtils
                .get()
                .url(url + "Manager.aspx?action=checkmanagerlogin")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String json, int code) {
                        Gson gson = new Gson();
                        MYNCLoginInfo myncLoginInfo = gson.fromJson(json, MYNCLoginInfo.class);
                        // The login info is shown only when both the view and the parsed object
                        // exist.
                        if (view != null && myncLoginInfo != null) {
                            view.showLoginInfo(myncLoginInfo);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int requestCode) {

                    }
                });
    }

    public void login(String name, String psw) {
        String url = PreferenceUtil.getBaseUrl(view.getContext());
        // Wraps NetEngine's OkHttp client. The wrapper is not used to send this request; it is
        // handed to the view along with the login result.
        OkHttpUtils client = new OkHttpUtils(NetEngine.getClient());
        OkHttpUtils
                .post()
                .url(url + "Manager.aspx?action=login")
                .addParams("password", psw)
                .addParams("UserName", name)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String json, int code) {
                        Gson gson = new Gson();
                        // The parsed login may be null, for example on an empty body, and is
                        // passed to the view as is.
                        MYNCLogin myncLogin = gson.fromJson(json, MYNCLogin.class);
                        if (view != null) {
                            view.showLoginWithClient(myncLogin, client);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int requestCode) {

                    }
                });
    }

    public void loadAgent() {
        // A fixed host is used here rather than the preference base URL.
        OkHttpUtils.get()
                .url("https://api.service.example/User/Daili/index2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String json, int code) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // getString throws JSONException when "status" or "info" is missing,
                            // which sends control to the catch block.
                            String status = jsonObject.getString("status");
                            String info = jsonObject.getString("info");
                            // Only status "1" counts as success. The nested "datas" string is then
                            // parsed as a Daili. Any other status clears the view.
                            if (status.equals("1")) {
                                String datas = jsonObject.getString("datas");
                                Gson gson = new Gson();
                                Daili daili = gson.fromJson(datas, Daili.class);
                                if (view != null) {
                                    view.showAgent(daili);
                                }

                            } else {
                                if (view != null) {
                                    view.clearData();
                                }
                            }
                        } catch (JSONException e1) {
                            // A malformed body clears the view the same way a non-success status
                            // does.
                            e1.printStackTrace();
                            if (view != null) {
                                view.clearData();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int requestCode) {
                        // Network errors clear the view as well, so all three failure paths end in
                        // clearData.
                        if (view != null) {
                            if (view != null) {
                                view.clearData();
                            }
                        }
                    }
                });
    }

    public void changePassword(String psw) {
        // Sent through the inherited request helper with no callback, so any reply handling is
        // left to the base class.
        request(NetEngine.getService().changePsw(psw));
    }

    public void loadApplyCount() {
        String url = PreferenceUtil.getBaseUrl(view.getContext());
        OkHttpUtils
                .get()
                .url(url + "Manager.aspx?action=customerapplygetqty")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String json, int code) {
                        // A null body is skipped before JSONObject is built.
                        if (json == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // getInt throws when "items" is missing or not numeric. The exception
                            // is only logged, and the count is not updated.
                            int items = jsonObject.getInt("items");
                            if (view != null) {
                                view.showAgentCount(items);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int requestCode) {
                        // Same recovery as loadData: a failed request asks the view to reload.
                        if (view != null) {
                            view.reloadData();
                        }
                    }
                });
    }
}

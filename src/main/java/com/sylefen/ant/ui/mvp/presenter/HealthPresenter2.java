package com.sylefen.ant.ui.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.CatList;
import com.sylefen.ant.ui.mvp.model.HealthCourses;
import com.sylefen.ant.ui.mvp.model.UnreadEnytity;
import com.sylefen.ant.ui.mvp.view.HealthCourseView;
import com.tellelia.common.callback.OnAcceptDataListener;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.NetworkUtils;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 名医上课模块
 */
public class HealthPresenter2 extends BasePresenter<HealthCourseView> {

    public void loadUnread() {
        requestData(NetEngine.getService().setUnread(), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                UnreadEnytity enytity = (UnreadEnytity) data;
                if (enytity != null) {
                    view.showUnread(enytity);
                }
                return false;
            }
        });
    }

    /**
     * 名医上课列表
     *
     * @param id 分类的id
     */
    public void loadCourses(String id) {
        OkHttpUtils
                .get()
                .url("https://api.service.example/Health/lists")
                .addParams("cat_id", id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if (view == null) return;
                try {
                    JSONObject object = null;
                    object = new JSONObject(response);
                    String state = object.getString("status");
                    String message = object.getString("info");
                    if (state.equals("1")) {
                        String data = object.getString("datas");
                        Type type = new TypeToken<List<HealthCourses>>() {
                        }.getType();
                        ArrayList<HealthCourses> list = new Gson().fromJson(data, type);
                        if (view != null) {
                            view.showCourses(list);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 要求后台分类查出来的列表返回指定数量的数据时用的
     * @param catId 分类的id
     * @param size 返回的数量
     */
    public void loadCoursesPage(String catId, String size) {
        OkHttpUtils
                .get()
                .url("https://api.service.example/Health/lists")
                .addParams("cat_id", catId)
                .addParams("p", "1")
                .addParams("size", size)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if (view == null) return;
                try {
                    JSONObject object = null;
                    object = new JSONObject(response);
                    String state = object.getString("status");
                    String message = object.getString("info");
                    String total = object.getString("total");
                    if (state.equals("1")) {
                        String data = object.getString("datas");
                        Type type = new TypeToken<List<HealthCourses>>() {
                        }.getType();
                        List<HealthCourses> list = new Gson().fromJson(data, type);
                        if (view != null) {
                            view.showCoursesFor(list, total);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 加载商超分类
     */
    public void loadCatList() {
        OkHttpUtils
                .get()
                .url("https://api.service.example/User/Shichang/cat_list")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!NetworkUtils.isConnected(view.getContext()))
                            view.toast(R.string.net_error);
                        else if (e instanceof SocketTimeoutException || e instanceof SocketException)
                            view.toast(R.string.time_out);
                        else view.toast(R.string.load_error);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject object = new JSONObject(response);
                                String status = object.getString("status");
                                String massage = object.getString("info");
                                String data = object.getString("datas");
                                if (!TextUtils.isEmpty(data)) {
                                    Type type = new TypeToken<List<CatList>>() {
                                    }.getType();
                                    List<CatList> list = new Gson().fromJson(data, type);
                                    if (view != null) {
                                        view.showCategories(list);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

    }

    /**
     * 获取每个分类下的列表
     *
     * @param id 分类id
     */
    public void loadCourseList(String id) {
        OkHttpUtils
                .get()
                .url("https://api.service.example/Health/lists")
                .addParams("cat_id", id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if (view == null) return;
                try {
                    JSONObject object = null;
                    object = new JSONObject(response);
                    String state = object.getString("status");
                    String message = object.getString("info");
                    if (state.equals("1")) {
                        String data = object.getString("datas");
                        Type type = new TypeToken<List<HealthCourses>>() {
                        }.getType();
                        ArrayList<HealthCourses> list = new Gson().fromJson(data, type);
                        if (view != null) {
                            view.showMoreCourses(list);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

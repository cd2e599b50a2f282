/*
 * Drives a lesson screen: a paged comment list, lesson details, likes, favourites, saving video
 * progress and posting comments. Service calls go through the inherited request helpers and pass
 * their cast results to the view. like and collect instead send direct OkHttp GETs with type and
 * data_id and read the JSON status and info themselves. In those two, status "1" means success and
 * decides which view method receives the info text.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.ArticleAndCommentDetial;
import com.sylefen.ant.ui.mvp.model.TrainColumArticleDetails;
import com.sylefen.ant.ui.mvp.view.ArticleView2;
import com.tellelia.common.mvp.BaseListPresenter;
import com.tellelia.base.net.DataCallback;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能: 专题课程
 */

public class LessonPresenter extends BaseListPresenter<ArticleView2> {
    @Override
    public void loadData() {
        // The view's request parameter must be the lesson id string.
        String lessonsId = (String)view.getRequestParams();
        loadList(NetEngine.getService().getLessonsComment(lessonsId,page), new DataCallback() {
            @Override
            public boolean onAcceptData(Object response, String msg, int code) {
                // The response is not read here. The view then shows the article.
                view.showArticleLoading();
                return false;
            }
        }, true);
    }

    /**
     * 获取课程资料
     */
    public void loadLessonInfo(String id){
        requestData(NetEngine.getService().getLessonsInfo(id), (res, msg, code) -> {
            // The reply is cast to TrainColumArticleDetails before it reaches the view.
            TrainColumArticleDetails article= (TrainColumArticleDetails)res;
            view.showColumnArticle(article);
            return false;
        });
    }

    public void like(String type, String id){
        // Both values are sent as GET query parameters named type and data_id.
        HashMap<String, String> params=new HashMap<>();
        params.put("type",type);
        params.put("data_id",id);
        // This GET bypasses the inherited request helpers, so its outcome is handled only by the
        // callback below.
        OkHttpUtils.get().url("https://api.service.example/User/Act/likes").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    // getString throws JSONException when status or info is missing; that
                    // exception is only printed, so the view sees nothing.
                    String status = object.getString("status");
                    String info = object.getString("info");
                    // On status "1" the info text goes to showArticleError; any other status only
                    // toasts it.
                    if (status.equals("1")) {
                        if(view!=null){
                            view.showArticleError(info);
                        }
                    }else {
                        if(view!=null){
                            view.toast(info);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    public void savePlayerVideo(String id, String videoId, String all_time){
        // This helper's callback takes only the response; when it runs, the view's article loading
        // state is hidden.
        request(NetEngine.getService().savePlayerVideoInfo(id,videoId,all_time), res -> {
            view.hideArticleLoading();
            return false;
        });
    }

    /**
     * 发表评论 或者 回复评论
     * id 课程id
     * content  评论内容
     * parentid pid
     * replyid hid
     */
    public void postComment(String id , String content, String pid, String hid){
        requestData(NetEngine.getService().postLessonComment(id,content,pid,hid), new DataCallback() {
            @Override
            public boolean onAcceptData(Object response, String msg, int code) {
                // The reply is cast to ArticleAndCommentDetial and passed to the view together
                // with the response code.
                ArticleAndCommentDetial article = (ArticleAndCommentDetial) response;
                    view.showArticleAndComment(article,code);
                return false;
            }
        });
    }

    /**
     * 收藏/取消收藏
     * @param type 收藏类型
     * @param id 对应文章id
     */
    public void collect(String type,String id){
        // Builds the same type and data_id query as like, but sends it to the collect endpoint.
        HashMap<String, String> params=new HashMap<>();
        params.put("type",type);
        params.put("data_id",id);
        OkHttpUtils.get().url("https://api.service.example/User/Act/collect").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    String status = object.getString("status");
                    String info = object.getString("info");
                    // Status "1" both toasts the info and passes it to showCommentError; other
                    // statuses only toast it.
                    if (status.equals("1")) {
                        if(view!=null){
                            view.toast(info);
                            view.showCommentError(info);
                        }
                    }else {
                        if(view!=null){
                            view.toast(info);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }
}

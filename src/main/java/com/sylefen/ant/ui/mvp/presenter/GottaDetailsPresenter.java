/*
 * Serves a detail screen. It loads details from one of three service calls into the same view
 * method, together with a picture the caller passes in, and sends like, collect and player-info
 * updates. Most calls route the outcome to the view through a callback; updatePlayerInfo sends its
 * request with no callback of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import android.util.Log;

import com.sylefen.ant.ui.mvp.model.GottaDetails;
import com.sylefen.ant.ui.mvp.view.GottaDetailsView;
import com.tellelia.base.net.DataCallback;
import com.tellelia.common.net.HttpResponse;
import com.tellelia.common.net.ResponseCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ToastUtil;
import com.utils.NetEngine;

/**
 * 跟新玩家信息
 */
public class GottaDetailsPresenter extends BasePresenter<GottaDetailsView> {




    /**
     * 修改个人信息 头像
     */
    public void updatePlayerInfo(String pid,String pic,int type) {
        request(NetEngine.getService().putPlayerInfo(pid,pic,type));
    }


    public void likeArticle(String articleId) {
        // The trailing true is passed on to the inherited request. The server message is both
        // toasted and handed to showGottaError.
        request(NetEngine.getService().getArticleLike(articleId), new ResponseCallback() {
            @Override
            public boolean onResAccept(HttpResponse resp) {
                String msg = resp.getMsg();
                ToastUtil.showToast(view.getContext(), msg);
                view.showGottaError(msg);
                return false;
            }
        }, true);
    }


    /**
     * 上传视频媒体像
     */
    public void updatePlayerVideo(String pid,String desc,String url) {
        request(NetEngine.getService().putPlayerVideoInfo(pid,desc,url), new ResponseCallback() {
            @Override
            public boolean onResAccept(HttpResponse resp) {
                // The view may be detached by the time the upload reply arrives, so it is checked
                // before use.
                if (view!= null){
                    view.showGottaEmpty();
                }
                return false;
            }
        });
    }






    public void collectArticle(String articleId) {
        request(NetEngine.getService().getArticleCollect(articleId), new DataCallback<String>() {
            @Override
            public boolean onAcceptData(String data, String msg, int type) {
                ToastUtil.showToast(view.getContext(), msg);

                return false;
            }
        },true);
    }


    public void showDetail(String courseId,String pic) {
        Log.e("dajkda", "----" + courseId);
        // The lambda's data is untyped, so it is cast to GottaDetails. The pic argument is not
        // fetched; it goes straight to the view with the details.
        request(NetEngine.getService().getArticleDeticalto(courseId), (data, msg, type) -> {
            view.showGottaDetails((GottaDetails) data,pic);
            return false;
        });

    }


    public void loadNewsCourse(String couId,String Pic) {
        // Same view call as showDetail, but the typed callback needs no cast.
        request(NetEngine.getService().getNewsCourseInfoto(couId), new DataCallback<GottaDetails>() {
            @Override
            public boolean onAcceptData(GottaDetails data, String msg, int type) {
                view.showGottaDetails(data,Pic);
                return false;
            }
        });
    }

    public void loadLessonDetail(String courseId,String pic) {
        // Lesson details land in the same view method, so the view cannot tell which of the three
        // sources produced them.
        request(NetEngine.getService().getLessonsInfoto(courseId), (data, msg, type) -> {
            view.showGottaDetails((GottaDetails) data,pic);

            return false;
        });

    }




    public void setCourseLike2(String cId, String type) {
        // The message goes to a toast and to showGottaMessage; no data is read.
        request(NetEngine.getService().setCourseLike(cId, type), new ResponseCallback() {
            @Override
            public boolean onResAccept(HttpResponse resp) {
                String msg = resp.getMsg();
                view.toast(msg);
                view.showGottaMessage(msg );
                return false;
            }
        });
    }


    public void setCourseCollect2(String cId, String type) {
        // Inside the callback, its int type parameter shadows the String type argument, so the
        // argument is not visible there.
        request(NetEngine.getService().setCourseCollect(cId, type), new DataCallback<String>() {
            @Override
            public boolean onAcceptData(String data, String msg, int type) {

                view.toast(msg);
                view.showGottaTitle(msg);


                return false;
            }
        });
    }

}

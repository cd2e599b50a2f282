/*
 * Course purchase and info screen. buyCourse2 and buyCourseBundle send two different purchase
 * requests but report back the same way: they toast the server msg and pass that same msg to
 * showCourseMessage. loadCourseInfo and loadLastNews cast the data to TrainCourseDetails and
 * TrainCourseNews respectively before handing it to the view. All four methods go through the
 * inherited requestData and use the view without a null check.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.TrainCourseDetails;
import com.sylefen.ant.ui.mvp.model.TrainCourseNews;
import com.sylefen.ant.ui.mvp.view.TrainCourseNewsView;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ToastUtil;
import com.utils.NetEngine;

public class CourseBuyPresenter extends BasePresenter<TrainCourseNewsView> {
    public void buyCourse2(String id) {
        requestData(NetEngine.getService().buyCourse(id), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // The message is shown twice, once as a toast and once through showCourseMessage.
                ToastUtil.showToast(view.getContext(),msg);
                view.showCourseMessage(msg);
                return false;
            }
        });
    }

    public void loadCourseInfo(String course_id) {
        requestData(NetEngine.getService().getCourseInfo(course_id), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                view.showCourseDetail((TrainCourseDetails)data);
                return false;
            }
        });
    }

    public void buyCourseBundle(String course_id) {
        // This differs from buyCourse2 only in calling buyCourseZhuanTi, so the view cannot tell
        // which purchase produced the message.
        requestData(NetEngine.getService().buyCourseZhuanTi(course_id), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                ToastUtil.showToast(view.getContext(),msg);
                view.showCourseMessage(msg);
                return false;
            }
        });
    }

    public void loadLastNews(String course_id) {
        requestData(NetEngine.getService().getLastData(course_id), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // getLastData must yield TrainCourseNews, or this cast throws.
                TrainCourseNews news= (TrainCourseNews) data;
                view.showCourseNews(news);
                return false;
            }
        });
    }
}

/*
 * Fetches the latest news for a course into the view, and reports a player time value for a user
 * and course.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.TrainCourseNews;
import com.sylefen.ant.ui.mvp.view.CourseNewsView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.base.net.DataCallback;
import com.utils.NetEngine;

public class TrainNewsPresenter extends BasePresenter<CourseNewsView> {
    public void loadLastData(String courseID) {
        fetchData(NetEngine.getService().getLastData(courseID), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int stateCode) {
                // The data is cast to TrainCourseNews, so the service must deliver that type.
                TrainCourseNews tcn = (TrainCourseNews) data;
                view.showNews(tcn);
                return false;
            }
        });
    }

    public void savePlayerInfo(String user_id, String courseID, int time) {
        // Sends the user, course and time with no callback, so no result reaches the view.
        request(NetEngine.getService().putPlayerInfo(user_id, courseID, time));
    }

}

/*
 * Extends ParentView with callbacks for TrainCourseDetails and TrainCourseNews, plus
 * showCourseMessage, which takes a code string. CourseNewsView declares the TrainCourseNews
 * callback on its own.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.TrainCourseDetails;
import com.sylefen.ant.ui.mvp.model.TrainCourseNews;
import com.tellelia.mvp.view.ParentView;

public interface TrainCourseNewsView extends ParentView {

    void showCourseDetail(TrainCourseDetails trainCourseDetails);

    void showCourseNews(TrainCourseNews trainCourseNews);

    void showCourseMessage(String code);

}

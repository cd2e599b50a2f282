/*
 * Extends ParentView with a single callback that receives a TrainCourseNews object.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.TrainCourseNews;
import com.tellelia.mvp.view.ParentView;

public interface CourseNewsView extends ParentView {

    void showNews(TrainCourseNews trainCourseNews);

}

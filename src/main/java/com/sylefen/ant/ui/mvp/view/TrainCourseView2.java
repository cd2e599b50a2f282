/*
 * Extends ParentView with a TrainCourseDetails callback and a no-argument show/hide loading pair.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.TrainCourseDetails;
import com.tellelia.mvp.view.ParentView;

public interface TrainCourseView2 extends ParentView {

    void showCourseDetails(TrainCourseDetails courseDetails);

    void showCourseLoading();

    void hideCourseLoading();

}

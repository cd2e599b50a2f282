/*
 * Extends BaseView with a single callback that receives a CourseQuizInfo object.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.CourseQuizInfo;
import com.tellelia.common.mvp.BaseView;

public interface CourseQuizView extends BaseView {

    void showQuiz(CourseQuizInfo courseQuizInfo);

}

/*
 * Pages through the answers to a course quiz, using the course id from the view's parameter and
 * the inherited page counter. It also loads a single quiz by id and shows it as CourseQuizInfo.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.CourseQuizInfo;
import com.sylefen.ant.ui.mvp.view.CourseQuizView;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.presenter.ListPresenter;
import com.utils.NetEngine;

public class QuizPresenter2 extends ListPresenter<CourseQuizView> {



    @Override
    public void loadData() {
        // The view is dereferenced without a null check, so loadData must run only while a view is
        // attached, and getParam must hold a String course id.
        String course_id= (String) view.getParam();
        loadList(NetEngine.getService().getCourseQuizAnswer(course_id,page));
    }

    public void loadQuizInfo(String quiz_id) {
        requestData(NetEngine.getService().getCourseQuizInfo(quiz_id), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // getCourseQuizInfo must yield CourseQuizInfo data, or this cast throws before
                // showQuiz is reached.
                CourseQuizInfo quiz= (CourseQuizInfo) data;
                view.showQuiz(quiz);
                return false;
            }
        });
    }
}

/*
 * Lists topics for the teacher id given as the view parameter, and separately loads one teacher
 * for showTeacher.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.Teacher;
import com.sylefen.ant.ui.mvp.view.TeacherView;
import com.tellelia.base.presenter.ListPresenter;
import com.utils.NetEngine;

public class TeacherPresenter extends ListPresenter<TeacherView> {


    @Override
    public void loadData() {
        // The view parameter must be a String id, or this cast fails.
        String teacherId = (String) view.getParam();
        loadList(NetEngine.getService().getTeacherZhuanTi(teacherId));
    }

    public void loadTeacher(String courseID) {

        // The id goes to getCourseTeacher, and the result, cast to Teacher, is shown through
        // showTeacher.
        requestData(NetEngine.getService().getCourseTeacher(courseID), (data, msg, stateCode) -> {
            Teacher t = (Teacher) data;
            view.showTeacher(t);
            return false;
        });
    }
}

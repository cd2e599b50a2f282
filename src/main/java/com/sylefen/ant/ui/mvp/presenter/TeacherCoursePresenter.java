/*
 * Loads one teacher's detail, and buys a topic for a teacher id; each goes through the base
 * fetchData helper with a callback that updates the view.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.Teacher;
import com.sylefen.ant.ui.mvp.view.TeacherDetailView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.base.net.DataCallback;
import com.tellelia.utils.ToastUtil;
import com.utils.NetEngine;

public class TeacherCoursePresenter extends BasePresenter<TeacherDetailView> {

    public void loadTeacher(String teacherID) {
        fetchData(NetEngine.getService().getCourseTeacher(teacherID),new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int stateCode) {
                // The data is cast to Teacher, so the service must deliver that type.
                Teacher t = (Teacher) data;
                view.showTeacherDetail(t);

                return false;
            }
        });
    }

    public void buyZhuanti(String teacherID) {
        fetchData(NetEngine.getService().buyCourseZhuanTi(teacherID),new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int stateCode) {
                // The server message is toasted and also passed to showTeacherError, whatever
                // stateCode holds.
                ToastUtil.showToast(view.getContext(),msg);
                view.showTeacherError(msg);
                return false;
            }
        });
    }
}

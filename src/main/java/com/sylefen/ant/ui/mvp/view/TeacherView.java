/*
 * Extends BaseView with one Teacher callback; TeacherDetailView, by contrast, extends ParentView.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.Teacher;
import com.tellelia.common.mvp.BaseView;

public interface TeacherView extends BaseView {

    void showTeacher(Teacher teacher);

}

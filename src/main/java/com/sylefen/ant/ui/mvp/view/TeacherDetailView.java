/*
 * Extends ParentView with a Teacher callback and an error callback that takes a result string.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.Teacher;
import com.tellelia.mvp.view.ParentView;

public interface TeacherDetailView extends ParentView {

    void showTeacherDetail(Teacher teacher);

    void showTeacherError(String result);

}

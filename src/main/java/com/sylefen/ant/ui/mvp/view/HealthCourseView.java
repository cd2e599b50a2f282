/*
 * View contract over ParentView that receives an UnreadEnytity, CatList categories, and
 * HealthCourses lists as a first set, with a message, or as a further batch.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.CatList;
import com.sylefen.ant.ui.mvp.model.HealthCourses;
import com.sylefen.ant.ui.mvp.model.UnreadEnytity;
import com.tellelia.mvp.view.ParentView;

import java.util.ArrayList;
import java.util.List;

public interface HealthCourseView extends ParentView {
    void showUnread(UnreadEnytity unread);

    void showCourses(ArrayList<HealthCourses> entity);

    void showCategories(List<CatList> entity);

    /**
     * Takes a List with a message, while showCourses and showMoreCourses take an ArrayList alone.
     */
    void showCoursesFor(List<HealthCourses> list, String message);

    void showMoreCourses(ArrayList<HealthCourses> list);
}

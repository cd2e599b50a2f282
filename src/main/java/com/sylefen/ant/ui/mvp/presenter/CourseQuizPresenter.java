/*
 * Loads one page of quiz items for the course id held as the view's parameter, sending the
 * inherited page number.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.BaseMarkerView;
import com.tellelia.base.mvp.PagedPresenter;
import com.utils.NetEngine;

public class CourseQuizPresenter extends PagedPresenter<BaseMarkerView> {
    @Override
    public void loadData() {
        String cId = (String) view.getParam();
        loadPage(NetEngine.getService().getCourseQuiz(cId, page));

    }
}

/*
 * Loads a page of getSearchCourseZhuanti results for the keyword held as the view's parameter,
 * sending the inherited page number.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.tellelia.base.mvp.PagedPresenter;
import com.sylefen.ant.ui.mvp.view.TeamMarkerView;
import com.utils.NetEngine;

public class SearchTopicPresenter extends PagedPresenter<TeamMarkerView> {
    @Override
    public void loadData() {
        String keyword = (String) view.getParam();
        loadPage(NetEngine.getService().getSearchCourseZhuanti(keyword, page));
    }
}

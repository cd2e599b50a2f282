/*
 * Pages search results for classes, using a keyword supplied by the view.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.tellelia.base.presenter.ListPresenter;
import com.utils.NetEngine;

import com.sylefen.ant.ui.mvp.view.PhotoView2;

public class SearchClassesPresenter extends ListPresenter<PhotoView2> {
    @Override
    public void loadData() {
        // The view must supply the search keyword as a String.
        String key = (String) view.getRequestParams();
        loadPage(NetEngine.getService().getSearchClassesData(key));
    }

}

/*
 * Loads a page of article search results for the keyword held as the view's parameter, always
 * sending the fixed first argument "11".
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.BannerMarkerView;
import com.tellelia.base.mvp.PagedPresenter;
import com.utils.NetEngine;

public class SearchArticlePresenter extends PagedPresenter<BannerMarkerView> {
    @Override
    public void loadData() {

        String keyword = (String) view.getParam();
        loadPage(NetEngine.getService().getSearchArticle("11", keyword, page));
    }

}

/*
 * Loads one page of hot articles through loadList, using the view's request params as a String key
 * and the presenter's current page.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.ChoicenessMarkerView;
import com.tellelia.base.mvp.PagedPresenter;
import com.utils.NetEngine;

public class ArticleHotPresenter extends PagedPresenter<ChoicenessMarkerView> {

    @Override
    public void loadData() {
        String key = (String) view.getRequestParams();
        loadList(NetEngine.getService().getArticleHot(page, key));
    }
}

/*
 * Pages article search results for the single keyword string from the view. Unlike
 * ArticleFilterPresenter, it calls loadList without the extra true argument.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.PlainView2;
import com.tellelia.base.mvp.PagedPresenter;
import com.utils.NetEngine;

public class ArticleSearchPresenter extends PagedPresenter<PlainView2> {
    @Override
    public void loadData() {
        String keys = (String) view.getRequestParams();
        loadList(NetEngine.getService().getArticleSearch(keys, page));
    }

}

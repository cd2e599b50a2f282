/*
 * Each page request fetches articles from getArticle with the fixed first argument "58" and the
 * current page.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.SaleView;
import com.tellelia.base.mvp.PagedPresenter;
import com.utils.NetEngine;

public class ArticlePresenter3 extends PagedPresenter<SaleView> {

    @Override
    public void loadData() {
        loadList(NetEngine.getService().getArticle( "58",page), true);
    }
}

/*
 * Loads article pages for a ComplaintView, passing the fixed string argument "53" and the base
 * class's current page number to getArticle.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.ComplaintView;
import com.tellelia.base.presenter.ListPresenter;
import com.utils.NetEngine;

public class ArticlePresenter extends ListPresenter<ComplaintView> {


    @Override
    public void loadPage() {
        loadList(NetEngine.getService().getArticle("53",page));
    }

}

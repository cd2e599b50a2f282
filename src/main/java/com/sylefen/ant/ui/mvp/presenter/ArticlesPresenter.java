/*
 * Fetches one page of articles for the category id held as the view's parameter, sending the
 * inherited page number with it.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.AdMarkerView;
import com.tellelia.base.mvp.PagedPresenter;
import com.utils.NetEngine;

/**
 * 文章 列表
 */
public class ArticlesPresenter extends PagedPresenter<AdMarkerView> {
    @Override
    public void loadData() {

        String acId = (String) view.getParam();

        loadItems(NetEngine.getService().getArticles(acId, page));
    }
}

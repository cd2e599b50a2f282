/*
 * Pages recipes filtered by keywords and ordered by the given order type and direction.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.StatusView;
import com.tellelia.base.mvp.PagedPresenter;
import com.utils.NetEngine;

public class RecipeFilterPresenter extends PagedPresenter<StatusView> {
    @Override
    public void loadData() {
        // The request params must be a String array of at least three entries: keywords, order
        // type and order by.
        String[] k = (String[]) view.getRequestParams();
        String keyWords = k[0];
        String orderType = k[1];
        String orderBy = k[2];
        loadList(NetEngine.getService().getRecipes(keyWords, orderType, orderBy, page));
    }
}

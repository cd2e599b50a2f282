/*
 * Loads pages of article search results from three strings the view supplies: keywords, a type and
 * a pay flag.
 */
package com.sylefen.ant.ui.mvp.presenter;

import android.text.TextUtils;

import com.sylefen.ant.ui.mvp.view.BrandView;
import com.tellelia.base.mvp.PagedPresenter;
import com.utils.NetEngine;

public class ArticleFilterPresenter extends PagedPresenter<BrandView> {
    @Override
    public void loadData() {
        // The params must be a String array with at least three entries. Empty keywords load
        // nothing. Type "2" selects the pay-filtered search, and any other type selects the plain
        // keyword search.
        String[] k = (String[]) view.getRequestParams();
        String keyWords = k[0];
        String type = k[1];
        String needpay = k[2];
        if (!TextUtils.isEmpty(keyWords)) {
            if (type.equals("2")) {
                loadList(NetEngine.getService().getSearchArticle2(needpay, keyWords, page), true);
            } else {
                loadList(NetEngine.getService().getArticleSearch(keyWords, page), true);
            }
        }
    }
}

/*
 * Loads pages of an article's list through the inherited list loader, using the view's request
 * parameter as the article id and the inherited page number, and passes each accepted response and
 * its code to the view.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.ItemPositionView;
import com.tellelia.common.mvp.BaseListPresenter;
import com.tellelia.base.net.DataCallback;
import com.utils.NetEngine;

public class ArticlePresenter5 extends BaseListPresenter<ItemPositionView> {
    @Override
    public void loadData() {
        if(view!=null){
            String articleId = (String) view.getRequestParams();
            loadList(NetEngine.getService().getArticle(articleId,page), new DataCallback() {
                @Override
                public boolean onAcceptData(Object response, String msg, int code) {
                    view.showItemAt(response, code);
                    return false;
                }
            });
        }
    }
}

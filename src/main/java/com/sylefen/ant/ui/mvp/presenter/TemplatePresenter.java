/*
 * Loads templates for one category into a RefreshableView, skipping the load when the category key
 * is null or empty, and passes share-count refreshes on to the view's refresh.
 */
package com.sylefen.ant.ui.mvp.presenter;

import android.text.TextUtils;

import com.sylefen.ant.ui.mvp.view.RefreshableView;
import com.tellelia.base.mvp.PagedPresenter;
import com.utils.NetEngine;

public class TemplatePresenter extends PagedPresenter<RefreshableView> {
    @Override
    public void loadData() {
        String catID = (String) view.getRequestParams();
        if (TextUtils.isEmpty(catID))return;
        loadList(NetEngine.getService().getTemplate(catID, page));
    }

    public void refreshShareCount(){
        view.refresh();
    }
}

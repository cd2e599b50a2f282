/*
 * Fills the list view by passing the getMineSub request for the current page to the inherited
 * loadList helper.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.NoticeView2;
import com.tellelia.base.presenter.ListPresenter;
import com.utils.NetEngine;

public class MineSubPresenter extends ListPresenter<NoticeView2> {
    @Override
    public void loadData() {
        loadList(NetEngine.getService().getMineSub(page));
    }
}

/*
 * Loads the user's sent items into a QuestionView through the base list loader, with no paging
 * argument passed.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.QuestionView;
import com.tellelia.base.presenter.ListPresenter;
import com.utils.NetEngine;

public class MineSendPresenter extends ListPresenter<QuestionView> {

    @Override
    public void loadData() {
        loadList(NetEngine.getService().getMineSend());
    }

}

/*
 * Loads collected items of kind "1" into a TaskView2 through the base list loader;
 * MineCollectTwoPresenter uses "2".
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.TaskView2;
import com.tellelia.base.presenter.ListPresenter;
import com.utils.NetEngine;

public class MineCollectOnePresenter extends ListPresenter<TaskView2> {

    @Override
    public void loadData() {
        loadList(NetEngine.getService().getMineCollect("1"));
    }

}

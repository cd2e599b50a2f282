/*
 * Fetches point data of the given type via getPoint and hands the MineIntegra result to the
 * IntegralView2 for display.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.MineIntegra;
import com.sylefen.ant.ui.mvp.view.IntegralView2;
import com.tellelia.base.presenter.BasePresenter;
import com.utils.NetEngine;

public class IntegraRecordPresenter extends BasePresenter<IntegralView2> {

    public void loadRecords(int type) {
        request(NetEngine.getService().getPoint(type),(m,s,i)->{view.showIntegral((MineIntegra) m);return false;});
    }

}

/*
 * Fetches two independent things for the view: the switch data, passed on as ModifyAttributes, and
 * the hot-column list, passed on as a raw ArrayList whose element type is not checked here.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.ModifyAttributes;
import com.sylefen.ant.ui.mvp.view.HotColumnView;
import com.utils.NetEngine;

import java.util.ArrayList;

public class HomePresenter4 extends com.tellelia.base.presenter.BasePresenter<HotColumnView> {

    public void loadSwitch(){
        requestData(NetEngine.getService().getSwitch(), (res, msg, code) -> {
            ModifyAttributes attributes=(ModifyAttributes) res;
            view.showModifyResult(attributes);
            return false;
        });
    }

    public void loadHotData(){
        requestData(NetEngine.getService().getHotData(), (res, msg, code) -> {
            ArrayList categroyList= (ArrayList) res;
            view.showHotColumns(categroyList);
            return false;
        });
    }

}

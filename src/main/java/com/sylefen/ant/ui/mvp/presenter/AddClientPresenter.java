/*
 * Submits the add-client form map to the service and hands the parsed AddClient result, with the
 * server message, to the bound ClientAddView.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.AddClient;
import com.sylefen.ant.ui.mvp.view.ClientAddView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.base.net.DataCallback;
import com.utils.NetEngine;

import java.util.HashMap;

public class AddClientPresenter extends BasePresenter<ClientAddView> {

    public void commitAdd2(HashMap<String,String> params){
        loadData(NetEngine.getService().commitAdd(params), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // The base callback delivers a plain Object, so this cast relies on commitAdd
                // decoding to AddClient; any other type fails with ClassCastException.
                AddClient client = (AddClient)data;
                view.showAddResult(client,msg);
                return false;
            }
        });
    }

}

/*
 * Loads the column list in the user's chosen language and passes it to a ColumnManageView.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.ColumnManageView;
import com.tellelia.common.callback.OnAcceptDataListener;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.PreferenceUtil;
import com.utils.NetEngine;

import java.util.ArrayList;

public class ManageColumnPresenter extends BasePresenter<ColumnManageView>{

    public void loadManageColumns(){
        String lang = "CH";
        // Only a stored value of 1 selects EN; any other value, such as 0, keeps CH.
        // view.getContext() runs before the request, so a view must be attached when this is
        // called.
        if (PreferenceUtil.getLanguageUpdate(view.getContext()) == 1) lang = "EN";
        request(NetEngine.getService().setManageColumn(lang),new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                ArrayList columns = (ArrayList) data;
                view.showColumns(columns);
                return false;
            }
        });
    }
}

/*
 * Pages one of two record lists, chosen by the string the view supplies.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.OrderListView;
import com.tellelia.base.mvp.PagedPresenter;
import com.utils.NetEngine;

public class RechargeRecordingPresenter extends PagedPresenter<OrderListView> {
    @Override
    public void loadData() {
        String data= (String) view.getRequestParams();
        // "1" selects the recharge records; any other value selects getMyRayRecording. Putting the
        // constant first means a null param takes the else branch instead of throwing.
        if ("1".equals(data)) {
            loadList(NetEngine.getService().getMyRechargeRecording(page));
        } else {
            loadList(NetEngine.getService().getMyRayRecording(page));
        }
    }
}

/*
 * Lists type "2" cloud entries for a TabSwitchView one page at a time, keyed by the view's request
 * params, and submits return requests.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.TabSwitchView;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.mvp.PagedPresenter;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;
import com.utils.NetEngine;

public class ReturnGoodsPresenter extends PagedPresenter<TabSwitchView> {
    @Override
    public void loadData() {
        String key = (String) view.getRequestParams();
        fetchPagedList(NetEngine.getService().getMineCloud("2", key, page));
    }

    /**
     * Passes the six return fields through unchanged. On a reply it shows the server message as a
     * toast, dismisses the shared loading dialog and switches the view to the tab the caller
     * passed in.
     */
    public void setReturnGoods(String or_id, String ore_id, String oe_qty, String ore_ask, String ore_img, String order_id, int tab) {
        request(NetEngine.getService().setReturngoods(or_id, ore_id, oe_qty, ore_ask, ore_img, order_id), new DataCallback() {
            @Override
            public boolean onAcceptData(Object obj, String msg, int code) {
                ToastUtil.showToast(view.getContext(),msg);
                DialogUtil.dismissLoading();
                view.showTab(tab);
                return false;
            }
        });
    }
}

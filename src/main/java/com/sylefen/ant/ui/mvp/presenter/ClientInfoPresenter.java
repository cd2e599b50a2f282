/*
 * Loads and saves one client's details for a ClientInfoView. loadClientInfo fetches by id and
 * hands the result to the view. saveClientInfo shows a saving dialog, posts the change map, then
 * shows the server message and hides the loading dialog.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.MineClientInfo;
import com.sylefen.ant.ui.mvp.view.ClientInfoView;
import com.tellelia.common.callback.OnAcceptDataListener;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;
import com.utils.NetEngine;

import java.util.HashMap;

/**
 * 客户详情页面Presenter
 */
public class ClientInfoPresenter extends BasePresenter<ClientInfoView> {

    /**
     * 加载客户信息
     * @param id 客户ID
     */
    public void loadClientInfo(String id) {
        //获取信息
        request(NetEngine.getService().getClientInfo(id), (m, s, i) -> {
            // The cast assumes the data delivered for getClientInfo is a MineClientInfo.
            view.showClientInfo((MineClientInfo) m);
            return false;
        });
    }

    /**
     * 保存信息
     * @param map 修改内容
     */
    public void saveClientInfo(HashMap<String, String> map){
        // The loading dialog opens before the request is sent and is closed through
        // view.hideLoading in the callback.
        DialogUtil.showLoadingById(view.getContext(),R.string.saving);
        load(NetEngine.getService().commitChange(map), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // msg is the server's message and is shown as-is, whatever the outcome text.
                ToastUtil.showToast(view.getContext(), msg);
                view.hideLoading();
                return false;
            }
        });
    }

}

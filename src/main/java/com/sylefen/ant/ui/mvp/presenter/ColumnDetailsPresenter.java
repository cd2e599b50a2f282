/*
 * Serves a column detail screen. loadColumn fetches column info through the inherited request
 * helper. buyColumn2, likeColumn and collectColumn each send an action through requestData. Every
 * action callback toasts the server msg and then calls a different view method: showColumnLoading
 * after buying, showColumnError after liking and hideColumnLoading after collecting. Which view
 * method follows which action is fixed here, not implied by the method names.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.TrainColumDetails;
import com.sylefen.ant.ui.mvp.view.TrainColumView2;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ToastUtil;
import com.utils.NetEngine;

public class ColumnDetailsPresenter extends BasePresenter<TrainColumView2> {

    public void loadColumn(String lessionId) {
        request(NetEngine.getService().getColumnInfo(lessionId), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // This cast is the only place that fixes the data type for getColumnInfo; any
                // other type would fail here.
                TrainColumDetails info = (TrainColumDetails) data;
                view.showColumnDetails(info);
                return false;
            }
        });
    }

    public void buyColumn2(String id) {
        requestData(NetEngine.getService().buyColumn(id), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // The view is used without a null check, so it must still be attached when the
                // server replies.
                ToastUtil.showToast(view.getContext(), null, msg);
                view.showColumnLoading();
                return false;
            }
        });
    }

    public void likeColumn(String id) {
        // "5" is passed unchanged as the first argument to setLikes, and collectColumn below
        // passes the same value to setCollect.
        requestData(NetEngine.getService().setLikes("5", id), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                ToastUtil.showToast(view.getContext(), null, msg);
                view.showColumnError();
                return false;
            }
        });
    }

    public void collectColumn(String id) {
        requestData(NetEngine.getService().setCollect("5", id), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                ToastUtil.showToast(view.getContext(), null, msg);
                view.hideColumnLoading();
                return false;
            }
        });
    }
}

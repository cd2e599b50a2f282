/*
 * Submits a proposal form with contact details to setPropose and, once the reply is accepted,
 * toasts the server message, closes the loading dialog and finishes the activity.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.MemberView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.base.net.DataCallback;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;
import com.utils.NetEngine;

public class ProposePresenter extends BasePresenter<MemberView> {


    public void submitPropose(int from,String content,String phone_area_code,String phone,
                              String name,String group,int is_on_job){
        loadData(NetEngine.getService().setPropose(from,content,phone_area_code,phone,name,group,is_on_job),
                new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                ToastUtil.showToast(view.getContext(),msg);
                // The loading dialog is closed only in this callback, so it stays up until the
                // reply is accepted.
                DialogUtil.dismissLoading();
                view.finishActivity();
                return false;
            }
        });
    }
}

/*
 * Reads the user's password record into the view and submits password edits.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.UserPwdEntity;
import com.sylefen.ant.ui.mvp.view.UserPwdView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.base.net.DataCallback;
import com.tellelia.common.net.HttpResponse;
import com.tellelia.common.net.ResponseCallback;
import com.utils.NetEngine;

public class UserPwdPresenter extends BasePresenter<UserPwdView> {

    public void loadPassword() {
        fetchData(NetEngine.getService().getUserPwd(), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int stateCode) {
                UserPwdEntity result = (UserPwdEntity) data;
                view.showPwdResult(result);

                return false;
            }
        });
    }

    /**
     * code is not sent to the server; it only decides whether the view is told about the outcome.
     */
    public void editPassword(String psw, String ph_code, String origin_psw, String code) {
        request(NetEngine.getService().getEditData(psw, ph_code, origin_psw), new ResponseCallback() {
            @Override
            public boolean onResAccept(HttpResponse res) {
                // showPwdError runs only when the status is 1 and code is "2". For example, status
                // 1 with code "1" makes no view call, and a null code throws.
                if (res.getStatus() == 1 && code.equals("2"))
                    view.showPwdError();
                return false;
            }
        });
    }
}

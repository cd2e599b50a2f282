/*
 * Fetches the new-message count once and passes the parsed NewMsgCount to the view.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.NewMsgCount;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.utils.NetEngine;

import com.sylefen.ant.ui.mvp.view.MsgCountView;

public class NewMsgCountPresenter extends BasePresenter<MsgCountView> {

    public void loadNewMsgCount() {
        execute(NetEngine.getService().getNewMsgCount(), new DataCallback() {
            @Override
            public boolean onAcceptData(Object object, String msg, int requestCode) {
                // The payload is cast directly, so the endpoint must deliver a NewMsgCount.
                NewMsgCount newMsgCount = (NewMsgCount) object;
                view.showMsgCount(newMsgCount);
                return false;
            }
        });
    }

}

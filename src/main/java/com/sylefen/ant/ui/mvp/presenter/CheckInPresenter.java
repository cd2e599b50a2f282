/*
 * Requests check-in data and always passes a result to the view, so the view handles success and
 * failure in one method.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.CheckIn;
import com.sylefen.ant.ui.mvp.view.CheckInView;
import com.tellelia.common.net.HttpResponse;
import com.tellelia.common.net.ResponseCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.utils.NetEngine;

public class CheckInPresenter extends BasePresenter<CheckInView> {

    public void loadCheckIn() {
        request(NetEngine.getService().getSign2(), new ResponseCallback() {
            @Override
            public boolean onResAccept(HttpResponse resp) {
                CheckIn data = null;
                // Data is read only from an OK response; otherwise the view receives null.
                if (resp.isOk()) {
                    data = (CheckIn) resp.getData();
                }
                view.showCheckIn(data);
                return false;
            }
        });
    }
}

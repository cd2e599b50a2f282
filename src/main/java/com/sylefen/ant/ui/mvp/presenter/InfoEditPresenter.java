/*
 * Reads one profile record into the view and saves single edits. The save callback then picks the
 * view update from a caller-given type code.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.InfoDataEntity;
import com.tellelia.base.net.DataCallback;
import com.tellelia.common.net.HttpResponse;
import com.tellelia.common.net.ResponseCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.utils.NetEngine;

import com.sylefen.ant.ui.mvp.view.ProfileView2;

public class InfoEditPresenter extends BasePresenter<ProfileView2> {

    public void loadInfoData(String id) {
        execute(NetEngine.getService().getInfoData(id), new DataCallback() {
            @Override
            public boolean onAcceptData(Object object, String info, int requestCode) {
                InfoDataEntity infoDataEntity = (InfoDataEntity) object;
                // Only the data field of the parsed entity is handed to the view, as the nickname.
                view.showNickname(infoDataEntity.data);
                return false;
            }
        });
    }

    public void editData(String id, final String result, final String name, final String type) {
        request(NetEngine.getService().getEditData(id, result, name), new ResponseCallback() {
            @Override
            public boolean onResAccept(HttpResponse response) {
                // Only status 1 triggers a view update; any other status leaves the view
                // unchanged.
                if (response.getStatus() == 1) {
                    // type must not be null. "1" clears the avatar, "2" submits the profile, "3"
                    // shows the avatar using name, and any other value does nothing.
                    if (type.equals("1")) {
                        view.clearAvatar();
                    }
                    if (type.equals("2")) {
                        view.submitProfile();
                    }
                    if (type.equals("3")) {
                        view.showAvatar(name);
                    }
                }
                return false;
            }
        });

    }
}

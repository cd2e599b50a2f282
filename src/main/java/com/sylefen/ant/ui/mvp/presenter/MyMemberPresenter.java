/*
 * Fetches the member record and shows it on a MemberInfoView.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.MyMember;
import com.sylefen.ant.ui.mvp.view.MemberInfoView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.base.net.DataCallback;
import com.utils.NetEngine;

public class MyMemberPresenter extends BasePresenter<MemberInfoView> {
    public void loadMyMember() {
        subscribe(NetEngine.getService().getMyMember(), new DataCallback() {
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                // The data is cast to MyMember unchecked and passed on even when null, so
                // showMember receives null in that case.
                MyMember myMember = (MyMember) o;
                view.showMember(myMember);
                return false;
            }
        });
    }
}

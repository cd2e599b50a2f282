/*
 * Fetches the award list once and shows it, then turns off both refresh and load-more on the view.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.PrivilegeView;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.presenter.ListPresenter;
import com.utils.NetEngine;

import java.util.ArrayList;

public class AwardPresenter extends ListPresenter<PrivilegeView> {

    @Override
    public void loadData() {
        fetch(NetEngine.getService().lookAward(), new DataCallback() {
            @Override
            public boolean onAcceptData(Object object, String info, int requestCode) {
                // This raw cast assumes the payload is an ArrayList and throws ClassCastException
                // otherwise.
                ArrayList awards = (ArrayList) object;
                view.showRewards(awards);
                view.setRefreshEnable(false);
                view.setLoadMoreEnable(false);
                return false;
            }
        });
    }
}

/*
 * Requests the ranking once and shows the parsed Rank on the view.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.Rank;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.utils.NetEngine;

import com.sylefen.ant.ui.mvp.view.RankView2;

public class RankingPresenter extends BasePresenter<RankView2> {

    public void loadRanking() {
        // The true flag goes to the inherited request helper along with the callback.
        request(NetEngine.getService().getRanking(), new DataCallback() {
            @Override
            public boolean onAcceptData(Object object, String info, int requestCode) {
                Rank rank = (Rank) object;
                view.showRank(rank);
                return false;
            }
        },true);
    }
}

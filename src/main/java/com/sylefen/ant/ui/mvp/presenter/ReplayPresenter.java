/*
 * Fetches one replay's details by id from the service and hands them, cast to BroadcastDetails, to
 * the view's broadcast-details display.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.BroadcastDetails;
import com.sylefen.ant.ui.mvp.view.BroadcastView;
import com.tellelia.base.presenter.BasePresenter;
import com.utils.NetEngine;

public class ReplayPresenter extends BasePresenter<BroadcastView> {

    public void loadReplayInfo(String replayId){
        requestData(NetEngine.getService().getReplayInfo(replayId), (res, msg, code) -> {
            BroadcastDetails details=(BroadcastDetails)res;
            view.showBroadcastDetails(details);
            return false;
        });
    }

}

/*
 * Loads the featured content and the ads for a ChoicenessView. Each callback clears the empty
 * state. loadAds uses the full-response callback, so a reply that is not OK still reaches the view
 * as a null ad list.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.Ads;
import com.sylefen.ant.ui.mvp.model.Choiceness;
import com.sylefen.ant.ui.mvp.view.ChoicenessView;
import com.tellelia.base.net.DataCallback;
import com.tellelia.common.net.HttpResponse;
import com.tellelia.common.net.ResponseCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.utils.NetEngine;

public class HomeAdsPresenter extends BasePresenter<ChoicenessView> {

    public void loadChoiceness() {
        request(NetEngine.getService().getHealth(), new DataCallback() {
            @Override
            public boolean onAcceptData(Object obj, String msg, int code) {
                Choiceness choiceness = (Choiceness) obj;
                // The content is shown before the empty state is cleared.
                view.showChoiceness(choiceness);
                view.showEmptyState(false);
                return false;
            }
        });
    }

    public void loadAds() {
        // requestResponse hands over the whole HttpResponse, so the isOk branch is decided here.
        requestResponse(NetEngine.getService().getAds(3), new ResponseCallback() {
            @Override
            public boolean onResAccept(HttpResponse response) {
                view.showEmptyState(false);
                view.
                        showChoicenessAds(response.isOk() ? ((Ads) response.getData()).ad_content : null);
                return false;
            }
        });
    }
}

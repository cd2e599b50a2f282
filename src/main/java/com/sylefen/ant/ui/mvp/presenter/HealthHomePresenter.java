/*
 * Shows an ad banner and a paged health list on an AdView; every loadPage, load-more pages
 * included, refetches the ads with argument 9 before requesting the list with "7" and the current
 * page.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.Ads;
import com.sylefen.ant.ui.mvp.view.AdView;
import com.tellelia.base.presenter.ListPresenter;
import com.tellelia.common.net.HttpResponse;
import com.tellelia.common.net.ResponseCallback;
import com.utils.NetEngine;

public class HealthHomePresenter extends ListPresenter<AdView> {

    public void loadAds(){
        requestResponse(NetEngine.getService().getAds(9), new ResponseCallback() {
            @Override
            public boolean onResAccept(HttpResponse res) {
                // A failed reply passes null to showAds instead of casting the data, so the view
                // must accept null.
                view.showAds(res.isOk()?((Ads)res.getData()).ad_content:null);
                return false;
            }
        });
    }


    @Override
    public void loadPage() {
        loadAds();
        loadList(NetEngine.getService().getHealth("7", page));
    }
}

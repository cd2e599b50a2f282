/*
 * Loads one page of courses for an R_id taken from the view's parameter and, on the same call,
 * fetches ads through requestResponse. The ads callback passes ad_content when the response is ok
 * and null otherwise, so the view must handle null.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.Ads;
import com.sylefen.ant.ui.mvp.view.AdListView;
import com.tellelia.common.net.HttpResponse;
import com.tellelia.common.net.ResponseCallback;
import com.tellelia.base.presenter.ListPresenter;
import com.utils.NetEngine;

public class CourseAdsPresenter extends ListPresenter<AdListView> {

    public void loadAds() {
        requestResponse(NetEngine.getService().getAds(10),new ResponseCallback() {
            @Override
            public boolean onResAccept(HttpResponse res) {
                // The cast to Ads happens only when isOk is true; a failed response never reaches
                // it.
                view.showAds(res.isOk()?((Ads)res.getData()).ad_content:null);
                return false;
            }
        });
    }


    @Override
    public void loadData() {
        String R_id= (String) view.getParam();
        loadList(NetEngine.getService().getCourse(page,R_id));
        // Ads are requested again on every loadData, including each later page, not only the
        // first.
        loadAds();
    }

}

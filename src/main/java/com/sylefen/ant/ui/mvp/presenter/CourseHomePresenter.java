/*
 * Loads one page of courses for the type given as the view parameter, and also requests banner ads
 * on every load.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.Ad;
import com.sylefen.ant.ui.mvp.model.Ads;
import com.sylefen.ant.ui.mvp.view.AdBannerView;
import com.tellelia.base.presenter.ListPresenter;
import com.tellelia.common.net.HttpResponse;
import com.tellelia.common.net.ResponseCallback;
import com.utils.NetEngine;

import java.util.ArrayList;

public class CourseHomePresenter extends ListPresenter<AdBannerView> {
    @Override
    public void loadData() {
        // The view parameter must be a String, or this cast fails.
        String type = (String) view.getParam();

        loadList(NetEngine.getService().getCourse(page , type));

        loadAds();
    }

    public void loadAds() {
        // Asks for 10 ads. A failed response passes null to showBannerAds, so the view has to
        // treat null as "no ads".
        request(NetEngine.getService().getAds(10), new ResponseCallback() {
            @Override
            public boolean onResAccept(HttpResponse res) {
                ArrayList<Ad> ads = null;
                if (res.isOk()) {
                    ads = ((Ads) res.getData())
                            .ad_content;
                }
                view.showBannerAds(ads);

                return false;
            }
        });
    }

}

/*
 * Loads the training page data and its banner ads as two separate requests, each delivering to its
 * own view method.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.Ad;
import com.sylefen.ant.ui.mvp.model.Ads;
import com.sylefen.ant.ui.mvp.model.Train;
import com.sylefen.ant.ui.mvp.view.TrainView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.net.HttpResponse;
import com.tellelia.common.net.ResponseCallback;
import com.utils.NetEngine;

import java.util.ArrayList;

public class TrainPresenter extends BasePresenter<TrainView> {

    public void loadTrain() {
        requestData(NetEngine.getService().getNewsTrainData(), (data, msg, stateCode) -> {
            Train train = (Train)data;
            view.showTrain(train);

            return false;
        });

        // Ads are requested straight away rather than after the train data arrives, so either
        // result may reach the view first.
        loadAds();
    }


    private void loadAds() {
        // Asks for 8 ads; on a failed response showTrainAds receives null.
        request(NetEngine.getService().getAds(8), new ResponseCallback() {
            @Override
            public boolean onResAccept(HttpResponse res) {
                ArrayList<Ad> ads = null;
                if (res.isOk()) {
                    ads = ((Ads) res.getData())
                            .ad_content;
                }
                view.showTrainAds(ads);

                return false;
            }
        });
    }

}

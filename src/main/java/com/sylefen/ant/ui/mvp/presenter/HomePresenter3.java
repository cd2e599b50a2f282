/*
 * Loads the home screen: article categories for class id 11, then ads from getAds(5), and
 * separately the course category list. loadHomeData starts both of its requests one after the
 * other without waiting, so the two replies may arrive in either order.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.Ad;
import com.sylefen.ant.ui.mvp.model.Ads;
import com.sylefen.ant.ui.mvp.view.HomeView3;
import com.tellelia.base.net.DataCallback;
import com.tellelia.common.net.HttpResponse;
import com.tellelia.common.net.ResponseCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.utils.NetEngine;

import java.util.ArrayList;

public class HomePresenter3 extends BasePresenter<HomeView3> {



    /**
     * 加载文章分类
     */
    public void loadHomeData() {

        fetch(NetEngine.getService().getClassChild(11), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int type) {


                view.showHomeArticleCats((ArrayList) data);
                return false;
            }
        });


        // Starting the ad request here means one call to loadHomeData refreshes both categories
        // and ads.
        loadAds();
    }


    /**
     * 加载广告
     */
    public void loadAds() {

        request(NetEngine.getService().getAds(5), new ResponseCallback() {
            @Override
            public boolean onResAccept(HttpResponse resp) {
                ArrayList<Ad> ads = null;
                // On a failed response the view receives null instead of an ad list. On success
                // the list is taken from the ad_content field of Ads.
                if (resp.isOk()) {
                    Ads baseAds = (Ads) resp.getData();
                    ads = baseAds.ad_content;
                }
                view.showHomeAds(ads);
                return false;
            }
        });
    }


    /**
     * 所有课程的分类
     */
    public void loadNeedTest() {

        fetch(NetEngine.getService().getNeedTest(), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int type) {
                view.showHomeCategories((ArrayList) data);
                return false;
            }
        });
    }

}

/*
 * Loads the paged article list and, separately, a list of ads for an AdView2.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.Ad;
import com.sylefen.ant.ui.mvp.model.Ads;
import com.sylefen.ant.ui.mvp.view.AdView2;
import com.tellelia.base.mvp.PagePresenter;
import com.tellelia.common.net.HttpResponse;
import com.tellelia.common.net.ResponseCallback;
import com.utils.NetEngine;

import java.util.ArrayList;

public class ArticlePresenter2 extends PagePresenter<AdView2>{
    @Override
    public void load() {
        // The page field from PagePresenter selects which page is fetched; the "18" argument and
        // the true flag are passed unchanged.
        loadList(NetEngine.getService().getArticles("18", page), true);
    }

    public void loadAds() {
        requestResponse(NetEngine.getService().getAds(6), new ResponseCallback(){
            @Override
            public boolean onResAccept(HttpResponse response) {
                // datas stays null when the response is not OK, so on failure showAds receives
                // null rather than an empty list.
                ArrayList<Ad> datas=null;
                if (response.isOk()){
                    datas=((Ads)response.getData()).ad_content;
                }
                view.showAds(datas);
                return false;
            }
        });
    }
}

/*
 * Feeds a SearchView2 with an article list and ad banners. loadArticles requests the given page
 * with the fixed argument "18" and then starts the banner request, so both are in flight together
 * and either may finish first.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.Ads;
import com.sylefen.ant.ui.mvp.view.SearchView2;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.base.net.DataCallback;
import com.tellelia.common.net.HttpResponse;
import com.tellelia.common.net.ResponseCallback;
import com.utils.NetEngine;

import java.util.ArrayList;

public class HomePresenter2 extends BasePresenter<SearchView2> {


    private void loadAds(){
        requestResponse(NetEngine.getService().getAds(6), new ResponseCallback() {
            @Override
            public boolean onResAccept(HttpResponse res) {
                // On a failed reply the banners are set to null rather than left unchanged.
                view.showBanners(res.isOk()?((Ads)res.getData()).ad_content:null);
                return false;
            }
        });
    }


    public void loadArticles(int page){
        loadData(NetEngine.getService().getArticles("18",page), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                ArrayList articles = (ArrayList)data;
                view.showArticles(articles);
                // Load-more is hidden after every article result, whatever its size.
                view.showLoadMore(false);
                return false;
            }
        });
        loadAds();
    }

}

package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.Ads;
import com.sylefen.ant.ui.mvp.view.AdListView;
import com.tellelia.base.presenter.ListPresenter;
import com.tellelia.common.net.HttpResponse;
import com.tellelia.common.net.ResponseCallback;
import com.utils.NetEngine;

/**
 * Presenter of the hot courses page (TrainsCourseHotFragment): pages the courses of the category
 * the screen passes, and loads the course ads for the header.
 */
public class TrainCourseHotPresenter extends ListPresenter<AdListView> {

    @Override
    public void loadData() {
        String catId = (String) view.getParam();
        loadList(NetEngine.getService().getCourse(page, catId));
    }

    public void loadAds() {
        request(NetEngine.getService().getAds(10), new ResponseCallback() {
            @Override
            public boolean onResAccept(HttpResponse res) {
                view.showAds(res.isOk() ? ((Ads) res.getData()).ad_content : null);
                return false;
            }
        });
    }
}

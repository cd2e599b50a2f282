/*
 * Extends BaseView with one callback that receives an ArrayList of Ad, the same parameter type as
 * AdBannerView's callback.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.Ad;
import com.tellelia.common.mvp.BaseView;

import java.util.ArrayList;

public interface AdListView extends BaseView {

    void showAds(ArrayList<Ad> ads);

}

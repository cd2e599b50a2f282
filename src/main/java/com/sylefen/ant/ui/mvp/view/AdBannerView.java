/*
 * Extends BaseView with a single callback that receives an ArrayList of Ad.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.Ad;
import com.tellelia.common.mvp.BaseView;

import java.util.ArrayList;

public interface AdBannerView extends BaseView {

    void showBannerAds(ArrayList<Ad> ads);

}

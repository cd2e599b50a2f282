/*
 * View contract over PageView that receives a list of Ad entries to display.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.Ad;
import com.tellelia.mvp.view.PageView;

import java.util.ArrayList;

public interface AdView extends PageView {
    void showAds(ArrayList<Ad> ads);
}

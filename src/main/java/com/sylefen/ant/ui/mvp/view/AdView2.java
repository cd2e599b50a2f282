/*
 * List view contract that receives a batch of Ad models in one showAds call.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.Ad;
import com.tellelia.base.view.BaseListView;

import java.util.ArrayList;

public interface AdView2 extends BaseListView {
    void showAds(ArrayList<Ad> arrayList);
}

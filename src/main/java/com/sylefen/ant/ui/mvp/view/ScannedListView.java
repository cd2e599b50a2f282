/*
 * View contract over PageView that receives a list of MeScannedLists entries and can hide its
 * refresh indicator.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.MeScannedInfo;
import com.tellelia.mvp.view.PageView;

import java.util.List;

public interface ScannedListView extends PageView {
    void showScannedList(List<MeScannedInfo.MeScannedLists> lists);

    void hideRefresh();
}

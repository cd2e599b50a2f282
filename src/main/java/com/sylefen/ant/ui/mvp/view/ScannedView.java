/*
 * Same two members as ScannedListView over PageView: a MeScannedLists list and hideRefresh.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.MeScannedInfo;
import com.tellelia.mvp.view.PageView;

import java.util.List;

public interface ScannedView extends PageView {
    void showScannedList(List<MeScannedInfo.MeScannedLists> lists);

    void hideRefresh();
}

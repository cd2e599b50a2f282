/*
 * View contract over PageView that receives a MYNLevelTeamInfo, its ItemsBean list or summary, an
 * empty state and a refresh request.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.MYNLevelTeamInfo;
import com.tellelia.mvp.view.PageView;

import java.util.ArrayList;

public interface TeamLevelView extends PageView {
    void showTeamInfo(MYNLevelTeamInfo info);

    void showTeamItems(ArrayList<MYNLevelTeamInfo.ItemsBean> list);

    /**
     * Takes the same type as showTeamInfo, so the method called tells which view of the data is
     * wanted.
     */
    void showTeamSummary(MYNLevelTeamInfo entity);

    void showEmptyTeam();

    void refreshTeam();
}

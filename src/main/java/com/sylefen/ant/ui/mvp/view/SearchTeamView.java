/*
 * Extends ParentView with a callback for a list of SearchTeamInfo.ItemsBean, plus a no-argument
 * empty callback and a no-argument error callback.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.SearchTeamInfo;
import com.tellelia.mvp.view.ParentView;

import java.util.List;

public interface SearchTeamView extends ParentView {

    void showTeamItems(List<SearchTeamInfo.ItemsBean> items);

    void showEmptyState();

    void showError();

}

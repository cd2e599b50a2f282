/*
 * View contract over ParentView that a presenter drives with a HotActivity result and a flag that
 * turns the load-more control on or off.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.HotActivity;
import com.tellelia.mvp.view.ParentView;

public interface ActivityView extends ParentView {
    void showLoadMore(boolean enable);

    void showActivity(HotActivity result);
}

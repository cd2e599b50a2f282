/*
 * View contract over PageView that is told, by int, which tab to show.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.mvp.view.PageView;

public interface TabSwitchView extends PageView {
    void showTab(int tab);
}

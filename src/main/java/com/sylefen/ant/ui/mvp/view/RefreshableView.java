/*
 * View contract over PageView that adds one refresh callback with no arguments.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.mvp.view.PageView;

public interface RefreshableView extends PageView {
    void refresh();
}

/*
 * View contract over PageView that adds one reload callback with no arguments.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.mvp.view.PageView;

public interface ReloadView extends PageView {
    void reload();
}

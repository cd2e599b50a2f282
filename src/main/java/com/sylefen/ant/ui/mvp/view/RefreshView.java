/*
 * Extends BaseView with one no-argument callback, showRefreshing.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

public interface RefreshView extends BaseView {

    void showRefreshing();

}

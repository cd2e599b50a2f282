/*
 * Extends BaseView with one no-argument callback, showBroadcastEmpty.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

public interface BroadcastEmptyView extends BaseView {

    void showBroadcastEmpty();

}

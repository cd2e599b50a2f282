/*
 * List view contract with one argument-free callback, onResetDone.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.base.view.BaseListView;

public interface ResetView extends BaseListView {
    void onResetDone();
}

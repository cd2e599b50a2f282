/*
 * List view contract that adds one argument-free refreshSearch request.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.base.view.BaseListView;

public interface SearchView3 extends BaseListView {
    void refreshSearch();
}

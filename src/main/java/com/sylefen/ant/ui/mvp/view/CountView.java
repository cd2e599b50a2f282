/*
 * List view contract whose only added method receives an int count.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.base.view.BaseListView;

public interface CountView extends BaseListView {
    void showCount(int count);
}

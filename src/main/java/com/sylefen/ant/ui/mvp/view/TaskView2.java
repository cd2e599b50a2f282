/*
 * List view contract that adds one argument-free finishTask call.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.base.view.BaseListView;

public interface TaskView2 extends BaseListView {
    void finishTask();
}

/*
 * List view contract whose only added call asks it to refresh the agent display.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.base.view.BaseListView;

public interface AgentView extends BaseListView {
    void refreshAgent();
}

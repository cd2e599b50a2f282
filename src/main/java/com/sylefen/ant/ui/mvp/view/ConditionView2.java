/*
 * List view contract for MsgCondition lists that can replace the shown list, append more entries,
 * or be asked to refresh.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.MsgCondition;
import com.tellelia.base.view.BaseListView;

import java.util.List;

public interface ConditionView2 extends BaseListView {
    void appendConditions(List<MsgCondition> list);

    void refreshConditions();

    void showConditions(List<MsgCondition> list);
}

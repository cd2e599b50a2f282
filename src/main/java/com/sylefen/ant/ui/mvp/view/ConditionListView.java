/*
 * Parent view contract fed Condition models one at a time, each tagged with an int type, plus a
 * batch of ReleaseConditions, with clearConditions as its reset call.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.Condition;
import com.sylefen.ant.ui.mvp.model.ReleaseConditions;
import com.tellelia.mvp.view.ParentView;

import java.util.ArrayList;

public interface ConditionListView extends ParentView {
    void clearConditions();

    void showCondition(Condition condition, int type);

    void showReleaseConditions(ArrayList<ReleaseConditions> arrayList);
}

/*
 * List view contract that receives two batches from its presenter, the ReleaseConditionClass list
 * and the ReleaseConditions list, each as an ArrayList.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.ReleaseConditionClass;
import com.sylefen.ant.ui.mvp.model.ReleaseConditions;
import com.tellelia.base.view.BaseListView;

import java.util.ArrayList;

public interface ReleaseView extends BaseListView {
    void showReleaseClasses(ArrayList<ReleaseConditionClass> arrayList);

    void showReleaseConditions(ArrayList<ReleaseConditions> arrayList);
}

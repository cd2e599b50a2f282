/*
 * List view contract that receives the full ArrayList of PrivilegeReward models in one call.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.PrivilegeReward;
import com.tellelia.base.view.BaseListView;

import java.util.ArrayList;

public interface PrivilegeView extends BaseListView {
    void showRewards(ArrayList<PrivilegeReward> arrayList);
}

/*
 * Parent view contract that receives a Rank model through showRank.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.Rank;
import com.tellelia.mvp.view.ParentView;

public interface RankView2 extends ParentView {
    void showRank(Rank rank);
}

/*
 * Extends BaseView with a TrainColumDetails callback and a no-argument refreshColumn.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.TrainColumDetails;
import com.tellelia.common.mvp.BaseView;

public interface TrainColumDetailsView extends BaseView {

    void showColumnInfo(TrainColumDetails details);

    void refreshColumn();

}

package com.sylefen.ant.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

/**
 * The paged list of columns that ColumnPresenter2 fills; BaseView alone defines its contract.
 */
public interface TrainColumListView extends BaseView {
}

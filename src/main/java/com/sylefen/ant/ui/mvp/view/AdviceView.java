/*
 * List view contract that receives one MyAdvice to display, or is asked to refresh its advice.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.MyAdvice;
import com.tellelia.base.view.BaseListView;

public interface AdviceView extends BaseListView {
    void refreshAdvice();

    void showAdvice(MyAdvice myAdvice);
}

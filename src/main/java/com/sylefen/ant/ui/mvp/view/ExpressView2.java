/*
 * Extends ParentView with an ExpressDelivery callback and two string callbacks: showExpressStatus
 * takes a number and a phone, and showExpressNumber takes the number alone.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.ExpressDelivery;
import com.tellelia.mvp.view.ParentView;

public interface ExpressView2 extends ParentView {

    void showExpressDelivery(ExpressDelivery delivery);

    void showExpressStatus(String number, String phone);

    void showExpressNumber(String number);

}

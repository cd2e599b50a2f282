/*
 * View contract over ParentView that receives PayMoneys and a UserPwdEntity, payment results,
 * messages, errors and notices, and can clear its input.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.PayMoneys;
import com.sylefen.ant.ui.mvp.model.UserPwdEntity;
import com.tellelia.mvp.view.ParentView;

public interface PaymentView extends ParentView {
    void showPayMoneys(PayMoneys entity);

    void showUserPwd(UserPwdEntity entity);

    void showMessage(String msg);

    void showPayResult(String title, String result);

    void showError(String msg);

    void showNotice(String error, String errs);

    void clearInput();
}

/*
 * View contract over ParentView with callbacks for an AutoCode, a Daili, a MYNCLogin, clearing the
 * form and showing an empty state.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.AutoCode;
import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.tellelia.mvp.view.ParentView;

public interface AgentAccountView extends ParentView {
    void showAutoCode(AutoCode code);

    void showAgent(Daili entity);

    void showLogin(MYNCLogin entity);

    void clearForm();

    /**
     * showAutoCode, showAutoCodeResult and showAutoCodeError all take an AutoCode, so the method
     * called, not the argument, tells which outcome the view is handling.
     */
    void showAutoCodeResult(AutoCode code);

    void showEmpty();

    void showAutoCodeError(AutoCode code);
}

/*
 * View contract over ParentView that receives a Daili, MJDLogin and MYNCLogin entities with their
 * info objects, and gets progress, result and error callbacks.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.MJDLogin;
import com.sylefen.ant.ui.mvp.model.MJDLoginInfo;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.tellelia.mvp.view.ParentView;

public interface AgentBindView extends ParentView {
    void showAgent(Daili entity);

    void showMjdLogin(MJDLogin entity);

    void showMjdLoginInfo(MJDLoginInfo info);

    void showLogin(MYNCLogin entity);

    void showLoginInfo(MYNCLoginInfo entity);

    void hideProgress();

    /**
     * showAgent and showAgentResult both take a Daili, so the method called is what separates the
     * two cases.
     */
    void showAgentResult(Daili agent);

    /**
     * Carries no argument, so the view gets no error detail through this call.
     */
    void showBindError();
}

/*
 * Extends ParentView with four callbacks taking an MJDLogin, an MYNCLogin, a list of
 * TreamAnAgentMJD, or one TreamAnAgent. The signatures match AgentLoginContractView's, but neither
 * interface extends the other.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.MJDLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.TreamAnAgent;
import com.sylefen.ant.ui.mvp.model.TreamAnAgentMJD;
import com.tellelia.mvp.view.ParentView;

import java.util.List;

public interface AgentLoginView2 extends ParentView {

    void showMjdLogin(MJDLogin mjdLogin);

    void showMyncLogin(MYNCLogin mync);

    void showAgentList(List<TreamAnAgentMJD> agentMJDList);

    void showAgent(TreamAnAgent treamAnAgent);

}

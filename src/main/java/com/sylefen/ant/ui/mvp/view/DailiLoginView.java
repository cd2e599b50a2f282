/*
 * Extends ParentView with seven callbacks. It repeats the four signatures of
 * AgentLoginContractView and adds showDaili, showMyncLoginInfo and the no-argument showLoginEmpty.
 * Because it does not extend AgentLoginContractView, an implementation of one interface does not
 * implement the other.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.MJDLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.sylefen.ant.ui.mvp.model.TreamAnAgent;
import com.sylefen.ant.ui.mvp.model.TreamAnAgentMJD;
import com.tellelia.mvp.view.ParentView;

import java.util.List;

public interface DailiLoginView extends ParentView {

    void showDaili(Daili daili);

    void showMjdLogin(MJDLogin mjdLogin);

    void showMyncLogin(MYNCLogin mync);

    void showMyncLoginInfo(MYNCLoginInfo myncLoginInfo);

    void showAgentList(List<TreamAnAgentMJD> agentMJDList);

    void showAgent(TreamAnAgent treamAnAgent);

    void showLoginEmpty();

}

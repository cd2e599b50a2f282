package com.sylefen.ant.ui.mvp.presenter;

/**
 * Presenter of the agent team screen (TeamAnAgentActivity): the agent account, the logins to the
 * two agent backends, the team tree and customer list come from AgentPresenter5.
 */
public class TeamAnAgentPresenter extends AgentPresenter5 {

    /**
     * Saves the agent password the user typed (already encoded by the screen) with the agent
     * account.
     */
    public void updatePassword(String encodedPassword) {
        changePassword(encodedPassword);
    }
}

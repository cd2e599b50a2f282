/*
 * List view contract into which a presenter pushes the agent, the agent count, level, login info
 * and share URL models, and which it can ask to clear or reload its data.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.LevelInfo;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.sylefen.ant.ui.mvp.model.ShareUrListlInfo;
import com.tellelia.base.view.BaseListView;
import com.zhy.http.okhttp.OkHttpUtils;

public interface AgentInfoView extends BaseListView {
    void clearData();

    void reloadData();

    void showAgent(Daili daili);

    void showAgentCount(int count);

    void showLevel(LevelInfo levelInfo);

    void showLoginInfo(MYNCLoginInfo mYNCLoginInfo);

    /**
     * Receives the login model together with an OkHttpUtils instance, so both travel to the view
     * in the same call.
     */
    void showLoginWithClient(MYNCLogin mYNCLogin, OkHttpUtils okHttpUtils);

    void showShareUrl(ShareUrListlInfo shareUrListlInfo);
}

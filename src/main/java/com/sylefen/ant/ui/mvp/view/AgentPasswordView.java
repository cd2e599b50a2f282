/*
 * View contract over ParentView that receives a Daili, HasGoods data, a UserPwdEntity and a login,
 * and can clear its input.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.HasGoods;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.UserPwdEntity;
import com.tellelia.mvp.view.ParentView;
import com.zhy.http.okhttp.OkHttpUtils;

public interface AgentPasswordView extends ParentView {
    void showAgent(Daili entity);

    void showGoods(HasGoods list);

    /**
     * The only callback in this contract that also hands the view an OkHttpUtils object alongside
     * the data.
     */
    void showLogin(MYNCLogin entity, OkHttpUtils client);

    void showUserPwd(UserPwdEntity entity);

    void clearInput();
}

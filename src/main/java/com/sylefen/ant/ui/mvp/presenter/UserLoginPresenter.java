/*
 * Logs in with the name and password from the LoginFormView. Both must be non-empty; they are
 * saved to preferences and sent to login. The reply sets App.login and either clears the form or
 * shows the server's message.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.App;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.req.ReqLogin;
import com.sylefen.ant.ui.mvp.view.LoginFormView;
import com.tellelia.common.net.HttpResponse;
import com.tellelia.common.net.ResponseCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.PreferenceUtil;
import com.utils.NetEngine;

public class UserLoginPresenter extends BasePresenter<LoginFormView> {

    public void login2() {
        ReqLogin reqLogin = view.getLoginRequest();
        // The save comes before the request, so even credentials the server rejects overwrite the
        // stored user_name and pwd.
        if (!reqLogin.user_name.equals("") && !reqLogin.pwd.equals("")) {
            PreferenceUtil.getInstance();
            PreferenceUtil.putString("user_name", reqLogin.user_name);
            PreferenceUtil.putString("pwd", reqLogin.pwd);
            subscribe(NetEngine.getService().login(reqLogin.user_name, reqLogin.pwd), new ResponseCallback() {
                @Override
                public boolean onResAccept(HttpResponse response) {
                    // When isOk is true, the app is flagged logged in and the form cleared. Any
                    // other reply resets App.login to false and shows the server's message.
                    if (response.isOk()) {
                        App.login = true;
                        view.clearForm();
                        return false;
                    }
                    App.login = false;
                    view.show(response.getMsg());
                    return false;
                }
            });
        } else
            view.show(R.string.the_user_name_or_password_isempty);
    }
}

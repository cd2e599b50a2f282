/*
 * Registers a proxy user from the SubmitView's form. When both user name and password are
 * non-empty, it stores them in preferences, sends them to registerProxy and sets App.login from
 * the reply. Otherwise it shows the empty-field message and sends nothing.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.App;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.req.ReqLogin;
import com.sylefen.ant.ui.mvp.view.SubmitView;
import com.tellelia.common.net.HttpResponse;
import com.tellelia.common.net.ResponseCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.PreferenceUtil;
import com.utils.NetEngine;

public class ProxyRegisterPresenter extends BasePresenter<SubmitView> {
    public void registerProxyUser() {
        ReqLogin params = view.getSubmitRequest();

        if (!params.user_name.equals("") && !params.pwd.equals("")) {
            // The credentials are saved before the request is sent, so they stay in preferences
            // even if the server rejects the registration.
            PreferenceUtil.getInstance();
            PreferenceUtil.putString("user_name", params.user_name);
            PreferenceUtil.putString("pwd", params.pwd);
            subscribe(NetEngine.getService().registerProxy(params.user_name, params.pwd), new ResponseCallback() {
                @Override
                public boolean onResAccept(HttpResponse response) {
                    // When isOk is true, the app is flagged logged in and the form submitted. Any
                    // other reply clears the flag and shows the server's message.
                    if (response.isOk()) {
                        App.login = true;
                        view.submitForm();
                        return false;
                    }
                    App.login = false;
                    view.show(response.getMsg());
                    return false;
                }
            });
        } else view.show(R.string.the_user_name_or_password_isempty);
    }
}

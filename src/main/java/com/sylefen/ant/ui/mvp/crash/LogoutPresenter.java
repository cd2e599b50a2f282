/*
 * Logs the user out: it requests logout, and once the response arrives it clears the session,
 * cookies, push subscriptions and stored user data, then opens the login screen in a fresh task.
 */
package com.sylefen.ant.ui.mvp.crash;

import android.content.Context;
import android.content.Intent;

import com.sylefen.ant.App;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.LoginActivity;
import com.sylefen.ant.ui.mvp.model.Label;
import com.sylefen.ant.ui.mvp.model.UserInfo;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.DialogUtil;
import com.utils.NetEngine;
import com.utils.WebViewUtils;
import com.xiaomi.mipush.sdk.MiPushClient;

public class LogoutPresenter extends BasePresenter<ParentView> {
    public LogoutPresenter() {
    }

    public void logout2() {
        // All cleanup runs only in this response handler, which also dismisses the loading dialog
        // itself.
        request(NetEngine.getService().logout(), (object, msg, status) -> {
            App.login = false;
            DialogUtil.dismissLoading();
            App.getInstance().getApplicationContext().getSharedPreferences("session", Context.MODE_PRIVATE).edit().clear().apply();
            WebViewUtils.clearCookie(App.getInstance().getApplicationContext());
            PreferenceUtil.getInstance();
            // The alias and user id are read before UserInfo.clear runs below; is_daili 0 selects
            // "need_normal", and any other value selects "need_agent".
            String alias = PreferenceUtil.getInt2("is_daili") == 0 ? "need_normal" : "need_agent";
            RxBus.getInstance().post(new EventMessage(2071, "dropout", "1"));
            MiPushClient.unsubscribe(view.getContext(), alias, null);
            PreferenceUtil.getInstance();
            String userId = PreferenceUtil.getString2("user_id");
            // Removes the "need_" plus user id alias, then subscribes to "need_offline".
            MiPushClient.unsetAlias(view.getContext(), "need_" + userId, null);
            MiPushClient.subscribe(view.getContext(), "need_offline", null);
            UserInfo.clear(view.getContext());

            UserInfo.setPush(view.getContext());
            Label.clear(-1);
            view.finishActivity();
            Intent intent = new Intent(view.getContext(), LoginActivity.class);
            // NEW_TASK with CLEAR_TASK starts the login screen as the root of a new task and
            // removes the activities already in it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            view.getContext().startActivity(intent);
            return false;
        }, true, R.string.logouting);

    }
}

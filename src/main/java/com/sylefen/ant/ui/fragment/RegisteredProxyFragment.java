/*
 * Shows a user name and password form for registering a proxy user; the submit button and the
 * keyboard "enter" action both call ProxyRegisterPresenter.registerProxyUser. The presenter reads
 * the form back through getSubmitRequest. submitForm, the SubmitView callback, broadcasts three
 * RxBus events and closes the host activity. A RESULT_OK reply to request code 1002 also closes
 * it.
 */
package com.sylefen.ant.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.RegisteredNeedActivity;
import com.sylefen.ant.ui.base.BaseMvpFragment;
import com.sylefen.ant.ui.mvp.model.req.ReqLogin;
import com.sylefen.ant.ui.mvp.presenter.ProxyRegisterPresenter;
import com.sylefen.ant.ui.mvp.view.SubmitView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.KeyboardUtil;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.CbShowPwd;
import com.tellelia.widget.TextField;
import com.tellelia.widget.shapview.RectButton;

public class RegisteredProxyFragment extends BaseMvpFragment implements SubmitView {
    @BindView(R.id.login_user)
    TextField loginUser;
    @BindView(R.id.cb_show_pwd)
    CbShowPwd cbShowPwd;
    @BindView(R.id.login_pwd)
    TextField loginPwd;
    @BindView(R.id.login_forget)
    TextView  loginForget;
    @BindView(R.id.login_login)
    RectButton loginLogin;
    @BindView(R.id.lay_bg)
    LinearLayout layBg;

    private static RegisteredProxyFragment instance;

    public ProxyRegisterPresenter createPresenter() {
        return new ProxyRegisterPresenter();
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {

        // Only the saved user name is checked; if none is stored (null or empty) the soft keyboard
        // is shown for the user field.
        PreferenceUtil     sp             = PreferenceUtil.getInstance();
        String             usr            = sp.getString2("user_name");
        sp.getString2("pwd");

        if (TextUtils.isEmpty(usr)) {
            KeyboardUtil.showKeyboard(loginUser);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_proxy;
    }

    /**
     * Returns a newly created ProxyRegisterPresenter each time it is called.
     */
    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public void setListeners() {
        loginForget.setOnClickListener(view -> ActivityUtils.startActivity(getContext(), RegisteredNeedActivity.class, new BundleBuilder().putString("type", "3").getBundle()));
        // The cast fails with ClassCastException unless presenter is a ProxyRegisterPresenter.
        loginLogin.setOnClickListener(view -> ((ProxyRegisterPresenter) presenter).registerProxyUser());
        loginPwd.setOnEditorActionListener((textView, i, keyEvent) -> {
            // Action id 0 equals EditorInfo.IME_NULL, so the enter key triggers the same call as
            // the button; returning false keeps the default editor behaviour.
            if (i == 0) {
                ((ProxyRegisterPresenter) presenter).registerProxyUser();
            }
            return false;
        });
    }


    @Override
    public ReqLogin getSubmitRequest() {
        // Values are trimmed, so an all-space entry becomes "" and surrounding whitespace is
        // dropped before submission.
        ReqLogin reqLogin = new ReqLogin();
        reqLogin.user_name = loginUser.getText().toString().trim();
        reqLogin.pwd = loginPwd.getText().toString().trim();
        return reqLogin;
    }

    @Override
    public void submitForm() {
        // These are the same three events the member form posts. Subscribers elsewhere key on
        // these exact codes and payloads, so changing them changes what reloads after a successful
        // submit.
        RxBus.getInstance().post(new EventMessage(3001, "1"));
        RxBus.getInstance().post(Integer.valueOf(3002));
        RxBus.getInstance().post(new EventMessage(3006, "1"));
        finishActivity();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The host closes only when request 1002 returns RESULT_OK; every other combination is
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1002) {
                finishActivity();
            }
        }
    }
}

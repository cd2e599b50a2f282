/*
 * Shows a user name and password form whose login button and keyboard "enter" action both call
 * UserLoginPresenter.login2. The presenter reads the typed values back through getLoginRequest.
 * clearForm, the LoginFormView callback, broadcasts three RxBus events and then closes the host
 * activity. A RESULT_OK reply to request code 1002 also closes it. The view fields are filled in
 * by RegisteredMemberFragment_ViewBinding.
 */
package com.sylefen.ant.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.RegisteredNeedActivity;
import com.sylefen.ant.ui.base.BaseMvpFragment;
import com.sylefen.ant.ui.mvp.model.req.ReqLogin;
import com.sylefen.ant.ui.mvp.presenter.UserLoginPresenter;
import com.sylefen.ant.ui.mvp.view.LoginFormView;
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

public class RegisteredMemberFragment extends BaseMvpFragment implements LoginFormView {

    @BindView(R.id.login_user)
    TextField loginUser;
    @BindView(R.id.cb_show_pwd)
    CbShowPwd cbShowPwd;
    @BindView(R.id.login_pwd)
    TextField loginPwd;
    @BindView(R.id.login_forget)
    TextView loginForget;
    @BindView(R.id.login_login)
    RectButton loginLogin;
    @BindView(R.id.img_other_login_wechat)
    ImageView imgOtherLoginWechat;
    @BindView(R.id.lay_bg)
    LinearLayout layBg;

    private static RegisteredMemberFragment instance;

    public UserLoginPresenter createPresenter() {
        return new UserLoginPresenter();
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {

        // Only the stored user name is used: when it is null or empty the soft keyboard is raised
        // for the user field, so someone without saved credentials can type at once.
        PreferenceUtil     sp             = PreferenceUtil.getInstance();
        String             usr            = sp.getString2("user_name");
        sp.getString2("pwd");

        if (TextUtils.isEmpty(usr)) {
            KeyboardUtil.showKeyboard(loginUser);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_member;
    }

    /**
     * Builds a new presenter on every call instead of returning a cached one.
     */
    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public void setListeners() {
        loginForget.setOnClickListener(view -> ActivityUtils.startActivity(getContext(), RegisteredNeedActivity.class, new BundleBuilder().putString("type", "3").getBundle()));
        // The cast requires presenter to be a UserLoginPresenter; any other presenter type makes
        // the click throw ClassCastException.
        loginLogin.setOnClickListener(view -> ((UserLoginPresenter) presenter).login2());
        loginPwd.setOnEditorActionListener((textView, i, keyEvent) -> {
            // Action id 0 is EditorInfo.IME_NULL (the same value as IME_ACTION_UNSPECIFIED), so
            // pressing enter submits like the button; returning false leaves the field's own
            // action handling in place.
            if (i == 0) {
                ((UserLoginPresenter) presenter).login2();
            }
            return false;
        });
    }


    @Override
    public ReqLogin getLoginRequest() {
        // Both values are trimmed, so surrounding spaces never reach the request and a blank field
        // gives an empty string rather than null.
        ReqLogin reqLogin = new ReqLogin();
        reqLogin.user_name = loginUser.getText().toString().trim();
        reqLogin.pwd = loginPwd.getText().toString().trim();
        return reqLogin;
    }

    @Override
    public void clearForm() {
        // The events are posted before the activity is finished. Their codes and payloads must
        // match what subscribers test for; ShowCdRVFragment, for one, scrolls to the top and
        // reloads page 1 on code 3006 when the message text is "1".
        RxBus.getInstance().post(new EventMessage(3001, "1"));
        RxBus.getInstance().post(Integer.valueOf(3002));
        RxBus.getInstance().post(new EventMessage(3006, "1"));
        finishActivity();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request code 1002 closes the host; a cancelled result or any other
        // request code leaves the form open.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1002) {
                finishActivity();
            }
        }
    }
}

/*
 * Collects a user name and password and registers the account through one of three presenter
 * calls, chosen by the integer extra "whitch" read in initThings. Step 1 sends phoneNum and code,
 * step 2 sends unionid and openid, and any other value, including no extras at all, calls
 * register2. initThings prefills the form for steps 1 and 2. The register button checks the fields
 * and asks for confirmation before calling the presenter. clearReceive then loads user info, and
 * showUserInfo returns the name to the caller and closes the screen.
 */
package com.sylefen.ant.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.crash.UserInfoPresenter;
import com.sylefen.ant.ui.mvp.presenter.AccountLoginPresenter;
import com.sylefen.ant.ui.mvp.view.ReceiveView;
import com.sylefen.ant.ui.mvp.view.UserInfoView2;
import com.sylefen.ant.ui.mvp.model.UserInfo;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.sheet.ConfirmDialog2;
import com.tellelia.widget.DialogUtil;

import java.security.SecureRandom;

public class RegisterActivity extends BaseMvpActivity implements ReceiveView, UserInfoView2 {

    /**
     * Six-digit string made in initThings for steps 1 and 2. The button sends whatever the
     * password field holds at click time, so any edit by the user replaces this value.
     */
    private String randomPassword;


    /**
     * createPresenter returns this object, which is why the click handler can cast presenter to
     * AccountLoginPresenter.
     */
    public AccountLoginPresenter newRegisterPresenter() {
        return new AccountLoginPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newRegisterPresenter();
    }

    @BindView(R.id.title_bar)
    TitleBar _TitleBar;//标题
    @BindView(R.id.imageView)
    ImageView _ImageView;
    @BindView(R.id.register_user)
    TextField _RegisterUser;//用户
    @BindView(R.id.register_pwd)
    TextField _RegisterPwd;//密码
    @BindView(R.id.lay_pwd)
    RelativeLayout _LayPwd;//密码布局
    @BindView(R.id.register_register)
    Button _RegisterRegister;//注册按钮
    @BindView(R.id.register_agree_text)
    TextView _RegisterAgreeText;//同意按钮
    @BindView(R.id.register_level_text)
    TextView _RegisterLevelText;//级别按钮
    //1：手机号注册，2：微信注册
    private int step;
    /**
     * Kept from initThings so the dialog callback can read phoneNum/code or unionid/openid later.
     * It is null when the Intent carried no extras, and step then stays 0.
     */
    private Bundle extras;

    @BindView(R.id.register_mobile)
    TextField registerMobile;
    @BindView(R.id.lay_mobile)
    RelativeLayout layMobile;
    @BindView(R.id.register_province)
    TextField registerProvince;
    @BindView(R.id.lay_province)
    RelativeLayout layProvince;
    @BindView(R.id.register_city)
    TextField registerCity;
    @BindView(R.id.lay_city)
    RelativeLayout layCity;
    private String referrer = "";
    private String userName = "";
    private String password = "";
    private String province = "";
    private String city = "";
    private String mobile = "";
    private String nickname;


    @Override
    public void initListeners() {
        //注册按钮
        _RegisterRegister.setOnClickListener(v -> {
            // TextUtils.isEmpty rejects only null or zero-length text, so a name made of spaces
            // passes; only showUserInfo trims the name.
            userName = _RegisterUser.getText().toString();
            password = _RegisterPwd.getText().toString();

            if (TextUtils.isEmpty(userName)) {
                show(getString(R.string.enter_username));
                return;
            }
            if (TextUtils.isEmpty(password)) {
                show(getString(R.string.enter_password));
                return;
            }
            // The presenter is called from the dialog callback, which reads the userName and
            // password captured at the click above.
            new ConfirmDialog2(getContext(), getString(R.string.username_change),
                    (view, dialog) -> {

                        if (step == 1) {

                            // A missing key makes Bundle.getString return null, and that null is
                            // passed on as is.
                            String phoneNum = extras.getString("phoneNum");
                            String code = extras.getString("code");

                            ((AccountLoginPresenter) presenter).smsLogin(phoneNum, code, password, userName, referrer);

                        } else if (step == 2) {

                            String unionid = extras.getString("unionid");
                            String avatar = "";
                            String openid = extras.getString("openid");

                            ((AccountLoginPresenter) presenter).wechatLogin2(unionid, avatar, password, userName, referrer, unionid, openid);

                        } else {
                            DialogUtil.showLoadingText(getContext(), getString(R.string.registering));
                            ((AccountLoginPresenter) presenter).register2(userName, province, password, city, mobile);
                        }

                    }, true);

        });

        //协议
        _RegisterAgreeText.setOnClickListener(v -> {
            ActivityUtils.startActivity(getContext(), BasicWebActivity.class, new BundleBuilder()
                    .putString("url", "https://api.service.example/User/Index/xieyi.html").getBundle());
        });

        //级别
        _RegisterLevelText.setOnClickListener(v -> {
            ActivityUtils.startActivity(getContext(), BasicWebActivity.class, new BundleBuilder()
                    .putString("url", "https://api.service.example/User/Index/jibie.html").getBundle());
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);

        // getExtras returns null when the Intent has none, so step keeps 0 and neither prefill
        // branch runs.
        extras = getIntent().getExtras();
        if (extras != null) {
            step = extras.getInt("whitch", 0);
        }

        if (step == 2) {

            nickname = extras.getString("nickname");
            _RegisterUser.setText(nickname);

            _TitleBar.setTitle(R.string.step_two);

            //随机生成6位数字密码
            StringBuilder s = new StringBuilder();
            // Each pass appends one digit from 0 to 9, so the result is always six characters and
            // may start with zero, e.g. 0,4,9,1,1,7 gives "049117".
            for (int i = 0; i < 6; i++) {
                s.append("" + new SecureRandom().nextInt(10));
            }
            randomPassword = s.toString();
            _RegisterPwd.setText(randomPassword);

        } else if (step == 1) {

            _TitleBar.setTitle(R.string.step_two);

            String phoneNum = extras.getString("phoneNum");

            // The default user name is the phone number with an "M" in front, e.g. "123" becomes
            // "M123"; a missing phoneNum gives "Mnull".
            _RegisterUser.setText("M" + phoneNum);

            //随机生成6位数字密码
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                s.append("" + new SecureRandom().nextInt(10));
            }
            randomPassword = s.toString();
            _RegisterPwd.setText(randomPassword);
        }

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    public void showUserInfo(UserInfo responseText) {

        // Returns the trimmed user name under "user_name" to the screen that started this one for
        // a result, and posts event 3001 with "1" on RxBus before finishing.
        setResult(RESULT_OK, new Intent().putExtra("user_name", _RegisterUser.getText().toString().trim()));
        RxBus.getInstance().post(new EventMessage(3001, "1"));

        finishActivity();
    }


    @Override
    public void clearReceive() {
        // Each call makes a new UserInfoPresenter, separate from the AccountLoginPresenter that
        // createPresenter returns.
        UserInfoPresenter userInfoPresenter = new UserInfoPresenter();
        // Attached and added before loadUserInfo, so the reply has a view to deliver to.
        userInfoPresenter.attachView(this);
        addInteract(userInfoPresenter);
        userInfoPresenter.loadUserInfo();
    }

}

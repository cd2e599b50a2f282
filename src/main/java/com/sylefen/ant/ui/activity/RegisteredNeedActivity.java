/*
 * Hosts three forms on one screen: agent login, member registration (also used to bind a phone
 * after authorised login) and password reset. The "type" extra picks the form, and accountType
 * then decides what the register button sends through AgentPresenter4. Agent login with agentType
 * 1 calls loginManager, and the callbacks continue it: showNcLogin calls checkManagerLogin, then
 * showNcLoginInfo calls registerAgent. With agentType 2 it calls loginPartner, then showMjdLogin
 * calls loadPartnerInfo, then showMaJiDuo calls registerAgent. Verification-code results come back
 * over RxBus and either request an SMS or start the shared 60-second countdown. account and
 * password are cached at tap time so the later callbacks can build the credential.
 */
package com.sylefen.ant.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.AgentPresenter4;
import com.sylefen.ant.ui.mvp.view.LoginResultView;
import com.sylefen.ant.ui.mvp.model.MJDLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.sylefen.ant.ui.mvp.model.MaJiDuo;
import com.sylefen.ant.ui.widget.ForgetPswView;
import com.sylefen.ant.ui.widget.RegisteredNeedDailiView;
import com.sylefen.ant.ui.widget.RegisteredNeedMemberView;
import com.sylefen.ant.ui.widget.dialog.ValidateImgDialog;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ToastUtil;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

import java.io.UnsupportedEncodingException;

/**
 * 注册登录入口
 */

public class RegisteredNeedActivity extends BaseMvpActivity implements LoginResultView {
    boolean isMemberMode = false;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.forget_psw)
    ForgetPswView forgetPsw;
    @BindView(R.id.btn_register)
    RectButton btnRegister;
    @BindView(R.id.registered_daili)
    RegisteredNeedDailiView registeredDaili;
    @BindView(R.id.registered_member)
    RegisteredNeedMemberView registeredMember;
    /**
     * 1 = agent login, 2 = member registration or phone binding, 3 = forgotten password; it picks
     * both the button action and which send control the countdown updates.
     */
    int accountType = 1;
    MaJiDuo majiduoUser;
    /**
     * Cached by the login tap because the login result arrives later in a callback, and
     * showNcLoginInfo and showMaJiDuo need these values to build the registerAgent credential.
     */
    private String account = "";
    private String password = "";
    int agentType = 1; //用户类型【1=蚂蚁 2=马迹多】

    /**
     * Filled only for type "4"; in every other mode registerMember2 receives these empty strings.
     */
    String openId = "";
    String nickname = "";

    /**
     * One flag shared by the agreement toggles of both the agent and the member form, so either
     * toggle flips the same button state.
     */
    boolean agreementChecked = false;

    /**
     * Runs for 60 s and ticks every 1 s. The label shows whole seconds by integer division, so
     * 42,300 ms left shows "42s". While it runs the send control is grey and not clickable. It is
     * started by a "success" code-6 event and by clearLogin.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (accountType == 3) {//忘记密码
                if (forgetPsw == null) return;
                forgetPsw.getTvForgetSend().setText(millisUntilFinished / 1000 + "s");
                forgetPsw.getTvForgetSend().setTextColor(Color.parseColor("#9B9B9B"));
                forgetPsw.getTvForgetSend().setClickable(false);
            } else {
                if (registeredMember == null) return;
                registeredMember.getTvSend().setText(millisUntilFinished / 1000 + "s");
                registeredMember.getTvSend().setTextColor(Color.parseColor("#9B9B9B"));
                registeredMember.getTvSend().setClickable(false);
            }
        }

        @Override
        public void onFinish() {
            // Both views must still be bound; if either has already been cleared, nothing is
            // restored.
            if (forgetPsw == null) return;
            if (registeredMember == null) return;
            if (accountType == 3) {
                if (forgetPsw == null) return;
                forgetPsw.getTvForgetSend().setText(getString(R.string.get_verification_code));
                forgetPsw.getTvForgetSend().setClickable(true);
                forgetPsw.getTvForgetSend().setTextColor(Color.parseColor("#ff6876"));
            } else {
                if (registeredMember == null) return;
                registeredMember.getTvSend().setText(getString(R.string.get_verification_code));
                registeredMember.getTvSend().setClickable(true);
                registeredMember.getTvSend().setTextColor(Color.parseColor("#ff6876"));
            }
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_registered_need;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        titleBar.getTvRight().setTextColor(Color.parseColor("#ff6876"));
        // With no extras, no form is made visible here and accountType stays 1. Type "4" reuses
        // accountType 2, so the register path also carries openid and nickname.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String type = bundle.getString("type");
            if (type.equals("1")) {
                registeredDaili.setVisibility(View.VISIBLE);
                isMemberMode = false;
                accountType = 1;
            } else if (type.equals("2")) {
                registeredMember.setVisibility(View.VISIBLE);
                isMemberMode = true;
                accountType = 2;
            } else if (type.equals("3")) {
                forgetPsw.setVisibility(View.VISIBLE);
                titleBar.setTitle(getString(R.string.forget_password));
                accountType = 3;
            } else if (type.equals("4")) {//授权登录后绑定手机号
                accountType = 2;
                registeredMember.setVisibility(View.VISIBLE);
                titleBar.setTitle(getString(R.string.binding_cellphone));
                openId = bundle.getString("openid");
                nickname = bundle.getString("nickname");
            }
        }
        // Code 6: any text other than "success" is passed as the second argument to sendSms,
        // together with the phone currently in the member form; "success" only starts the
        // countdown. Code 10: the event text goes to retrievePassword along with the reset form's
        // phone.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.code == 6) {
                String result = eventMessage.text;
                if (TextUtils.isEmpty(result) || !result.equals("success")) {
                    if (registeredMember == null) {
                        return;
                    }
                    String phone = registeredMember.getTvUserPhone().getText().toString();
                    ((AgentPresenter4) presenter).sendSms(phone, eventMessage.text);
                } else {
                    countDownTimer.start();
                }
            } else if (eventMessage.code == 10) {
                if (forgetPsw == null) {
                    return;
                }
                String phone = forgetPsw.getPhone();
                ((AgentPresenter4) presenter).retrievePassword(phone, eventMessage.text);
            }
        }, Throwable::printStackTrace));
    }

    @Override
    public void initListeners() {
        // An empty phone stops here with a toast. Otherwise the image-check dialog gets the phone,
        // and the code-6 handler in initThings reads the same phone field again when it sends the
        // SMS.
        registeredMember.getTvSend().setOnClickListener(v -> {
            if (registeredMember == null) {
                return;
            }
            String phone = registeredMember.getTvUserPhone().getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast(getContext(), getString(R.string.phone_cannot_empty));
                return;
            }
            new ValidateImgDialog(getContext(), phone, "1").init().show();
        });

        btnRegister.setOnClickListener(v -> {
            if (accountType == 1) { //代理登录
                if (registeredDaili == null) {
                    return;
                }
                account = registeredDaili.getTvUserName().getText().toString();
                password = registeredDaili.getTvUserPsw().getText().toString();
                if (TextUtils.isEmpty(account)) {
                    ToastUtil.showToast(getContext(), getString(R.string.account_cannot_be_empty));
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showToast(getContext(), getString(R.string.password_cannot_be_empty));
                    return;
                }
                // Only the agentType 1 path passes the password through normalizePassword;
                // loginPartner receives the typed text directly.
                if (agentType == 1) {

                    String nPass = normalizePassword(password);
                    ((AgentPresenter4) presenter).loginManager(account, nPass); //蚂蚁登录
                } else {
                    ((AgentPresenter4) presenter).loginPartner(account, password);
                }
            } else if (accountType == 2) {//会员注册
                if (registeredMember == null) {
                    return;
                }
                String phone = registeredMember.getTvUserPhone().getText().toString();
                String code = registeredMember.getTvUserCode().getText().toString();
                String pswed = registeredMember.getTvUserPswed().getText().toString();
                String pswedAgain = registeredMember.getTvUserPswedAgain().getText().toString();
                // Checks run in order and only the first failure is shown. For example, an empty
                // code with an empty password reports only the code. The two passwords must match
                // exactly, and both are sent.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast(getContext(), getString(R.string.phone_cannot_empty));
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast(getContext(), getString(R.string.verifyingcode_empty));
                } else if (TextUtils.isEmpty(pswed)) {
                    ToastUtil.showToast(getContext(), getString(R.string.password_cannot_be_empty));
                } else if (!pswed.equals(pswedAgain)) {
                    ToastUtil.showToast(getContext(), getString(R.string.enter_password_atypism));
                } else {
                    ((AgentPresenter4) presenter).registerMember2(phone, code, pswed, pswedAgain, openId, nickname);
                }
            } else if (accountType == 3) { //忘记密码
                if (forgetPsw == null) {
                    return;
                }
                // setData must run before getCode and getPsw. A null from either getter ends the
                // tap without a request and without a toast from this class.
                forgetPsw.setData();
                String code = forgetPsw.getCode();
                String pswed = forgetPsw.getPsw();
                if (code == null || pswed == null) {
                    return;
                } else {
                    ((AgentPresenter4) presenter).setPassword(pswed, code);
                }
            }


        });

        // The two agent-type rows act as a radio pair: each swaps both icons and sets agentType,
        // which the login tap reads.
        registeredDaili.getLinearMayi().setOnClickListener(v -> {
            registeredDaili.getImgMaijiduo().setImageResource(R.drawable.ic_registered_quan);
            registeredDaili.getImgMayi().setImageResource(R.drawable.ic_registered_choose);
            agentType = 1;
        });

        registeredDaili.getLinearMajiduo().setOnClickListener(v -> {
            registeredDaili.getImgMaijiduo().setImageResource(R.drawable.ic_registered_choose);
            registeredDaili.getImgMayi().setImageResource(R.drawable.ic_registered_quan);
            agentType = 2;
        });

        registeredDaili.getImgClick().setOnClickListener(v -> {
            // Each tap inverts agreementChecked and switches the register button's clickable state
            // and background together, so the flag and the button always change as one.
            if (!agreementChecked) {
                registeredDaili.getImgClick().setImageResource(R.drawable.ic_recipse_round);
                agreementChecked = true;
                btnRegister.setClickable(false);
                btnRegister.setBackgroundResource(R.color.text_color_pink_unclick);
            } else {
                registeredDaili.getImgClick().setImageResource(R.drawable.ic_select_right);
                agreementChecked = false;
                btnRegister.setClickable(true);
                btnRegister.setBackgroundResource(R.color.text_color_pink);
            }
        });

        registeredMember.getImgClickTwo().setOnClickListener(v -> {
            if (!agreementChecked) {
                registeredMember.getImgClickTwo().setImageResource(R.drawable.ic_recipse_round);
                agreementChecked = true;
                btnRegister.setClickable(false);
                btnRegister.setBackgroundResource(R.color.text_color_pink_unclick);
            } else {
                registeredMember.getImgClickTwo().setImageResource(R.drawable.ic_select_right);
                agreementChecked = false;
                btnRegister.setClickable(true);
                btnRegister.setBackgroundResource(R.color.text_color_pink);
            }
        });

        //协议详情
        registeredMember.getLayServiceTwo().setOnClickListener(v -> {
            // Both agreement links open the same article detail screen with a fixed article id.
            ActivityUtils.startActivity(getContext(), ArticleDetailActivity.class, new BundleBuilder().putString("article_id", "663").getBundle());
        });

        //协议详情
        registeredDaili.getLayService().setOnClickListener(v -> {
            ActivityUtils.startActivity(getContext(), ArticleDetailActivity.class, new BundleBuilder().putString("article_id", "663").getBundle());
        });

    }

    public AgentPresenter4 newPresenter() {
        return new AgentPresenter4();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    /**
     * Returns its argument as is, so the value sent equals the typed password.
     */
    public String normalizePassword(String pass) {
        return pass;
    }

    @Override
    public void showMjdLogin(MJDLogin login) {
        // Success is the string "1". The constant comes first, so a null status shows the failure
        // toast instead of throwing.
        if ("1".equals(login.status)) {
            ((AgentPresenter4) presenter).loadPartnerInfo(login.user_id);
        } else {
            ToastUtil.showToast(getContext(), getString(R.string.login_fail));
        }
    }

    @Override
    public void showNcLogin(MYNCLogin login) {
        // id 1 means the credentials were accepted; the ManagerUserView item is then passed on for
        // the manager check.
        if (1 == login.id) {
            ((AgentPresenter4) presenter).checkManagerLogin(login.items.ManagerUserView);
        } else {
            ToastUtil.showToast(getContext(), getString(R.string.incorrect_account_or_password));
        }
    }

    @Override
    public void showNcLoginInfo(MYNCLoginInfo info) {
        // A null info shows the generic login_fail text; a non-1 id shows the server's own
        // message.
        if (info != null && info.id == 1) {  //登录成功1
            int size = info.items.BrandList.size();
            // With no brands, the agent is registered with brand level 0 and an empty
            // authorization code.
            if (size <= 0) {
                String base64 = encodeBase64("acmesoft" + info.items.ID + password);
                ((AgentPresenter4) presenter).registerAgent(1, account, base64, info.items.ID, info.items.UserName, info.items.Phone, 0, info.items.WeChat, agentType,
                        "", "1");
            } else {

                // registerAgent is called once for every brand whose name equals the ant_farm
                // string. Two matches mean two calls, and no match means none.
                for (int i = 0; i < info.items.BrandList.size(); i++) {
                    if (getString(R.string.ant_farm).equals(info.items.BrandList.get(i).BrandName)) {

                        String authorizationCode = info.items.BrandList.get(i).AuthorizationCode;
                        String nPass = normalizePassword(password);
                        String base64 = encodeBase64("acmesoft" + info.items.ID + nPass);
                        ((AgentPresenter4) presenter).registerAgent(1, account, base64, info.items.ID, info.items.UserName, info.items.Phone, info.items.BrandList.get(i).BrandLevel,
                                info.items.WeChat, agentType,
                                authorizationCode, "1");
                    }
                }
            }
        } else {
            ToastUtil.showToast(getContext(), info != null ? info.messages : getString(R.string.login_fail));
        }
    }

    @Override
    public void showMaJiDuo(MaJiDuo majiduo) {
        if (majiduo != null) {
            majiduoUser = majiduo;
            // parseInt throws NumberFormatException if user_id is not a decimal integer, and
            // nothing after it runs.
            int userId = Integer.parseInt(majiduo.user_id);
            String cu_no = majiduo.cu_no;
            // The credential is base64 of the fixed prefix, then the user id, then the password.
            // For example, user id 12 with password "ab" encodes "acmesoft12ab".
            String base64 = encodeBase64("acmesoft" + majiduo.user_id + password);
            //注册蚂迹多登录
            ((AgentPresenter4) presenter).registerAgent(1, account, base64, userId, majiduo.cu_name, majiduo.phone, 0, majiduo.wxid, agentType,
                    "", "1");
            ((AgentPresenter4) presenter).start();
        }
    }

    //base64编码
    public String encodeBase64(String message) {
        // NO_WRAP keeps the result on one line. A null message, or a failure to encode, returns
        // "".
        try {
            if (message != null)
                return Base64.encodeToString(message.getBytes("utf-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void clearLogin() {
        // Reuses the SMS countdown so the send control is locked for 60 s.
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // cancel stops the ticks. Calling onFinish directly then restores the send label and
        // colour without restarting the timer.
        countDownTimer.cancel();
        countDownTimer.onFinish();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}

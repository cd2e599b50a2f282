/*
 * Lets the user switch fingerprint and gesture-password login on or off. initThings asks
 * UserPwdPresenter for the saved settings behind a loading view, and showPwdResult then sets both
 * switches from the reply. Taps on a switch don't settle its state directly: they open a dialog or
 * PictureLockActivity. The real change comes back as RxBus events (codes 2068, 2069 and 2070) or
 * as activity results for request codes 10001 and 10002. On back, a caller that passed style "1"
 * gets RESULT_OK when either method is enabled.
 */
package com.sylefen.ant.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.model.UserPwdEntity;
import com.sylefen.ant.ui.mvp.presenter.UserPwdPresenter;
import com.sylefen.ant.ui.mvp.view.UserPwdView;
import com.sylefen.ant.ui.widget.dialog.FingerprintDialog;
import com.sylefen.ant.ui.widget.dialog.ProtocolDialog;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.LineView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class VerificationActivity extends BaseMvpActivity implements UserPwdView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.lay_load)
    LinearLayout layLoad;
    @BindView(R.id.cb_news)
    SwitchCompat cbNews;
    @BindView(R.id.bll)
    BaseLinearLayout bll;
    @BindView(R.id.ll_img_pwd)
    LinearLayout llImgPwd;
    @BindView(R.id.cb_pc)
    SwitchCompat cbPc;
    @BindView(R.id.lv_hihed)
    LineView lvHihed;
    @BindView(R.id.tv_pc_title)
    TextView tvPcTitle;

    /**
     * Read from the launch extras; only the value "1" makes leaving the screen report RESULT_OK.
     */
    private String style;
    private FingerprintIdentify fingerprintHelper;
    private boolean fingerprintEnabled = false;//识别指纹是否开启
    private boolean gestureEnabled = false;//图形密码是否开启
    /**
     * Holds "0" without fingerprint hardware, "2" when no fingerprint is registered, "4" when one
     * is registered but the switch is off, and "3" when it is on. It is null until the first load
     * result arrives.
     */
    private String fingerprintStatus;
    /**
     * Reset to true on each switch tap and cleared by the first matching 2068 event, so one tap
     * opens at most one follow-up dialog or lock screen.
     */
    private boolean canPrompt = true;

    public UserPwdPresenter newPresenter() {
        return new UserPwdPresenter();
    }

    /**
     * Maps the saved value plus the device state onto the fingerprint row. Status 0 means off and
     * any other number means on, but only when the hardware exists and a fingerprint is
     * registered. Without hardware, the row and its divider are hidden and fingerprintEnabled is
     * left as it was.
     */
    public void updateFingerprintState(int status) {
        if (fingerprintHelper.isHardwareEnable()) {//判断支不支持指纹
            if (fingerprintHelper.isRegisteredFingerprint()) {//判断系统指纹录入没
                if (status == 0) {//关闭状态
                    bll.setVisibility(View.VISIBLE);
                    lvHihed.setVisibility(View.VISIBLE);
                    cbNews.setChecked(false);
                    fingerprintStatus = "4";
                    fingerprintEnabled = false;
                } else {//开启状态
                    bll.setVisibility(View.VISIBLE);
                    lvHihed.setVisibility(View.VISIBLE);
                    cbNews.setChecked(true);
                    fingerprintEnabled = true;
                    fingerprintStatus = "3";
                }
            } else {
                bll.setVisibility(View.VISIBLE);
                lvHihed.setVisibility(View.VISIBLE);
                cbNews.setChecked(false);
                fingerprintStatus = "2";
                fingerprintEnabled = false;
            }
        } else {
            bll.setVisibility(View.GONE);
            lvHihed.setVisibility(View.GONE);
            fingerprintStatus = "0";
        }
    }

    @Override
    public void showPwdResult(UserPwdEntity data) {
        // A null reply leaves the loading view showing and both switches unchanged.
        if (data != null) {
            layLoad.setVisibility(View.GONE);
            // data.pwdPart2 drives the fingerprint row and data.pwdPart3 drives the gesture row.
            updateFingerprintState(data.pwdPart2);
            updateGestureState(data.pwdPart3);
        }
    }

    @Override
    public void showPwdError() {
        // When the password call fails, the gesture switch and its flag are turned off locally.
        gestureEnabled = false;
        cbPc.setChecked(false);
        ToastUtil.showToast(VerificationActivity.this,getString(R.string.closed_successfully));
    }

    /**
     * Status 0 hides the modify-password row. Any other value shows it with the modify title and
     * marks gesture login as on.
     */
    public void updateGestureState(int status) {
        if (status == 0) {
            cbPc.setChecked(false);
            gestureEnabled = false;
            llImgPwd.setVisibility(View.GONE);
        } else {
            cbPc.setChecked(true);
            gestureEnabled = true;
            llImgPwd.setVisibility(View.VISIBLE);
            tvPcTitle.setText(R.string.modify_gesture_password);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        titleBar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // style "1" with an enabled method returns RESULT_OK through finish. Every other
                // case leaves through finishActivity with no result set here.
                if (!TextUtils.isEmpty(style) && style.equals("1")) {
                    if (fingerprintEnabled || gestureEnabled) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        finishActivity();
                    }
                } else {
                    finishActivity();
                }
            }
        });

        cbNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SwitchCompat has already toggled itself before this listener runs. Each branch
                // therefore resets the checked state to match the current flag until a dialog or
                // event confirms the change.
                if (fingerprintEnabled == true) {
                    new FingerprintDialog(VerificationActivity.this, "3").show();
                    cbNews.setChecked(true);
                } else {
                    canPrompt = true;
                    if (fingerprintStatus.equals("2")) {//系统指纹没录入
                        ToastUtil.showToast(VerificationActivity.this, getString(R.string.prompt_settings));
                        cbNews.setChecked(false);
                    } else if (fingerprintStatus.equals("4")) {//系统指纹录入了
                        new ProtocolDialog(VerificationActivity.this, "1").show();
                        cbNews.setChecked(false);
                    }
                }
            }
        });

        cbPc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning gesture login off goes through PictureLockActivity with type "3" under
                // request 10002. Turning it on first shows ProtocolDialog "2".
                if (gestureEnabled) {
                    ActivityUtils.startActivityForResult(VerificationActivity.this, PictureLockActivity.class, new BundleBuilder().putString("type", "3").getBundle(), 10002);
                    cbPc.setChecked(true);
                } else {
                    canPrompt = true;
                    new ProtocolDialog(VerificationActivity.this, "2").show();
                    cbPc.setChecked(false);
                }
            }
        });

        llImgPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 修改图形密码
                // Opens the lock screen with type "4" and requests no result, so this screen's
                // switches are not updated afterward.
                ActivityUtils.startActivity(VerificationActivity.this,PictureLockActivity.class,new BundleBuilder().putString("type","4").getBundle());
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            style = bundle.getString("style");
        }

        fingerprintHelper = new FingerprintIdentify(getApplicationContext(), new BaseFingerprint.FingerprintIdentifyExceptionListener() {
            @Override
            public void onCatchException(Throwable e) {

            }

        });
        // Stays visible until showPwdResult receives non-null data.
        layLoad.setVisibility(View.VISIBLE);
        ((UserPwdPresenter) presenter).loadPassword();
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(event -> {
            // For event 2068, text "1" means fingerprint and "2" means gesture. An extra of "0"
            // clears that method's flag and unchecks its switch. Any other extra clears the flag
            // and, only if canPrompt is still true, opens the next step: FingerprintDialog "2", or
            // PictureLockActivity with type "1" under request 10001.
            if (event.code == 2068) {
                String type = event.text;
                String status = event.extra;
                if (type.equals("1")) {
                    if (!status.equals("0")) {
                        fingerprintEnabled = false;
                        if (canPrompt) {
                            canPrompt = false;
                            new FingerprintDialog(VerificationActivity.this, "2").show();
                        }
                    } else {
                        fingerprintEnabled = false;
                        cbNews.setChecked(false);
                    }
                } else if (type.equals("2")) {
                    if (!status.equals("0")) {
                        gestureEnabled = false;
                        if (canPrompt) {
                            canPrompt = false;
                            ActivityUtils.startActivityForResult(VerificationActivity.this, PictureLockActivity.class, new BundleBuilder().putString("type", "1").getBundle(), 10001);
                        }
                    } else {
                        gestureEnabled = false;
                        cbPc.setChecked(false);
                    }
                }
            } else if (event.code == 2070) {//编辑密码
                // For event 2070, only text "2" leads to editPassword with the fixed arguments
                // "3", "0", "" and "2"; other or empty texts are ignored.
                String type = event.text;
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals("2")) {
                        ((UserPwdPresenter) presenter).editPassword("3","0","", "2");
                    }
                }
            } else if (event.code == 2069) {//修改指纹状态
                // For event 2069, text "2" turns the fingerprint switch on and "3" turns it off.
                // fingerprintStatus is kept in step with the values that updateFingerprintState
                // uses.
                String type = event.text;
                if (type.equals("2")) {//关闭状态-->打开状态
                    cbNews.setChecked(true);
                    fingerprintEnabled = true;
                    fingerprintStatus = "3";
                } else if (type.equals("3")) {//打开状态-->关闭状态
                    cbNews.setChecked(false);
                    fingerprintStatus = "4";
                    fingerprintEnabled = false;
                }
            }
        }, Throwable::printStackTrace));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 10001 follows enabling gesture login. Only an EditDataSuccess extra of "1" turns
        // the switch on and reveals the modify row.
        if (resultCode == RESULT_OK && requestCode == 10001) {//修改成功，判断修改密码成功了没
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String status = bundle.getString("EditDataSuccess");
                if (status.equals("1")) {
                    cbPc.setChecked(true);
                    gestureEnabled = true;
                    llImgPwd.setVisibility(View.VISIBLE);
                    tvPcTitle.setText(R.string.modify_gesture_password);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 10002) {//图形密码关闭后的回调
            // Result 10002 follows disabling gesture login; EditDataSuccess "1" turns the switch
            // off and hides the modify row.
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String status = bundle.getString("EditDataSuccess");
                if (status.equals("1")) {
                    cbPc.setChecked(false);
                    gestureEnabled = false;
                    llImgPwd.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the title bar's back button: RESULT_OK is set for style "1" when a method is
        // enabled, and the activity finishes either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(style) && style.equals("1")) {
                if (fingerprintEnabled || gestureEnabled) {
                    setResult(RESULT_OK);
                }
            }
            finishActivity();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int provideContentViewId() {
        return R.layout.activity_verification;
    }
}

/*
 * Runs the settings screen: rows open other screens, switches write preference flags, and the
 * condition switch also reports its new state through the NotifySwitchPresenter. initThings reads
 * the hasUpdate extra for the update row, restores switch states from PreferenceUtil, creates one
 * LogoutPresenter and hands it to the exit row. Several switches store the inverse of their
 * checked state, and the restore code reads those flags inverted in the same way.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.manager.AppStateManager;
import com.sylefen.ant.ui.mvp.crash.LogoutPresenter;
import com.sylefen.ant.ui.mvp.presenter.NotifySwitchPresenter;
import com.sylefen.ant.ui.mvp.view.LoginMarkerView;
import com.sylefen.ant.ui.mvp.view.ScanView;
import com.sylefen.ant.ui.widget.common.ArrowRightView;
import com.sylefen.ant.ui.widget.common.CheckUpdateView;
import com.sylefen.ant.ui.widget.common.ExitView;
import com.sylefen.ant.ui.widget.dialog.ChoseLanguage;
import com.sylefen.ant.ui.widget.dialog.ShareDialog;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DataCleanView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.DialogUtil;
import com.utils.WechatShareUtil;

/**
 * 设置
 */

public class SettingsActivity extends BaseMvpActivity implements ScanView, LoginMarkerView {
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.textView2)
    TextView _TextView2;
    @BindView(R.id.cb_news)
    SwitchCompat _CbNews;
    @BindView(R.id.cb_news_mw)
    SwitchCompat cbNewsMw;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.cb_news_condition)
    SwitchCompat cbNewsCondition;
    @BindView(R.id.data_cleaner)
    DataCleanView _TvClear;
    @BindView(R.id.av_user)
    ArrowRightView avUser;
    @BindView(R.id.av_about)
    ArrowRightView avAbout;
    @BindView(R.id.av_send_firent)
    ArrowRightView avSendFirent;
    @BindView(R.id.arrowview_condition)
    ArrowRightView _ArrowViewCondition;
    @BindView(R.id.arrowview_news_mw)
    ArrowRightView arrowviewNewsMw;
    @BindView(R.id.arrowview_feedback)
    ArrowRightView _ArrowViewFeedBack;
    @BindView(R.id.arrowview_reset_pwd)
    ArrowRightView _ArrowViewResetPwd;
    @BindView(R.id.av_language)
    ArrowRightView AvLanguage;
    @BindView(R.id.checkupdate_view)
    CheckUpdateView _CheckupdateView;
    @BindView(R.id.exit_view)
    ExitView _ExitView;
    @BindView(R.id.av_verification)
    ArrowRightView avVerification;

    /**
     * Created at most once in initThings, attached to this activity and registered with
     * addInteract, alongside the main NotifySwitchPresenter.
     */
    private LogoutPresenter logoutPresenter;
    private boolean newsMwClosed = true;

    /**
     * Opens a share dialog built from the need_focuses string; the only caller in this class first
     * checks that WeChat is available.
     */
    public void showShareDialog() {
        String s = getString(R.string.need_focuses);
        ShareDialog shareDialog = new ShareDialog(this,"",s,"", "3", "3");
        shareDialog.show();
    }

    public NotifySwitchPresenter newPresenter() {
        return new NotifySwitchPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_settings;
    }


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public void initListeners() {
        // The user and about rows open the same article screen, differing only in the fixed
        // article_id passed.
        avUser.setOnClickListener((v) -> {
            ActivityUtils.startActivity(getContext(), ArticleDetailActivity.class,
                    new BundleBuilder().putString("article_id", "663").getBundle());
        });
        avAbout.setOnClickListener((v) -> {
            ActivityUtils.startActivity(getContext(), ArticleDetailActivity.class,
                    new BundleBuilder().putString("article_id", "662").getBundle());
        });

        //意见反馈
        _ArrowViewFeedBack.setOnClickListener((v) -> {
            ActivityUtils.startActivity(getContext(), FeedBackActivity.class);

        });

        //重置密码
        _ArrowViewResetPwd.setOnClickListener((v) -> {
            ActivityUtils.startActivity(getContext(), ChangePwdActivity.class);

        });

        //修改状况
        _ArrowViewCondition.setOnClickListener(v -> {
            // Passes the current value of the status field under the key "status".
            ActivityUtils.startActivity(getContext(), ModifyAttributesActivity.class,
                    new BundleBuilder().putInt("status", status).getBundle());
        });

        // The checked argument is ignored; the stored isTurnOn flag is flipped instead. With
        // isTurnOn false the switch starts checked, so unchecking it stores true and sends "1",
        // and a later check stores false and sends "0".
        cbNewsCondition.setOnCheckedChangeListener((compoundButton, b) -> {

            NotifySwitchPresenter notifySwitchPresenter;
            String state;
            // getBooleanOrFalse treats a missing key as false, so the first toggle on a fresh
            // install stores true and sends "1".
            if (PreferenceUtil.getInstance().getBooleanOrFalse("isTurnOn")) {
                PreferenceUtil.getInstance().putBooleanObject("isTurnOn", false);
                notifySwitchPresenter = (NotifySwitchPresenter) presenter;
                state = "0";
            } else {
                PreferenceUtil.getInstance().putBooleanObject("isTurnOn", true);
                notifySwitchPresenter = (NotifySwitchPresenter) presenter;
                state = "1";
            }
            notifySwitchPresenter.setSwitch3(state);

        });

        avVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(getContext(), VerificationActivity.class);
            }
        });

        //新手引导
        arrowviewNewsMw.setOnClickListener((v) -> {
            // Confirming resets the four guide flags to false; cancelling leaves them unchanged.
            DialogUtil.showConfirm(getContext(), getString(R.string.new_hand_guide), new DialogUtil.DialogCallback() {
                @Override
                public void onConfirm() {
                    PreferenceUtil.getInstance().putBooleanObject("isFirstLoadView", false);
                    PreferenceUtil.getInstance().putBooleanObject("isHightLoghtFind", false);
                    PreferenceUtil.getInstance().putBooleanObject("isHightLoghtCondition", false);
                    PreferenceUtil.getInstance().putBooleanObject("isHightLoghtMine", false);
                    ToastUtil.showToast(getContext(), getString(R.string.open_up_success));
                }

                @Override
                public void onCancel() {
                }
            });
        });

        _CbNews.setOnCheckedChangeListener((compoundButton, b) -> {
            // isPaused stores the inverse of the switch: checked gives false and unchecked gives
            // true, matching how initThings restores it.
            PreferenceUtil.getInstance().putBooleanObject("isPaused", b ? false : true);
        });

        cbNewsMw.setOnCheckedChangeListener((compoundButton, b) -> {
            // Checking this switch sets all four guide flags to false, and unchecking sets them to
            // true.
            PreferenceUtil.getInstance().putBooleanObject("isFirstLoadView", b ? false : true);
            PreferenceUtil.getInstance().putBooleanObject("isHightLoghtFind", b ? false : true);
            PreferenceUtil.getInstance().putBooleanObject("isHightLoghtCondition", b ? false : true);
            PreferenceUtil.getInstance().putBooleanObject("isHightLoghtMine", b ? false : true);
        });

        avSendFirent.setOnClickListener((v) -> {
            // Without WeChat the share dialog is not opened, and a toast with the version_low
            // string is shown.
            if (WechatShareUtil.isWeixinAvilible(this)) {
                showShareDialog();
            } else {
                ToastUtil.showToast(this, getString(R.string.version_low));
            }

        });

        // The left title image gets its own listener that simply closes the screen.
        _TitleBar.getImgLeft().setOnClickListener(v -> finishActivity());
        AvLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog starts from the language type currently held by AppStateManager.
                new ChoseLanguage(SettingsActivity.this, AppStateManager.getInstance().getLanguageType()).show();
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {

            String hasUpdate = bundle.getString("hasUpdate");

            // Only "1" shows the update badge; any other value, including null, makes it
            // INVISIBLE, which keeps its space. Without extras the badge keeps its layout default.
            if ("1".equals(hasUpdate)) {
                _CheckupdateView.getTvBgUpdate().setVisibility(View.VISIBLE);
            } else {
                _CheckupdateView.getTvBgUpdate().setVisibility(View.INVISIBLE);
            }

            _CheckupdateView.seData(hasUpdate);
        }
        // Runs whether or not extras were present, after seData when the extra exists.
        _CheckupdateView.setView(this);


        _CbNews.setChecked(PreferenceUtil.getInstance().getBooleanOrFalse("isPaused") ? false : true);
        // Both values follow isCloseMw directly, false when the key is missing.
        newsMwClosed = PreferenceUtil.getInstance().getBooleanOrFalse("isCloseMw") ? true : false;
        cbNewsMw.setChecked(PreferenceUtil.getInstance().getBooleanOrFalse("isCloseMw") ? true : false);

        // The null check keeps a single LogoutPresenter if initThings runs again on the same
        // instance.
        if (logoutPresenter == null) {
            logoutPresenter = new LogoutPresenter();
            logoutPresenter.attachView(SettingsActivity.this);
            addInteract(logoutPresenter);
        }

        _ExitView.setLogoutInter(logoutPresenter);
        // Stored inverted: isTurnOn false, or missing, yields turnedOn true and a checked switch.
        turnedOn = PreferenceUtil.getInstance().getBooleanOrFalse("isTurnOn") ? false : true;
        cbNewsCondition.setChecked(turnedOn);
    }

    /**
     * Static, so the value is shared by all instances and outlives this screen until initThings
     * writes it again.
     */
    public static boolean turnedOn;
    int status;


}

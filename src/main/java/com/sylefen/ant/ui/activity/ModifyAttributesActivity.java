/*
 * Shows a settings screen with a switch that stores its state under the "isTurnOn" preference and
 * reports it to SwitchSettingPresenter, plus a link that resets guide preferences. initThings
 * reads the preference and shows it inverted on the switch, so a checked switch means "isTurnOn"
 * is false. initListeners wires the switch and the link. Each switch change writes the preference
 * and sends "0" or "1" to the presenter. The reminder dialog's positive button clears three guide
 * flags and shows a success toast.
 */
package com.sylefen.ant.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.SwitchSettingPresenter;
import com.sylefen.ant.ui.mvp.view.CartView2;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ToastUtil;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.widget.TitleBar;

public class ModifyAttributesActivity extends BaseMvpActivity implements CartView2 {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.cb_news)
    SwitchCompat cbNews;
    @BindView(R.id.tv_new_mw)
    TextView tvNewMw;
    /**
     * Static, so its value is shared by every instance and outlives this screen. It holds the
     * inverse of the stored "isTurnOn" flag as read in initThings, and the switch listener does
     * not update it.
     */
    public static boolean isSwitchOff;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_modify_attributes;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance();
        // A missing key reads as false, so with nothing stored yet the switch shows checked.
        isSwitchOff = preferenceUtil.getBooleanOrFalse("isTurnOn");
        isSwitchOff = !isSwitchOff;
        cbNews.setChecked(isSwitchOff);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int status = bundle.getInt("status");
        }

    }

    public SwitchSettingPresenter newPresenter() {
        return new SwitchSettingPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        // Checked stores isTurnOn=false and sends "0"; unchecked stores true and sends "1". This
        // keeps the same inversion initThings uses when reading the flag.
        cbNews.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                PreferenceUtil preferenceUtil = PreferenceUtil.getInstance();
                preferenceUtil.putBooleanObject("isTurnOn",false);
                ((SwitchSettingPresenter)presenter).setSwitch2("0");
            }else {
                PreferenceUtil preferenceUtil = PreferenceUtil.getInstance();
                preferenceUtil.putBooleanObject("isTurnOn",true);
                ((SwitchSettingPresenter) presenter).setSwitch2("1");
            }
        });
        // The dialog can be cancelled with the negative button, the back key or a touch outside.
        // None of these write anything; only the positive button changes preferences.
        tvNewMw.setOnClickListener(view -> {
            new AlertDialog.Builder(getContext())
                    .setTitle(getString(R.string.kindly_reminder))
                    .setMessage(getString(R.string.new_hand_guide))
                    .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(getString(R.string.right), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PreferenceUtil preferenceUtil = PreferenceUtil.getInstance();
                            preferenceUtil.putBooleanObject("isFirstLoadView",false);
                            PreferenceUtil.getInstance().putBooleanObject("isHightLoghtFind", false);
                            PreferenceUtil.getInstance().putBooleanObject("isHightLoghtCondition", false);
                            // The toast appears right after the three writes and does not wait for
                            // any result from them.
                            ToastUtil.showToast(getContext(),getString(R.string.open_up_success));
                        }
                    })
                    .setCancelable(true)
                    .show();
        });


    }
}

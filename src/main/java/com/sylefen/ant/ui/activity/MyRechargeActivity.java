/*
 * Runs one screen for both topping up and withdrawing a balance through WeChat, chosen by the
 * "type" extra ("1" tops up, anything else withdraws). A top-up asks WithdrawPresenter for pay
 * parameters, which come back through showWxLogin and are turned into a WeChat PayReq by
 * startWxPay. A withdrawal goes through withdrawWx and ends in showBindResult. An RxBus event with
 * code 69 marks the top-up as paid and raises the shown balance. On back press or success, the
 * activity returns the amount and kind of change to its caller as a result.
 */
package com.sylefen.ant.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.model.wx;
import com.sylefen.ant.ui.mvp.presenter.WithdrawPresenter;
import com.sylefen.ant.ui.mvp.view.WxLoginView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.utils.WechatShareUtil;

public class MyRechargeActivity extends BaseMvpActivity implements WxLoginView {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.rect_pay)
    RectButton rectPay;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_hite)
    TextView tvHite;
    /**
     * balance comes from the extras or from preferences, rechargeType from the "type" extra, and
     * money follows the edit box text on every change.
     */
    private String balance, rechargeType, money;

    private IWXAPI wxApi;
    private PayReq payReq;

    /**
     * Stays true until the code-69 event arrives, and onKeyDown only reports a top-up amount once
     * this is false.
     */
    boolean notPaid = true;

    /**
     * Message 1 closes the loading dialog; startWxPay posts it with a 1000 ms delay, so the dialog
     * closes about a second after the pay request is sent, whatever the payment outcome.
     */
    Handler dismissHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                DialogUtil.dismissLoading();
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_recharge;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        titleBar.getTvRight().setTextColor(Color.parseColor("#142c4a"));
        // Missing extras take the else branch, where only the label is filled; a "1" type is
        // needed for the top-up layout, and any other type switches texts to withdrawal.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            //所拥有的的余额
            balance = bundle.getString("amount");

            rechargeType = bundle.getString("type");
            if ("1".equals(rechargeType)) {
                titleBar.setTitle(getString(R.string.account_recharge));//充值
            } else {
                titleBar.setTitle(getString(R.string.account_presentation));//提现
                tvType.setText(R.string.amount_of_cash);
                editMoney.setHint(R.string.enter_present_amount);
                rectPay.setText(R.string.cash_in_wechat);
                tvHite.setText(R.string.care_balance_suppore);
            }
            // An empty "amount" extra falls back to the amount stored in preferences.
            if (TextUtils.isEmpty(balance)) {
                balance = PreferenceUtil.getInstance().getString2("amount");
            }

            tvBalance.setText(balance);
        } else {
            // This local variable shadows the field, so the balance field stays null in this
            // branch, and parseAmount later reads it as 0.
            String balance = PreferenceUtil.getInstance().getString2("amount");
            tvBalance.setText(balance);
        }


        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(message -> {
            if (message.code == 69) {//充值成功的消息推送
                notPaid = false;

                // Adds the typed amount to the balance given on entry, e.g. balance "10" and money
                // "5" show "15.0"; unparseable values count as 0.
                double add = this.parseAmount(money, 0);
                double cl = this.parseAmount(balance, 0) + add;
                tvBalance.setText("" + cl);
            }
        }));

        // The third argument asks the SDK to check the app signature when registering with WeChat.
        wxApi = WXAPIFactory.createWXAPI(this, WechatShareUtil.WECHAT_APP_ID, true);
    }

    /**
     * Filled by showWxLogin just before startWxPay reads it.
     */
    wx payInfo;

    /**
     * 开始微信支付
     */
    private void startWxPay() {
        try {
            if (payInfo != null) {
                if (payInfo != null) {
                    // Each PayReq field is copied one to one from the server's pay info, so the
                    // sign must match these exact values.
                    payReq = new PayReq();

                    payReq.appId = payInfo.appid;
                    payReq.partnerId = payInfo.partnerid;
                    payReq.prepayId = payInfo.prepayid;
                    payReq.nonceStr = payInfo.noncestr;
                    payReq.timeStamp = payInfo.timestamp;
                    payReq.packageValue = payInfo.packageX;
                    payReq.sign = payInfo.sign;

                    DialogUtil.showLoading(getContext());
                    dismissHandler.sendEmptyMessageDelayed(1, 1000);

                    sendPayRequest();
                } else {
                    Toast.makeText(this, R.string.return_error, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, R.string.server_request_error, Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // Any exception while building or sending the request is shown to the user as a toast
            // rather than thrown.
            Toast.makeText(this, getString(R.string.abnormal_colon) + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 发送微信请求
     */
    private void sendPayRequest() {
        wxApi.sendReq(payReq);
    }

    /**
     * 关闭前发送数据
     */
    private void finishWithResult() {
        // resultType "1" means the withdrawal succeeded, so the typed money is returned; any other
        // value returns "0". Both cases tag the result as type "2".
        if (resultType.equals("1")) {
            setResult(RESULT_OK, new Intent().putExtras(new BundleBuilder().putString("money", money).putString("type", "2").getBundle()));
        } else {
            setResult(RESULT_OK, new Intent().putExtras(new BundleBuilder().putString("money", "0").putString("type", "2").getBundle()));
        }

    }


    /**
     * 转换金额
     */
    public double parseAmount(String value, double e) {
        // Returns the given default for null, empty or unparseable text, e.g. ("12.5", 0) gives
        // 12.5 and ("abc", 0) gives 0.
        if (!TextUtils.isEmpty(value)) {
            try {
                e = Double.parseDouble(value);
            } catch (Exception e1) {
                // falls back to the given default
            }
        }
        return e;
    }

    String resultType = "";

    @Override
    public void showBindResult(String type, String message) {
        DialogUtil.dismissLoading();
        // Kept so a later back press can still report the outcome through finishWithResult.
        resultType = type;
        // Only "1" closes the screen with a result; other types just show the message and leave
        // the form open for another try.
        if (type.equals("1")) {
            ToastUtil.showToast(getContext(), message);
            finishWithResult();
            finishActivity();
        } else {
            ToastUtil.showToast(getContext(), message);
        }
    }

    @Override
    public void initListeners() {

        titleBar.getTvRight().setOnClickListener(v -> {
            //充值记录
            ActivityUtils.startActivity(getContext(), MyRechargeRecordingActivity.class);
        });

        rectPay.setOnClickListener(v -> {
            // A top-up with nothing typed sends "1" and also stores it in money, so a later back
            // press reports 1.
            if (!TextUtils.isEmpty(rechargeType) && "1".equals(rechargeType)) {//充值
                if (TextUtils.isEmpty(money)) {
                    money = "1";
                    ((WithdrawPresenter) presenter).loadPayInfo("1");
                } else {
                    ((WithdrawPresenter) presenter).loadPayInfo(money);
                }

            } else {
                // The loading text stays until showBindResult, or a failed request, dismisses it.
                DialogUtil.showLoadingText(getContext(), getString(R.string.in_the_present));
                ((WithdrawPresenter) presenter).withdrawWx(money);
            }

        });


        // Runs on every edit and keeps money in step with the box.
        editMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                money = s.toString();
                if (TextUtils.isEmpty(rechargeType)) return;
                // For withdrawals, an amount above the balance is reset to the balance; e.g.
                // balance "20" and typed "25" puts "20" back. The setText call fires this listener
                // again, where 20 > 20 is false, so it stops.
                if (rechargeType.equals("2") && !TextUtils.isEmpty(money)) {
                    double d1 = parseAmount(money, 0);
                    double d2 = parseAmount(balance, 0);
                    if (d1 > d2) {
                        ToastUtil.showToast(getContext(), getString(R.string.insufficient_amount));
                        money = balance;
                        editMoney.setText(money);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Top-ups return money with type "1" only after payment; withdrawals always return through
        // finishWithResult; an empty type returns no result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(rechargeType)) {
                if (rechargeType.equals("1")) {
                    if (!notPaid) {
                        setResult(RESULT_OK, new Intent().putExtras(new BundleBuilder().putString("money", money).putString("type", "1").getBundle()));
                    }
                } else {
                    finishWithResult();
                }
            }
            finishActivity();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public BasePresenter createPresenter() {
        // The presenter is a WithdrawPresenter, which the click handlers cast it back to.
        return newPresenter();
    }

    public WithdrawPresenter newPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    public void showWxLogin(wx info) {//返回支付信息
        // Stores the server's pay parameters, then starts WeChat payment right away.
        this.payInfo = info;
        startWxPay();
    }
}

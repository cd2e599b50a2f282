package com.sylefen.ant.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.GoodsPresenter;
import com.sylefen.ant.ui.mvp.view.ProfileView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

import java.text.DecimalFormat;

/**
 * Shows the balance and opens the recharge screen as top-up (type "1") or withdrawal (type "2").
 * It updates the shown balance from the result and passes the visit's net money and type back on
 * Back.
 */
public class AboutBalanceActivity extends BaseMvpActivity implements ProfileView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rect_pay)
    RectButton rectPay;
    @BindView(R.id.rect_withdraw)
    RectButton rectWithdraw;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    private String amount;
    private String startAmount;
    private String money;
    private String type;

    public AboutBalanceActivity() {
    }

    /**
     * Returns defaultVal for null, empty or unparseable input. For example, "12.5" gives 12.5 and
     * "abc" gives defaultVal.
     */
    public double parseAmount(String amount, double defaultVal) {
        if(!TextUtils.isEmpty(amount)) {
            try {
                return Double.parseDouble(amount);
            } catch (Exception e) {
                return defaultVal;
            }
        } else {
            return defaultVal;
        }
    }

    public GoodsPresenter newPresenter() {
        return new GoodsPresenter();
    }

    public BasePresenter createPresenter() {
        return this.newPresenter();
    }

    protected int provideContentViewId() {
        return R.layout.activity_about_balance;
    }

    public void initListeners() {
        this.titleBar.getTvRight().setOnClickListener(v -> ActivityUtils.startActivity(getContext(), MyRechargeRecordingActivity.class));
        // Request code 12345 must match the check in onActivityResult, or the balance is not
        // updated.
        this.rectPay.setOnClickListener(v -> ActivityUtils.startActivityForResult((Activity)getContext(), MyRechargeActivity.class, (new BundleBuilder()).putString("amount", amount).putString("type", "1").getBundle(), 12345));
        this.rectWithdraw.setOnClickListener(v -> ActivityUtils.startActivityForResult((Activity)getContext(), MyRechargeActivity.class, (new BundleBuilder()).putString("amount", amount).putString("type", "2").getBundle(), 12345));
    }

    protected void initThings(Bundle savedInstanceState) {
        this.titleBar.setView(this);
        this.titleBar.getTvRight().setTextColor(Color.parseColor("#142c4a"));
        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null) {
            // Both the extras path and the preferences path set amount, which later arithmetic
            // starts from.
            this.amount = bundle.getString("amount");
            this.tvBalance.setText(this.amount);
        } else {
            PreferenceUtil.getInstance();
            String amounts = PreferenceUtil.getString2("amount");
            this.amount = amounts;
            this.tvBalance.setText(amounts);
        }
        this.startAmount = this.amount;

    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 12345 && resultCode == RESULT_OK) {
            Bundle b = data.getExtras();
            if(b != null) {
                String money = b.getString("money");
                this.type = b.getString("type");
                this.money = money;
                // The balance is recomputed from the current amount each time, not from the
                // displayed text. For example, amount "100" with money "30" and type "2" shows
                // "70.00", and a second result starts from 70.00.
                double _money = this.parseAmount(money, 0.0D);
                double balance = this.parseAmount(this.amount, 0.0D);
                // Type "2" subtracts; any other type adds.
                if(this.type.equals("2")) {
                    balance -= _money;
                } else {
                    balance += _money;
                }

                // DecimalFormat "0.00" always gives two decimals with half-even rounding, e.g. 70
                // -> "70.00" and 0.505 -> "0.50" or "0.51" depending on the binary value.
                DecimalFormat fnum = new DecimalFormat("0.00");
                String dd = fnum.format(balance);
                this.amount = dd;
                this.tvBalance.setText(dd + "");
                // The caller gets the net change of all results in this visit.
                double net = balance - this.parseAmount(this.startAmount, 0.0D);
                this.money = fnum.format(Math.abs(net));
                this.type = net < 0 ? "2" : "1";
            }
        }

    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The caller receives the net money and type, or money "no"
        // when no result arrived.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(!TextUtils.isEmpty(this.money)) {
                this.setResult(RESULT_OK, this.type.equals("2")?(new Intent()).putExtras((new BundleBuilder()).putString("money", this.money).putString("type", "2").getBundle()):(new Intent()).putExtras((new BundleBuilder()).putString("money", this.money).putString("type", "1").getBundle()));
            } else {
                this.setResult(RESULT_OK, (new Intent()).putExtras((new BundleBuilder()).putString("money", "no").getBundle()));
            }

            this.finishActivity();
        }

        return super.onKeyDown(keyCode, event);
    }

}

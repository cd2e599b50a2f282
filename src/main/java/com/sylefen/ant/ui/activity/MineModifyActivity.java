/*
 * Edits one profile value chosen by the launching intent's extras, or, when a phone extra is
 * present, switches to a form that binds a mobile number with an SMS code. initThings reads the
 * extras, and fillEditContent picks the server key (fieldKey) and prefills the text. The text
 * watcher mirrors typing into inputText, which the commit button sends with fieldKey through
 * BindPhonePresenter.saveInfo. In phone mode the send button opens an image check dialog whose
 * result comes back over RxBus, a 60-second countdown locks the button, and the title bar's right
 * text submits phone and code to bindMobile. Presenter callbacks end the screen by returning
 * fieldKey and inputText as the result and posting an event with code 48.
 */
package com.sylefen.ant.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.BindPhonePresenter;
import com.sylefen.ant.ui.mvp.view.PasswordView;
import com.sylefen.ant.ui.widget.dialog.ValidateImgDialog;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

import java.util.HashMap;

/**
 * 修改数据
 */

public class MineModifyActivity extends BaseMvpActivity implements TextWatcher, PasswordView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.rect_commit)
    RectButton rectCommit;
    @BindView(R.id.tv_user_phone)
    TextField tvUserPhone;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_user_code)
    TextField tvUserCode;
    @BindView(R.id.linear_type_two)
    LinearLayout linearTypeTwo;
    private String inputText = "";
    /**
     * Server key for the value being edited, set by fillEditContent; it stays null when none of
     * the known extras was passed.
     */
    private String fieldKey;
    private String boundPhone = null;
    /**
     * Request parameters for saveInfo; entries pile up across repeated commits because the map is
     * never cleared.
     */
    HashMap<String, String> params = new HashMap<>();
    private String wxName;
    private String userName;
    private String address;
    private String taobaoId;
    private String qqNumber;
    private String shopName;
    private String alipayName;
    private String bankName;
    private String bankAccountName;
    private String bankNumber;
    /**
     * A value of "1" makes showMessage set the result without a toast or a phone event.
     */
    private String status;
    /**
     * Phone number as typed when the bind request was sent, later posted with the event in
     * showMessage.
     */
    private String inputPhone;



    /**
     * Checks the extras in a fixed order, and each non-null one overwrites fieldKey and the text,
     * so the last match wins: given both name and bankid, fieldKey ends as bank_no and the box
     * shows the bank number. setSelection puts the cursor after the prefilled text.
     */
    private void fillEditContent() {
        if (wxName != null) {
            fieldKey = "wx_name";
            editContent.setText(wxName);
            editContent.setSelection(wxName.length());
        }
        if (userName != null) {
            fieldKey = "name";
            editContent.setText(userName);
            editContent.setSelection(userName.length());
        }
        if (boundPhone != null) {
            fieldKey = "user_mobile";
            editContent.setText(boundPhone);
            editContent.setSelection(boundPhone.length());

        }
        if (address != null) {
            fieldKey = "user_address";
            editContent.setText(address);
            editContent.setSelection(address.length());

        }
        if (taobaoId != null) {
            fieldKey = "taobao_id";
            editContent.setText(taobaoId);
            editContent.setSelection(taobaoId.length());

        }
        if (shopName != null) {
            fieldKey = "shop_name";
            editContent.setText(shopName);
            editContent.setSelection(shopName.length());

        }
        if (qqNumber != null) {
            fieldKey = "qq_n";
            editContent.setText(qqNumber);
            editContent.setSelection(qqNumber.length());

        }
        if (alipayName != null) {
            fieldKey = "alipay_name";
            editContent.setText(alipayName);
            editContent.setSelection(alipayName.length());

        }
        if (bankName != null) {
            fieldKey = "bank_name";
            editContent.setText(bankName);
            editContent.setSelection(bankName.length());

        }
        if (bankAccountName != null) {
            fieldKey = "kaihu_name";
            editContent.setText(bankAccountName);
            editContent.setSelection(bankAccountName.length());

        }
        if (bankNumber != null) {
            fieldKey = "bank_no";
            editContent.setText(bankNumber);
            editContent.setSelection(bankNumber.length());

        }
    }


    @Override
    public void initListeners() {
        editContent.addTextChangedListener(this);
        // The emptiness check reads the EditText, but the value sent is inputText, the copy kept
        // by onTextChanged; an empty box shows a toast instead.
        rectCommit.setOnClickListener(v -> {
            if (editContent.getText() != null && !editContent.getText().toString().equals("")) {
                params.put(fieldKey, inputText);
                ((BindPhonePresenter)presenter).saveInfo(params, inputText);
            }else {

                ToastUtil.showToast(this,getString(R.string.entry_revise_submit));
            }

        });

        tvSend.setOnClickListener(v -> {
            if (tvUserPhone != null) {
                String phone = tvUserPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast(getContext(), getString(R.string.phone_cannot_empty));
                } else {
                    // The dialog takes the phone and type "1"; its outcome arrives as an RxBus
                    // event with code 6, handled in initThings.
                    new ValidateImgDialog(getContext(), phone, "1").init().show();
                }
            }
        });
        titleBar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Meant for phone mode, where initThings shows these fields and labels this
                // button; it checks the phone, then the code, and stops at the first empty one
                // with a toast.
                if (tvUserPhone != null && tvUserCode != null) {
                    // Kept in a field so that showMessage can post it after the presenter answers.
                    inputPhone = tvUserPhone.getText().toString();

                    String code = tvUserCode.getText().toString();

                    if (TextUtils.isEmpty(inputPhone)) {
                        ToastUtil.showToast(getContext(), getString(R.string.phone_cannot_empty));
                        return;
                    }
                    if (TextUtils.isEmpty(code)) {
                        ToastUtil.showToast(getContext(), getString(R.string.verifyingcode_empty));
                        return;
                    }

                    ((BindPhonePresenter) presenter).bindMobile(inputPhone, code);

                }
            }
        });
    }

    @Override
    protected void initThings(Bundle bundle) {
        titleBar.setView(this);
        // Reads the launching intent's extras, not the saved-state bundle passed in; with no
        // extras nothing is prefilled and fieldKey stays null.
        Bundle bundle1 = getIntent().getExtras();
        if (bundle1 != null){
            wxName = bundle1.getString("wx");
            userName = bundle1.getString("name");
            boundPhone = bundle1.getString("phone");
            address = bundle1.getString("address");
            taobaoId = bundle1.getString("taobao");
            qqNumber = bundle1.getString("qq");
            shopName = bundle1.getString("shiti");
            alipayName = bundle1.getString("alipay");
            bankName = bundle1.getString("bank");
            bankAccountName = bundle1.getString("bankname");
            bankNumber = bundle1.getString("bankid");
            status = bundle1.getString("status");


            fillEditContent();

            // A phone extra swaps the single text box and commit button for the phone-and-code
            // panel, which is submitted from the title bar's right text.
            if (boundPhone != null) {
                editContent.setVisibility(View.GONE);
                rectCommit.setVisibility(View.GONE);
                linearTypeTwo.setVisibility(View.VISIBLE);
                titleBar.setRightText(getString(R.string.submmit));
                titleBar.getTvRight().setTextColor(Color.parseColor("#FFA1B8"));
                titleBar.setTitle(getString(R.string.binding_cellphone));
            }

        }

        // type 6: result of the image validation dialog
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(message -> {
            // Text "success" starts the countdown; any other text, empty included, goes to sendSms
            // with the current phone, so "ab12" leads to sendSms(phone, "ab12").
            if (message.code == 6) {
                String success = message.text;

                if (!TextUtils.isEmpty(success) && success.equals("success")) {
                    countDownTimer.start();
                } else {
                    if (tvUserPhone != null) {
                        String phone = tvUserPhone.getText().toString();
                        ((BindPhonePresenter)presenter).sendSms(phone,message.text);
                    }
                }
            }
        }, Throwable::printStackTrace));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_modify;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps inputText equal to the whole current text after every change.
        inputText = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public BindPhonePresenter newPresenter() {
        return new BindPhonePresenter();
    }


    @Override
    public void clearInput() {
        // Presenter callback that starts the 60-second lock on the send button.
        countDownTimer.start();
    }

    @Override
    public void showMessage(String message) {
        // Status "1" only sets RESULT_OK; otherwise the message is toasted and event 48 with tag
        // "phone1" carries inputPhone. Both paths then call finishActivity, and its setResult with
        // data is the result the caller receives.
        if ("1".equals(status)){
            setResult(RESULT_OK)  ;
        }else {
            ToastUtil.showToast(getContext(),message);

            RxBus.getInstance().post(new EventMessage(48, "phone1", inputPhone));

        }
        finishActivity();
    }

    @Override
    public void finishActivity() {
        // The result maps fieldKey to inputText, for instance bank_no to the new bank number; the
        // code 48 event is posted only when inputText is not empty.
        setResult(RESULT_OK, new Intent().putExtras(new BundleBuilder()
                .putString(fieldKey, inputText).getBundle()));
        if (!TextUtils.isEmpty(inputText)){
            RxBus.getInstance().post(new EventMessage(48, "1", inputText, fieldKey));
        }
        finish();
    }


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onPause() {
        // The countdown keeps running while the screen is away (say, to read the SMS); onDestroy
        // stops it.
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // cancel stops the ticks, and onFinish, called directly, restores the send button's
        // label, colour and clickability before the screen goes away.
        countDownTimer.cancel();
        countDownTimer.onFinish();
        super.onDestroy();
    }

    /**
     * Runs for 60000 ms in 1000 ms steps; onTick shows the whole seconds left, so 45300 ms left
     * reads "45s", with the button grey and not clickable. As a field initializer it exists before
     * any lifecycle method uses it.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (tvSend != null) {
                tvSend.setText(millisUntilFinished / 1000 + "s");
                tvSend.setTextColor(Color.parseColor("#9B9B9B"));
                tvSend.setClickable(false);
            }
        }

        @Override
        public void onFinish() {

            // tvSend is null once the view binding has been cleared, so the label is restored only
            // while the view is still bound.
            if (tvSend != null) {
                tvSend.setText(getString(R.string.get_verification_code));
                tvSend.setClickable(true);
                tvSend.setTextColor(Color.parseColor("#ff6876"));
            }
        }
    };
}

/*
 * A forgotten-password form with a phone field, a send button, a verification-code field and a
 * new-password field. Tapping send checks that the phone field is non-empty and then opens
 * ValidateImgDialog for that number. A text watcher keeps the phone field mirrored in the phone
 * field of this class. The host calls setData to copy code and password out of their fields, then
 * reads them through the getters.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.dialog.ValidateImgDialog;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.TextField;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class ForgetPswView extends BaseLinearLayout {
    private String code;
    private LinearLayout linearTypeThree;
    private String phone;
    private String psw;
    private TextView tvForgetSend;
    private TextField tvForgetUserCode;
    private TextField tvForgetUserPhone;
    private TextField tvForgetUserPswed;
    private ParentView view;

    public ForgetPswView(Context context) {
        this(context, null);
    }

    public ForgetPswView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForgetPswView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) view = (ParentView) context;
        inflate(context, R.layout.widget_forget_psw, this);
        linearTypeThree = (LinearLayout) findViewById(R.id.linear_type_three);
        tvForgetUserPhone = (TextField) findViewById(R.id.tv_forget_user_phone);
        tvForgetSend = (TextView) findViewById(R.id.tv_forget_send);
        tvForgetUserCode = (TextField) findViewById(R.id.tv_forget_user_code);
        tvForgetUserPswed = (TextField) findViewById(R.id.tv_forget_user_pswed);
        initListener();
    }

    private void initListener() {
        // An empty phone field only shows a toast; otherwise the current phone text and the
        // literal "2" are passed to ValidateImgDialog, which is built, initialised and shown.
        tvForgetSend.setOnClickListener(v -> {
            String edPhone = tvForgetUserPhone.getText().toString();
            if (TextUtils.isEmpty(edPhone)) {
                ToastUtil.showToast(getContext(), view.getContext().getString(R.string.please_enter_phone_number));
            } else {
                new ValidateImgDialog(getContext(), tvForgetUserPhone.getText().toString(), "2").init().show();


            }
        });
        tvForgetUserPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so getPhone returns the field's current text unless setPhone
                // has overwritten it since the last keystroke.
                phone = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Holds whatever the last setData or setCode stored; it stays null until one of them runs.
     */
    public String getCode() {
        return code;
    }

    public String getPhone() {
        return phone;
    }

    public String getPsw() {
        return psw;
    }

    public TextView getTvForgetSend() {
        return tvForgetSend;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Both fields are read before any check, so code and psw are updated even when a toast is
     * shown. For example, code "1234" and an empty password pass the first check and toast "enter
     * a new password", yet getCode still returns "1234". The early returns only skip later checks.
     */
    public void setData() {
        code = tvForgetUserCode.getText().toString();
        psw = tvForgetUserPswed.getText().toString();

        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(getContext(), view.getContext().getString(R.string.please_enter_verification_code));
            return;
        }
        if (TextUtils.isEmpty(psw)) {
            ToastUtil.showToast(getContext(), view.getContext().getString(R.string.enter_a_new_password));
            return;
        }
    }

    /**
     * The next keystroke in the phone field replaces this value through the text watcher.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }
}

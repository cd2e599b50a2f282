/*
 * Shows a form with a phone field, a code field and a send button, titled by which extra the
 * intent carries. initThings picks the title from the "phone" or "wx" extra. It shows the second
 * row only when the phone extra equals the bundling string resource. The send button checks the
 * phone field and opens PicValidateDialog. The title bar's right text checks that both fields are
 * non-empty and toasts about the first one that is missing.
 */
package com.sylefen.ant.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.ModifyMineInfoPresenter;
import com.sylefen.ant.ui.mvp.view.ShareView2;
import com.sylefen.ant.ui.widget.dialog.PicValidateDialog;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;

public class ModifyMineInfoActivity extends BaseMvpActivity implements ShareView2 {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_user_phone)
    TextField tvUserPhone;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_user_code)
    TextField tvUserCode;
    @BindView(R.id.linear_type_two)
    LinearLayout linearTypeTwo;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    private String phone;
    private String weChat;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_modify_mine_info;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // The right-hand title text gets a fixed color; parseColor reads the "#RRGGBB" form.
        titleBar.getTvRight().setTextColor(Color.parseColor("#FFA1B8"));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone");
            weChat = bundle.getString("wx");
            // The "phone" extra wins when both extras are present. With neither, the title set by
            // setView and the layout stays unchanged.
            if (phone != null) {
                titleBar.getTvTitle().setText(getString(R.string.binding_cellphone));
                // The extra is compared with the localized resource text, so the match depends on
                // the string the device language supplies.
                if (getString(R.string.bundling).equals(phone)) {
                    linearTypeTwo.setVisibility(View.VISIBLE);
                } else {
                    linearTypeTwo.setVisibility(View.GONE);
                }
            } else if (weChat != null) {
                titleBar.getTvTitle().setText(getString(R.string.bind_wx));

            }

        }

    }

    public ModifyMineInfoPresenter newPresenter() {
        return new ModifyMineInfoPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        tvSend.setOnClickListener(view -> {
            if (tvUserPhone != null) {
                // An empty phone field stops here with a toast. Any non-empty text opens the
                // picture dialog, with no format check.
                if (TextUtils.isEmpty(tvUserPhone.getText().toString())) {
                    ToastUtil.showToast(getContext(), getString(R.string.phonenumber_cannot_empty));
                    return;
                }
                PicValidateDialog dialog = new PicValidateDialog(getContext());
                dialog.init().show();
            }
        });
        titleBar.getTvRight().setOnClickListener(view -> {
            if (tvUserPhone != null && tvUserCode != null) {
                String tvPhoneNum = tvUserPhone.getText().toString();
                String smsCode = tvUserCode.getText().toString();
                // The checks run phone first, then code, so with both fields empty only the phone
                // message is shown.
                if (TextUtils.isEmpty(tvPhoneNum)) {
                    ToastUtil.showToast(getContext(), getString(R.string.phone_cannot_empty));
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtil.showToast(getContext(), getString(R.string.verifyingcode_empty));
                    return;
                }
            }
        });

    }
}

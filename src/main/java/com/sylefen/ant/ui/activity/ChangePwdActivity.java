/*
 * Password change screen. Two TextWatchers copy the old and new password fields into public
 * strings on every edit. Tapping the title bar's right text shows a loading dialog and passes both
 * strings to PasswordPresenter.setPassword. The presenter reports back through the
 * LoadingStateView callbacks: showLoading is treated as success and closes the screen, while
 * hideLoading only removes the dialog.
 */
package com.sylefen.ant.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.PasswordPresenter;
import com.sylefen.ant.ui.mvp.view.LoadingStateView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.DialogUtil;

public class ChangePwdActivity extends BaseMvpActivity implements LoadingStateView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edit_old)
    EditText editOld;
    @BindView(R.id.edit_new)
    EditText editNew;

    public String oldPassword, newPassword;

    public PasswordPresenter newPresenter() {
        return new PasswordPresenter();
    }


    @Override
    public void showLoading() {
        // Both callbacks dismiss the dialog opened by the submit tap, but only this one finishes
        // the activity.
        DialogUtil.dismissLoading();
        finishActivity();//修改密码成功
    }

    @Override
    public void hideLoading() {
        DialogUtil.dismissLoading();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        editOld.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence str, int i, int i1, int i2) {
                // The field holds the full current text after every change; a field the user never
                // edits leaves its string null when submitted.
                oldPassword = str.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        editNew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                newPassword = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        titleBar.getTvRight().setOnClickListener(view -> {
            // The dialog is shown before the request and stays up until the presenter calls
            // showLoading or hideLoading.
            DialogUtil.showLoading(getContext());
            ((PasswordPresenter) presenter).setPassword(oldPassword, newPassword);
        });
    }

    @Override
    protected void initThings(Bundle bundle) {
        titleBar.setView(this);
        titleBar.getTvRight().setTextColor(Color.parseColor("#ff6877"));
    }

}

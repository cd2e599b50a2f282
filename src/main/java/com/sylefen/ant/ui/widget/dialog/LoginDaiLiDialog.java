package com.sylefen.ant.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import com.tellelia.utils.EventMessage;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;

/**
 * Password prompt of the agent screens. With (context) or (context, type) it asks for the agent
 * back-office password and posts it as RxBus event 61 (text "close" when the user gives up, so
 * the screen closes). With (context, 1, mode) it asks for the app account's password, checks it
 * against the saved one and on success posts event 2070 with mode, which the gesture lock
 * screen acts on.
 */
public class LoginDaiLiDialog {
    private final Context context;
    private final String type;
    private final boolean verifyAccount;
    private final String mode;
    private AlertDialog dialog;

    public LoginDaiLiDialog(Context context) {
        this(context, null);
    }

    public LoginDaiLiDialog(Context context, String type) {
        this.context = context;
        this.type = type;
        this.verifyAccount = false;
        this.mode = null;
    }

    public LoginDaiLiDialog(Context context, int verify, String mode) {
        this.context = context;
        this.type = null;
        this.verifyAccount = verify == 1;
        this.mode = mode;
    }

    public LoginDaiLiDialog init() {
        EditText editPassword = new EditText(context);
        editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editPassword.setHint(verifyAccount ? "请输入登录密码" : "1".equals(type) ? "请重新输入代理密码" : "请输入代理密码");
        dialog = new AlertDialog.Builder(context)
                .setTitle(verifyAccount ? "验证登录密码" : "代理登录")
                .setView(editPassword)
                .setCancelable(false)
                .setPositiveButton("确定", (d, which) -> submit(editPassword.getText().toString().trim()))
                .setNegativeButton("取消", (d, which) -> {
                    if (!verifyAccount) {
                        RxBus.getInstance().post(new EventMessage(61, "close", ""));
                    }
                })
                .create();
        return this;
    }

    private void submit(String password) {
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(context, "请输入密码");
            if (!verifyAccount) {
                RxBus.getInstance().post(new EventMessage(61, "close", ""));
            }
            return;
        }
        if (!verifyAccount) {
            RxBus.getInstance().post(new EventMessage(61, password, ""));
            return;
        }
        if (password.equals(PreferenceUtil.getString2("pwd"))) {
            RxBus.getInstance().post(new EventMessage(2070, mode, ""));
        } else {
            ToastUtil.showToast(context, "密码错误");
        }
    }

    public void show() {
        if (dialog == null) {
            init();
        }
        dialog.show();
    }
}

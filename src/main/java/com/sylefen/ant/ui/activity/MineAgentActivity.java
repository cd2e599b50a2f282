/*
 * Lets the user link an agent account of one of two brands. The user picks a brand row, enters
 * account and password, and taps the button. Brand 1 logs in through loginManager and brand 2
 * through checkUser on the presenter. The view callbacks then request account details, store the
 * returned object in maJiDuoInfo or maJiDuo, and call submitAgentBinding, which reads selectedType
 * to choose the stored object and sends registerAgent. hideProgress closes the loading dialog,
 * posts an event on RxBus and closes the screen.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.AgentPresenter2;
import com.sylefen.ant.ui.mvp.view.AgentDetailView;
import com.sylefen.ant.ui.mvp.model.MJDLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.sylefen.ant.ui.mvp.model.MaJiDuo;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ToastUtil;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.shapview.RectButton;

import java.io.UnsupportedEncodingException;

public class MineAgentActivity extends BaseMvpActivity implements AgentDetailView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_user_name)
    TextField tvUserName;
    @BindView(R.id.tv_user_psw)
    TextField tvUserPsw;
    @BindView(R.id.login_login)
    RectButton binding;
    @BindView(R.id.linear_mayi)
    LinearLayout linearMayi;
    @BindView(R.id.img_mayi)
    ImageView imgMayi;
    @BindView(R.id.linear_maijiduo)
    LinearLayout linearMaijiduo;
    @BindView(R.id.img_maijiduo)
    ImageView imgMaijiduo;

    private String account = "";//代理账号
    private String password = "";//代理密码
    boolean isBound = false;
    /**
     * Only 1 and 2 are ever assigned, by the two brand rows in initListeners. The button handler
     * and submitAgentBinding branch on 1 versus anything else.
     */
    int selectedType = 1;//绑定类型 1-蚂蚁 2-麦吉多
    MYNCLoginInfo maJiDuoInfo;
    MaJiDuo maJiDuo;


    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);

    }

    /**
     * For type 1, maJiDuoInfo must already be set. The method scans its brand list and calls
     * registerAgent once for each entry whose BrandName equals the ant_farm string, passing that
     * entry's level and authorization code; with no match nothing is sent. For type 2 it sends the
     * stored MaJiDuo record with brand level 0 and an empty code. The ticket is the Base64 of the
     * fixed prefix, the user id and the password: for example, id 7 and password "ab" encode
     * "tellelia7ab".
     */
    private void submitAgentBinding() {
        if (selectedType == 1) {
            for (int i = 0; i < maJiDuoInfo.items.BrandList.size(); i++) {
                if (getString(R.string.ant_farm).equals(maJiDuoInfo.items.BrandList.get(i).BrandName)) {
                    String pwd = formatPassword(password);
                    String encodeTicket = base64Encode("tellelia" + maJiDuoInfo.items.ID + pwd);
                    String codeCode = maJiDuoInfo.items.BrandList.get(i).AuthorizationCode;
                    ((AgentPresenter2) presenter).registerAgent(2, account, encodeTicket, maJiDuoInfo.items.ID, maJiDuoInfo.items.UserName,
                            maJiDuoInfo.items.Phone, maJiDuoInfo.items.BrandList.get(i).BrandLevel, maJiDuoInfo.items.WeChat,
                            selectedType, codeCode, "1");
                }

            }
        } else {
            String encodeTicket = base64Encode("tellelia" + maJiDuo.user_id + password);
            // user_id must hold a decimal integer; Integer.parseInt throws NumberFormatException
            // otherwise.
            int userId = Integer.parseInt(maJiDuo.user_id);
            String cuNo = maJiDuo.cu_no;
            ((AgentPresenter2) presenter).registerAgent(2, account, encodeTicket, userId, maJiDuo.cu_name, maJiDuo.phone, 0, maJiDuo.wxid, selectedType, "", "1");
        }
    }


    /**
     * Encodes the UTF-8 bytes as standard Base64 without line breaks, so "ab" gives "YWI=". Null
     * input, or the caught encoding exception, yields an empty string.
     */
    public String base64Encode(String input) {
        String result = "";
        if (input != null) {
            try {
                result = new String(Base64.encode(input.getBytes("utf-8"), Base64.NO_WRAP), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 麦吉多登录结果，成功后获取代理信息
     */
    @Override
    public void showMjdLogin(MJDLogin info) {
        // The status must be exactly the string "1". Any other value, including null, closes the
        // dialog and shows the wrong-credentials toast.
        if ("1".equals(info.status)) {
            ((AgentPresenter2) presenter).loadCustInfo(info.user_id);
        } else {
            DialogUtil.dismissLoading();
            ToastUtil.showToast(getContext(), getString(R.string.incorrect_account_or_password));
        }
    }

    @Override
    public void showLogin(MYNCLogin info) {
        // An id of 1 moves on to loadManagerInfo with the returned manager view. Any other id
        // closes the dialog and shows the server's messages text.
        if (1 == info.id) {
            ((AgentPresenter2) presenter).loadManagerInfo(info.items.ManagerUserView);
        } else {
            DialogUtil.dismissLoading();
            ToastUtil.showToast(getContext(), info.messages);
        }
    }

    @Override
    public void showLoginInfo(MYNCLoginInfo info) {
        // A null result shows the generic failure text; a non-null result with another id shows
        // its own messages.
        if (info != null && info.id == 1) {
            DialogUtil.dismissLoading();
            // Stored before submitAgentBinding because that method reads the field rather than
            // taking a parameter.
            maJiDuoInfo = info;
            submitAgentBinding();
        } else {
            DialogUtil.dismissLoading();
            ToastUtil.showToast(getContext(), info != null ? info.messages : getString(R.string.bindings_failure));
        }
    }

    @Override
    public void showMaJiDuo(MaJiDuo info) {
        if (info != null) {
            DialogUtil.dismissLoading();
            maJiDuo = info;
            submitAgentBinding();
        } else {
            DialogUtil.dismissLoading();
            ToastUtil.showToast(getContext(), getString(R.string.bindings_failure));
        }
    }


    public AgentPresenter2 createAgentPresenter() {
        return new AgentPresenter2();
    }

    /**
     * Returns its argument unchanged, so both the login call and the ticket use the password as
     * typed.
     */
    public String formatPassword(String string) {
        return string;
    }

    @Override
    public void hideProgress() {
        DialogUtil.dismissLoading();
        // Event code 51 with data "2" is posted for other subscribers of the bus before the screen
        // closes.
        RxBus.getInstance().post(new EventMessage(51, "2", ""));
        finishActivity();
    }

    @Override
    public BasePresenter createPresenter() {
        return createAgentPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_agent;
    }

    @Override
    public void initListeners() {
        binding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops early if the bound fields have been cleared by unbind.
                if (tvUserName == null || tvUserPsw == null) {
                    return;
                }
                account = tvUserName.getText().toString();
                password = tvUserPsw.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    ToastUtil.showToast(getContext(), getString(R.string.agent_account_empty));
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showToast(getContext(), getString(R.string.agent_password_empty));
                    return;
                }
                // The dialog stays up until one of the view callbacks dismisses it, on success or
                // failure.
                DialogUtil.showLoadingText(getContext(), getString(R.string.bund));
                if (selectedType == 1) {
                    String pwd = formatPassword(password);
                    ((AgentPresenter2) presenter).loginManager(account, pwd);
                } else {
                    ((AgentPresenter2) presenter).checkUser(account, password);
                }
            }
        });


        // Works as a single choice: the tapped row gets the choose icon, the other row the plain
        // one, and selectedType follows.
        linearMayi.setOnClickListener(v -> {
            imgMayi.setImageResource(R.drawable.ic_registered_choose);
            imgMaijiduo.setImageResource(R.drawable.ic_registered_quan);
            selectedType = 1;
        });
        linearMaijiduo.setOnClickListener(v -> {
            imgMaijiduo.setImageResource(R.drawable.ic_registered_choose);
            imgMayi.setImageResource(R.drawable.ic_registered_quan);
            selectedType = 2;
        });
    }
}

/*
 * Hosts the wholesale order screen: a container showing an offline-order fragment, plus two
 * buttons, line and cloud. Tapping line starts a load on LoginPresenter2 behind a loading dialog.
 * Results come back through the DailiMyncView callbacks, which decode the agent password, log in,
 * check the login, and then hide the dialog and show the offline-order fragment. The fragment list
 * and currentFragment are shared state, so initThings must add the first fragment before any
 * callback calls switchFragment.
 */
package com.sylefen.ant.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Base64;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.fragment.LineOrderFragment;
import com.sylefen.ant.ui.mvp.view.DailiMyncView;
import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.sylefen.ant.ui.mvp.presenter.LoginPresenter2;
import com.sylefen.ant.ui.widget.dialog.LoginDaiLiDialog;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 批发
 */
public class WholesaleOrderActivity extends BaseMvpActivity implements DailiMyncView {

    @BindView(R.id.image_line)
    ImageView imageLine;
    @BindView(R.id.text_line)
    TextView textLine;
    @BindView(R.id.linear_line)
    LinearLayout linearLine;
    @BindView(R.id.image_cloud)
    ImageView imageCloud;
    @BindView(R.id.text_cloud)
    TextView textCloud;
    @BindView(R.id.linear_cloud)
    LinearLayout linearCloud;
    /**
     * Holds the fragment now shown in R.id.liner. switchFragment hides it before showing another,
     * so it must be non-null, which initThings ensures.
     */
    private Fragment currentFragment;
    /**
     * Index 0 is the LineOrderFragment added by initThings, and it is the fragment every callback
     * below switches to.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_wholesale_order;
    }

    private void addLineOrderFragment() {
        //线下订单界面
        LineOrderFragment lineOrderFragment = new LineOrderFragment();
        fragments.add(lineOrderFragment);
    }

    public LoginPresenter2 newPresenter() {
        return new LoginPresenter2();
    }

    /** Decodes the Base64 value and strips the "tellelia" + api_id prefix. */
    public String decodePassword(String password, String api_id) {
        if (password != null) {
            byte a[] = Base64.decode(password.getBytes(), Base64.NO_WRAP);
            try {
                String result = new String(a, "utf-8");
                // Only the length of the prefix is used, not its characters. Example: with api_id
                // "7", the prefix is the fixed 8-character text plus "7", 9 characters in all, so
                // a decoded text of 9 prefix characters followed by "abc" returns "abc". A decoded
                // text shorter than the prefix makes substring throw.
                return result.substring(("tellelia" + api_id).length(), result.length());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // A null password, or a failed UTF-8 conversion, gives an empty string.
        return "";
    }

    public void switchFragment(Fragment fragment) {
        // Asking for the fragment already shown does nothing. Otherwise the current fragment is
        // hidden but not removed, so it keeps its state; the new one is added on first use and
        // only shown on later uses.
        if (currentFragment != fragment) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (!fragment.isAdded()) {
                fragmentTransaction.hide(currentFragment).add(R.id.liner, fragment);
            } else {
                fragmentTransaction.hide(currentFragment).show(fragment);
            }
            fragmentTransaction.commit();
            // Updated right after commit so that the next switch hides the fragment just shown.
            currentFragment = fragment;
        }
    }

    @Override
    public void showDaili(Daili daili) {
        // The presenter's login gets the plain password recovered from the agent record, not the
        // stored Base64 value.
        String password = decodePassword(daili.password, daili.api_id);
        ((LoginPresenter2) presenter).login(daili.username, password);

    }

    @Override
    public void showMyncLogin(MYNCLogin myncLogin) {
        // id 1 means the login succeeded, so the login check goes on with the returned
        // ManagerUserView. Any other id ends the chain here: the loading dialog is hidden and the
        // server message is shown as a toast.
        if (1==(myncLogin.id)){
             ((LoginPresenter2) presenter).checkLogin(myncLogin.items.ManagerUserView);
        }else{
            switchFragment(fragments.get(0));
            DialogUtil.dismissLoading();
            ToastUtil.showToast(getContext(), myncLogin.messages);
        }
    }

    @Override
    public void showMyncLoginInfo(MYNCLoginInfo myncLoginInfo) {
        // A null result falls into the else branch, the same as a failed check.
        if ((myncLoginInfo != null) && ((myncLoginInfo.id == 1))) {
            DialogUtil.dismissLoading();
            switchFragment(fragments.get(0));
        }else{
            DialogUtil.dismissLoading();
            switchFragment(fragments.get(0));
            // Only a message equal to R.string.logon_failure opens LoginDaiLiDialog to ask for the
            // agent login again. Other failures leave the screen as it is.
            if (myncLoginInfo != null && getString(R.string.logon_failure).equals(myncLoginInfo.messages)) {
               LoginDaiLiDialog loginDaiLiDialog = new LoginDaiLiDialog(getContext());
                loginDaiLiDialog.init().show();
            }else {
                DialogUtil.dismissLoading();
            }
        }

    }

    @Override
    public void showMyncEmpty() {
        // An empty result also ends the chain, hiding the loading dialog the line button opened.
        DialogUtil.dismissLoading();
        switchFragment(fragments.get(0));
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void finishActivity() {
        // RESULT_OK tells the caller the screen was left normally, before the base class closes
        // it.
        setResult(RESULT_OK);
        super.finishActivity();
    }

    @Override
    public void initListeners() {
        // Starts the agent-info load and shows the loading dialog, which the callbacks dismiss
        // later. It then marks the line button as active, with #68889A text and the cloud text
        // greyed.
        linearLine.setOnClickListener(v -> {
            ((LoginPresenter2) presenter).loadAgentInfo();
            DialogUtil.showLoading(getContext());
            imageLine.setImageResource(R.drawable.lineorder);
            imageCloud.setImageResource(R.drawable.cloudorder);
            textLine.setTextColor(Color.parseColor("#68889A"));
            textCloud.setTextColor(Color.parseColor("#A9BCC7"));
        });
        // Only swaps the icons and text colours to mark the cloud button; it loads nothing and
        // changes no fragment.
        linearCloud.setOnClickListener(v -> {
            imageLine.setImageResource(R.drawable.cloudorder);
            imageCloud.setImageResource(R.drawable.cloudblue);
            textLine.setTextColor(Color.parseColor("#A9BCC7"));
            textCloud.setTextColor(Color.parseColor("#68889A"));
        });
    }

    @Override
    protected void initThings(Bundle bundle) {
        // The first fragment is added directly rather than through switchFragment, because
        // switchFragment needs a current fragment to hide.
        addLineOrderFragment();
        currentFragment = fragments.get(0);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.liner, currentFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key reports RESULT_OK and closes the screen through finishActivity, and the key
        // is still passed on to the base handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }
}

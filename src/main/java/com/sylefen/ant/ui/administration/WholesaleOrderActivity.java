/*
 * Shows one order-list fragment in the R.id.liner container and runs an agent login chain through
 * AgentLoginPresenter, acting as its DailiMyncView. Tapping the line tab asks the presenter for
 * agent info and opens a loading dialog. The results come back through the show callbacks:
 * showDaili decodes the password and requests a manager login, showMyncLogin either checks the
 * manager session or falls back, and showMyncLoginInfo or showMyncEmpty close the dialog and show
 * the first fragment. The fragments list and currentFragment are shared state, so initThings must
 * fill the list before any callback reads index 0.
 */
package com.sylefen.ant.ui.administration;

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
import com.sylefen.ant.ui.administration.agent.AgentLoginPresenter;
import com.sylefen.ant.ui.administration.fragment.LineOrderFragment;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.sylefen.ant.ui.mvp.view.DailiMyncView;
import com.sylefen.ant.ui.widget.dialog.LoginDaiLiDialog;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class WholesaleOrderActivity extends BaseMvpActivity implements DailiMyncView {

    /**
     * Fragments this screen can switch between; initFragments adds just one, so index 0 is the
     * only index the callbacks rely on.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Fragment now shown in R.id.liner; switchFragment compares against it to skip switching to
     * itself, and hides it before showing another.
     */
    private Fragment currentFragment;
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

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_wholesale_order;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        initFragments();
        // initFragments must run first, or the list is empty and get(0) throws
        // IndexOutOfBoundsException.
        this.currentFragment = fragments.get(0);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only the first fragment is added at start; any other fragment would be added later, on
        // its first use, by switchFragment.
        transaction.add(R.id.liner, currentFragment);
        transaction.commit();
    }

    private void initFragments() {
        LineOrderFragment lineOrderFragment = new LineOrderFragment();
        fragments.add(lineOrderFragment);
    }

    /**
     * Every presenter cast in this class relies on this being an AgentLoginPresenter;
     * createPresenter delegates here.
     */
    public AgentLoginPresenter newPresenter() {
        return new AgentLoginPresenter();
    }

    /**
     * Base64-decodes api_token, reads it as UTF-8 and returns what follows the prefix; a null
     * token gives an empty string. Example: with api_id "7" the prefix is 9 characters, so the
     * first 9 decoded characters are dropped. The catch covers only the charset exception.
     */
    public String decodeToken(String api_token, String api_id) {
        if (api_token != null) {
            try {
                // The decoded value starts with a fixed prefix followed by the api id; strip both
                String prefix = "tellelia" + api_id;
                String decoded = new String(Base64.decode(api_token.getBytes(), Base64.NO_WRAP), "utf-8");
                return decoded.substring(prefix.length(), decoded.length());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Hides the current fragment and shows the target in one committed transaction, adding the
     * target to R.id.liner first if it was never added; passing the current fragment does nothing.
     * Hiding instead of replacing keeps each fragment's instance and state.
     */
    public void switchFragment(Fragment to) {
        if (currentFragment != to) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) {
                transaction.hide(currentFragment).add(R.id.liner, to);
            } else {
                transaction.hide(currentFragment).show(to);
            }
            // The field is set before commit, which runs asynchronously, so currentFragment can
            // lead the screen until the transaction executes.
            currentFragment = to;
            transaction.commit();
        }
    }

    @Override
    public void showDaili(Daili daili) {
        // The stored password is encoded, so it is decoded before the username and password go to
        // the manager login.
        String password = decodeToken(daili.password, daili.api_id);
        ((AgentLoginPresenter) presenter).loginManager(daili.username, password);
    }

    @Override
    public void showMyncLogin(MYNCLogin mPsw) {
        // An id of 1 marks a successful login, and the session is then verified with the returned
        // ManagerUserView. Any other id ends the chain: the first fragment is shown, the loading
        // dialog closes and the server message is toasted.
        if (1 == mPsw.id) {
            ((AgentLoginPresenter) presenter).checkManagerLogin(mPsw.items.ManagerUserView);
        } else {
            switchFragment(fragments.get(0));
            DialogUtil.dismissLoading();
            ToastUtil.showToast(getContext(), mPsw.messages);
        }
    }

    @Override
    public void showMyncLoginInfo(MYNCLoginInfo info) {
        // A null info or any id other than 1 takes the failure branch. The loading dialog is
        // dismissed in both branches, so the dialog opened by the line tab always closes.
        if (info != null && info.id == 1) {
            DialogUtil.dismissLoading();
            switchFragment(fragments.get(0));
        } else {
            DialogUtil.dismissLoading();
            switchFragment(fragments.get(0));
            // The agent login dialog opens only when the server message equals the logon_failure
            // string; other failures just leave the first fragment showing.
            if (info != null && getString(R.string.logon_failure).equals(info.messages)) {
                new LoginDaiLiDialog(getContext()).init().show();
            } else {
                DialogUtil.dismissLoading();
            }
        }
    }

    @Override
    public void showMyncEmpty() {
        // An empty result still closes the loading dialog and restores the first fragment.
        DialogUtil.dismissLoading();
        switchFragment(fragments.get(0));
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void finishActivity() {
        // RESULT_OK is set before finishing, so the calling screen always receives an OK result
        // from here.
        setResult(RESULT_OK);
        super.finishActivity();
    }

    @Override
    public void initListeners() {
        // Line tab: starts the agent info request and the loading dialog that the callbacks later
        // dismiss, then marks this tab as selected.
        linearLine.setOnClickListener(v -> {
            ((AgentLoginPresenter) presenter).loadDailiInfo();
            DialogUtil.showLoading(getContext());
            imageLine.setImageResource(R.drawable.lineorder);
            imageCloud.setImageResource(R.drawable.cloudorder);
            // #68889A is the selected label colour and #A9BCC7 the unselected one; the cloud tab
            // swaps them.
            textLine.setTextColor(Color.parseColor("#68889A"));
            textCloud.setTextColor(Color.parseColor("#A9BCC7"));
        });
        // The cloud tab only recolours the tabs; it sends no request and switches no fragment.
        linearCloud.setOnClickListener(v -> {
            imageLine.setImageResource(R.drawable.cloudorder);
            imageCloud.setImageResource(R.drawable.cloudblue);
            textLine.setTextColor(Color.parseColor("#A9BCC7"));
            textCloud.setTextColor(Color.parseColor("#68889A"));
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets RESULT_OK and finishes through finishActivity, then still passes the key event
        // on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Gates a two-tab order screen behind an agent check and a chain of logins. onInitView reads the
 * stored flags: only an agent of type "1" starts loading, other connected users see the notice
 * layout and a toast, and offline users get a retry panel. The callbacks then form a chain:
 * showAgent decodes the password and calls loginManager, showLogin calls checkManagerLogin on
 * success, and showLoginInfo builds the LineOneFragment and LineTwoFragment tabs. currentType
 * records which tab the look button should query.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.LineLookActivity;
import com.sylefen.ant.ui.base.BaseMvpFragment;
import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.sylefen.ant.ui.mvp.presenter.ManagerPresenter2;
import com.sylefen.ant.ui.mvp.view.AgentRegisterView;
import com.sylefen.ant.ui.widget.dialog.LoginDaiLiDialog;
import com.tellelia.http.TabPagerAdapter;
import com.tellelia.common.base.FragmentTabItem;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ListBuilder;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class LineOrderFragment extends BaseMvpFragment implements AgentRegisterView {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.image_look)
    ImageView imageLook;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.hide_linear)
    LinearLayout hidelinear;
    @BindView(R.id.include)
    View include;
    /**
     * "-1" until a tab is first selected, then alternates between "1" and "2"; it is passed as
     * "type" to LineLookActivity.
     */
    private String currentType = "-1";

    @Override
    public ManagerPresenter2 createPresenter() {
        return new ManagerPresenter2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_line_order;
    }


    /**
     * Returns an empty string when password is null or the bytes cannot be read as UTF-8.
     * Otherwise it drops as many leading characters as the prefix plus the key: for key "42" that
     * is 8 + 2 = 10 characters, so a decoded text of 16 characters yields its last 6.
     */
    public String decodeCredential(String password, String key) {
        String result = "";
        if (password != null) {
            try {
                // the decoded text starts with a fixed prefix followed by the key; strip both
                String encode = new String(Base64.decode(password.getBytes(), Base64.NO_WRAP), "utf-8");
                result = encode.substring(("tellelia" + key).length(), encode.length());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
        return result;
    }

    @Override
    protected void onInitView(View view, Bundle savedInstanceState) {
        String daili_type;
        int is_daili;
        daili_type = PreferenceUtil.getInstance().getString2("daili_type");
        is_daili = PreferenceUtil.getInstance().getInt2("is_daili");
        // Both stored values must match; is_daili of 1 with any daili_type other than "1" falls
        // through to the network check.
        if (is_daili == 1 && "1".equals(daili_type)) {
            ((ManagerPresenter2) presenter).loadAgents();
            // The loading dialog stays up through the login chain and is closed by showLogin on
            // failure, by showLoginInfo, or by showRegisterResult.
            DialogUtil.showLoading(getContext());
        } else if (NetworkUtils.isNetworkConnected(getContext())) {
            hidelinear.setVisibility(View.VISIBLE);
            ToastUtil.showToast(getContext(), getString(R.string.ant_farm_agent_only));
        } else {
            showRetry();
        }
    }


    @Override
    public void showAgent(Daili daili) {
        String daili_pwd = daili.password;
        String daili_api_id = daili.api_id;
        String daili_name = daili.username;
        String pwd = decodeCredential(daili_pwd, daili_api_id);
        ((ManagerPresenter2) presenter).loginManager(daili_name, pwd);
    }

    @Override
    public void showLogin(MYNCLogin mynLogin) {
        // An id of 1 means the login succeeded. The returned ManagerUserView value becomes the
        // employee id for the next check, and the dialog stays open meanwhile.
        if (1 == mynLogin.id) {
            String employee_id = mynLogin.items.ManagerUserView;
            ((ManagerPresenter2) presenter).checkManagerLogin(employee_id);

        } else {
            DialogUtil.dismissLoading();
            ToastUtil.showToast(getContext(), mynLogin.messages);
            hidelinear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoginInfo(MYNCLoginInfo mynLoginInfo) {
        if (mynLoginInfo != null && mynLoginInfo.id == 1) {

            DialogUtil.dismissLoading();
            // A limit of 2 keeps both tabs' fragments attached while the user switches between
            // them.
            viewPager.setOffscreenPageLimit(2);
            ArrayList<FragmentTabItem> items = new ListBuilder<FragmentTabItem>()
                    .add(new FragmentTabItem(getString(R.string.give_me_the_delivery_order), new LineOneFragment(), new BundleBuilder().putString("", "").getBundle()))
                    .add(new FragmentTabItem(getString(R.string.i_scanned_the_invoice), new LineTwoFragment(), new BundleBuilder().putString("", "").getBundle()))
                    .getItems();
            TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), items);
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);


        } else {
            DialogUtil.dismissLoading();
            // A reply whose message equals the logon_failure text opens the agent login dialog
            // instead of the notice layout.
            if (getString(R.string.logon_failure).equals(mynLoginInfo.messages)) {
                new LoginDaiLiDialog(getContext()).init().show();
            } else {
                DialogUtil.dismissLoading();
                ToastUtil.showToast(getContext(), mynLoginInfo.messages);
                hidelinear.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void bindClickListeners() {
        imageBack.setOnClickListener(v -> finishActivity());
        imageLook.setOnClickListener(v -> {
            // Tabs exist only after showLoginInfo succeeded, so a null or empty tab layout means
            // no verified agent session is available to query.
            if (tabLayout == null || tabLayout.getTabCount() == 0) {
                ToastUtil.showToast(getContext(), getString(R.string.not_an_agent_to_query));
            } else {
                ActivityUtils.startActivity(getContext(), LineLookActivity.class, new BundleBuilder().putString("type", currentType).getBundle());
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Flips the type on each selection instead of reading the tab position. With
                // exactly two tabs, every new selection switches tabs, so the value stays in step
                // as long as the first selection is the first tab.
                if (currentType.equals("-1")) {//默认给最前面一个子表查询
                    currentType = "1";
                } else {
                    if (currentType.equals("1")) {
                        currentType = "2";
                    } else {
                        currentType = "1";
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private static LineOrderFragment instance;

    @Override
    public void showRegisterResult() {
        // When offline, the failure is offered as a retry; when online, the notice layout is shown
        // instead.
        if (NetworkUtils.isNetworkConnected(getContext())) {
            DialogUtil.dismissLoading();
            hidelinear.setVisibility(View.VISIBLE);
        } else {
            DialogUtil.dismissLoading();
            showRetry();
        }
    }

    /**
     * Each call sets a fresh listener on the button; a tap hides the panel and calls loadAgents
     * again.
     */
    public void showRetry() {
        include.setVisibility(View.VISIBLE);
        Button button_again = (Button) include.findViewById(R.id.button_again);
        button_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                include.setVisibility(View.GONE);
                ((ManagerPresenter2) presenter).loadAgents();
            }
        });
    }
}

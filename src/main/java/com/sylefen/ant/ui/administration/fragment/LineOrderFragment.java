/*
 * Shows the sales-order tabs only to a logged-in agent. initViews reads the stored agent flags.
 * For an agent it starts a chain of requests: loadDaili gives showAgent, which decodes the stored
 * password and logs in. showLogin then checks the login with the returned ManagerUserView, and
 * showLoginInfo builds two tabs. Each failure step dismisses the loading dialog and shows
 * hide_linear or a dialog; with no network, the retry layout restarts the chain at loadDaili. The
 * look button opens LineLookActivity with the current tabType.
 */
package com.sylefen.ant.ui.administration.fragment;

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
import com.sylefen.ant.ui.administration.agent.AgentPresenter;
import com.sylefen.ant.ui.base.BaseMvpFragment;
import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.sylefen.ant.ui.mvp.view.AgentRegisterView;
import com.sylefen.ant.ui.fragment.LineTwoFragment;
import com.sylefen.ant.ui.widget.dialog.LoginDaiLiDialog;
import com.tellelia.http.TabPagerAdapter;
import com.tellelia.base.presenter.BasePresenter;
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

/**
 * 销售订单
 */

public class LineOrderFragment extends BaseMvpFragment implements AgentRegisterView {
    @BindView(R.id.image_back) ImageView imageBack;
    @BindView(R.id.tab_layout) TabLayout tabLayout;
    @BindView(R.id.image_look) ImageView imageLook;
    @BindView(R.id.view_pager) ViewPager viewPager;
    @BindView(R.id.hide_linear)
    LinearLayout hidelinear;
    @BindView(R.id.include)
    View include;
    private static LineOrderFragment instance;
    /**
     * tabType stays "-1" until the first tab selection and then alternates between "1" and "2".
     */
    private String tabType="-1";

    public AgentPresenter newPresenter() {
        return new AgentPresenter();
    }

    /**
     * The input is Base64-decoded without line wrapping and read as UTF-8. Then the 8-character
     * fixed prefix and the salt are cut from the front; a 4-character salt drops the first 12
     * characters. The decoded text must be at least that long, or substring throws. A null src
     * returns "".
     */
    public  String decodeWithSalt(String src, String salt) {
        if (src != null) {
            try {
                String result = new String(Base64.decode(src.getBytes(), Base64.NO_WRAP), "utf-8");
                // 去掉前缀和 salt
                return result.substring(("tellelia" + salt).length(), result.length());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 销售订单-我扫的 我扫的--这里有子Fragment(我扫来的客户代理商)  扫入
     */

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Both stored values must match: is_daili equal to 1 and daili_type equal to "1".
        String dailiType =  PreferenceUtil.getInstance().getString2("daili_type");
        int Daili_ID = PreferenceUtil.getInstance().getInt2("is_daili");
        if(Daili_ID==1&&"1".equals(dailiType)){
            //是代理商才显示代理商管理页面
            ((AgentPresenter) presenter).loadDaili();
            // This loading dialog stays up through the whole request chain, and every terminal
            // callback below dismisses it.
            DialogUtil.showLoading(getContext());
        }else{
            //不是代理商
            if(!NetworkUtils.isNetworkConnected(getContext())){
                // For a non-agent, being offline shows the retry layout instead of the "agents
                // only" notice.
                showRetryView();
            }else{
                hidelinear.setVisibility(View.VISIBLE);
                ToastUtil.showToast(getContext(),getString(R.string.ant_farm_agent_only));
            }

        }

    }

    @Override
    public void showAgent(Daili daili) {
        // The Daili's api_id is used as the salt when decoding its stored password.
        String pwd = decodeWithSalt(daili.password, daili.api_id);
        ((AgentPresenter) presenter).login(daili.username, pwd);
    }

    @Override
    public void showLogin(MYNCLogin mync) {
        // An id of 1 means the login succeeded; its ManagerUserView is then sent on to the login
        // check.
        if (1 == mync.id) {
            ((AgentPresenter) presenter).checkLogin(mync.items.ManagerUserView);
        } else {
            DialogUtil.dismissLoading();
            ToastUtil.showToast(getContext(), mync.messages);
            hidelinear.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void showLoginInfo(MYNCLoginInfo loginInfo) {
        // The tabs are built only when the login check returns id 1. The offscreen limit of 2
        // keeps both tab pages alive.
        if (loginInfo != null && loginInfo.id == 1) {
            DialogUtil.dismissLoading();
            viewPager.setOffscreenPageLimit(2);
            ArrayList<FragmentTabItem> mFragments = new ListBuilder<FragmentTabItem>()
                    .add(new FragmentTabItem(getString(R.string.give_me_the_delivery_order), new LineOneFragment(), new BundleBuilder().putString("", "").getBundle()))   //我被扫到的
                    .add(new FragmentTabItem(getString(R.string.i_scanned_the_invoice), new LineTwoFragment(), new BundleBuilder().putString("", "").getBundle()))
                    .getItems();
            TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), mFragments);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);

        } else {
            DialogUtil.dismissLoading();
            // The server message is compared with the app's logon_failure string. On a match, a
            // re-login dialog opens and the method returns without showing hide_linear.
            if(loginInfo != null && getString(R.string.logon_failure).equals(loginInfo.messages)){
                new LoginDaiLiDialog(getContext()).init().show();
                return;
            }

            DialogUtil.dismissLoading();
            if (loginInfo != null) {
                ToastUtil.showToast(getContext(), loginInfo.messages);
            }
            hidelinear.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void bindListeners() {
        imageBack.setOnClickListener(v -> finishActivity());
        imageLook.setOnClickListener(v -> {
            //判断是否有Fragment，若无则不执行
            if(tabLayout==null||tabLayout.getTabCount()==0){
                ToastUtil.showToast(getContext(),getString(R.string.not_an_agent_to_query));  // 您不是代理商无法查询
            }else{
                ActivityUtils.startActivity(getContext(), LineLookActivity.class, new BundleBuilder()
                        .putString("type",tabType).getBundle());
            }

        });
        //根据Tablayout 点击事件判断当前Tab
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The chosen tab is ignored here, and only the number of selections matters. The
                // sequence runs "-1" → "1" → "2" → "1".
                if(tabType.equals("-1")){
                    tabType ="1";
                }else{
                    if(tabType.equals("1")){
                        tabType ="2";
                    }else{
                        tabType ="1";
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


    /**
     * 无法连接服务
     */
    @Override
    public void showRegisterResult() {
        // When the service is unreachable, the retry layout is shown if offline; otherwise
        // hide_linear is shown.
        if(!NetworkUtils.isNetworkConnected(getContext())){
            DialogUtil.dismissLoading();
            showRetryView();
        }else{
            DialogUtil.dismissLoading();
            hidelinear.setVisibility(View.VISIBLE);

        }
    }
    /**
     * Each call sets a new click listener on the retry button. A tap hides the layout and restarts
     * the chain at loadDaili, without showing the loading dialog again.
     */
    public void showRetryView() {
         include.setVisibility(View.VISIBLE);
         Button btAgain = (Button) include.findViewById(R.id.button_again);
        btAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新登录
                include.setVisibility(View.GONE);
                ((AgentPresenter) presenter).loadDaili();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_line_order;
    }


    @Override
    public BasePresenter getPresenter() {
        // Each call builds a new AgentPresenter through newPresenter.
        return newPresenter();
    }


}

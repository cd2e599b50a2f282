/*
 * Displays one account's agents or customers in a list with a name search, driven by
 * AgentTreePresenter. initThings stores the intent extras, shows a loading dialog and logs in with
 * stored credentials, using login for type "1" and loginMjd for every other type. showMyncLogin
 * then requests the agent tree and showMjdLogin requests the customers. showAgent and
 * showAgentList fill teamAgent and cache the data for searching, or switch to the frame layout
 * when nothing arrives. The search button filters the cache into teamAgentSearch, and emptying the
 * search box switches back to teamAgent.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.model.MJDLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.TreamAnAgent;
import com.sylefen.ant.ui.mvp.model.TreamAnAgentMJD;
import com.sylefen.ant.ui.mvp.presenter.AgentTreePresenter;
import com.sylefen.ant.ui.mvp.view.AgentLoginContractView;
import com.sylefen.ant.ui.widget.TeamThreeAgentView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class TeamThreeAgentsActivity extends BaseMvpActivity implements AgentLoginContractView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    //三级代理
    @BindView(R.id.team_agent)
    TeamThreeAgentView teamAgent;
    @BindView(R.id.scroll)
    ScrollView scrollView;
    @BindView(R.id.frame)
    FrameLayout frameLayout;
    @BindView(R.id.team_agent_search)
    TeamThreeAgentView teamAgentSearch;
    @BindView(R.id.edt_search)
    TextField edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.layout_home_pager_bar)
    FrameLayout layoutHomePagerBar;

    /**
     * These extras are read before login starts, because the login callbacks forward them to the
     * presenter's load calls.
     */
    private String brandId;
    private String brandLevel;
    /**
     * Chooses which cached list the search button filters. A value other than "1" or "2" leaves
     * the button without effect, though initThings still logs in through loginMjd.
     */
    private String accountType;
    private String customerId;
    private String userId;
    /**
     * Starts empty, so pressing search before typing matches every cached entry.
     */
    private String searchKeyword = "";
    /**
     * Kept only from non-empty responses and read by the search button; both stay null until data
     * arrives.
     */
    TreamAnAgent agentData;
    List<TreamAnAgentMJD> agentsMjd;

    /**
     * createPresenter returns this instance, so the casts of presenter to AgentTreePresenter hold.
     */
    public AgentTreePresenter newPresenter() {
        return new AgentTreePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_team_three_agents;
    }


    @Override
    public void showMjdLogin(MJDLogin login) {
        // Customers are loaded only on status "1"; otherwise the loading dialog is dismissed and
        // the empty state is shown.
        if ("1".equals(login.status)) {
            ((AgentTreePresenter) presenter).loadCustomers(userId);
        } else {
            DialogUtil.dismissLoading();
            scrollView.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMyncLogin(MYNCLogin login) {
        ((AgentTreePresenter) presenter).loadAgentTree(brandId, brandLevel, customerId);
    }

    @Override
    public void showAgent(TreamAnAgent agent) {
        // Any response with entries fills the list. Otherwise the response's messages text is
        // shown as a toast before the frame layout replaces the scroll view.
        DialogUtil.dismissLoading();
        if (agent.lists != null && agent.lists.size() > 0) {
            teamAgent.setItemData(agent.lists);
            agentData = agent;
        } else {
            ToastUtil.showToast(getContext(), agent.messages);
            scrollView.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAgentList(List<TreamAnAgentMJD> agents) {
        DialogUtil.dismissLoading();
        // No toast is shown here, and agentsMjd keeps any earlier value when the list is empty.
        if (agents != null && agents.size() > 0) {
            teamAgent.setItemDataMJD(agents);
            agentsMjd = agents;
        } else {
            scrollView.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        // Results are built only when this button is pressed, by a case-sensitive substring match
        // on Name for type "1" or on cu_name for type "2". For example, the keyword "Shop" keeps
        // "East Shop" but not "east shop".
        tvSearch.setOnClickListener(view -> {
            if (null != edtSearch) {
                if ("1".equals(accountType)) {
                    List<TreamAnAgent.ListsBean> list = new ArrayList<>();
                    if (agentData != null && agentData.lists != null && agentData.lists.size() > 0) {
                        for (int i = 0; i < agentData.lists.size(); i++) {
                            TreamAnAgent.ListsBean listsBean = agentData.lists.get(i);
                            if (listsBean.Name.contains(searchKeyword)) {
                                list.add(listsBean);
                            }
                        }
                    }
                    // The full list is only hidden, not changed. A search made before any data is
                    // cached shows an empty result list.
                    teamAgent.setVisibility(View.GONE);
                    teamAgentSearch.setVisibility(View.VISIBLE);
                    teamAgentSearch.setItemData(list);
                } else if ("2".equals(accountType)) {
                    List<TreamAnAgentMJD> list = new ArrayList<>();
                    if (agentsMjd != null && agentsMjd.size() > 0) {
                        for (int i = 0; i < agentsMjd.size(); i++) {
                            TreamAnAgentMJD treamAnAgent = agentsMjd.get(i);
                            if (treamAnAgent.cu_name.contains(searchKeyword)) {
                                list.add(treamAnAgent);
                            }
                        }
                    }
                    teamAgent.setVisibility(View.GONE);
                    teamAgentSearch.setVisibility(View.VISIBLE);
                    teamAgentSearch.setItemDataMJD(list);
                }
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchKeyword = s.toString();
                // Only an empty box brings back teamAgent; new text keeps the old results on
                // screen until the next search.
                if (TextUtils.isEmpty(searchKeyword)) {
                    teamAgent.setVisibility(View.VISIBLE);
                    teamAgentSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // The loading dialog is dismissed in the result callbacks, or in showMjdLogin when the
        // status is not "1".
        DialogUtil.showLoadingText(getContext(), getString(R.string.load));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            brandId = bundle.getString("Brand_ID");
            brandLevel = bundle.getString("BrandLevel");
            customerId = bundle.getString("Customer_ID");
            accountType = bundle.getString("type");
            userId = bundle.getString("user_id");
            // Both branches read the same preference keys; only the login call differs.
            if ("1".equals(accountType)) {
                String dailiName = PreferenceUtil.getInstance().getString2("dailiName");
                String dailiPwd = PreferenceUtil.getInstance().getString2("dailiPsw");
                ((AgentTreePresenter) presenter).login(dailiName, dailiPwd);
            } else {
                String phone = PreferenceUtil.getInstance().getString2("dailiName");
                String psw = PreferenceUtil.getInstance().getString2("dailiPsw");
                ((AgentTreePresenter) presenter).loginMjd(phone, psw);
            }
        }
    }
}

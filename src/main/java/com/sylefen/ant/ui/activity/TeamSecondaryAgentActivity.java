/*
 * Shows one account's agents or customers in a list and lets the user filter that list by name. On
 * start, initThings stores the intent extras, shows a loading dialog and logs in with credentials
 * kept in preferences, choosing login or loginMjd by the "type" extra. The login callbacks then
 * ask the presenter for data: showMyncLogin asks for the agent tree and showMjdLogin asks for
 * customers. Those results arrive in showAgent and showAgentList, which fill teamAgent and cache
 * the data in agentData or agentsMjd. The search button filters that cache into the second list
 * view and hides the first; clearing the search box shows the first list again.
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
import com.sylefen.ant.ui.mvp.presenter.LoginAgentPresenter;
import com.sylefen.ant.ui.mvp.view.AgentLoginView2;
import com.sylefen.ant.ui.widget.TeamSecondAgentView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class TeamSecondaryAgentActivity extends BaseMvpActivity implements AgentLoginView2 {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.team_agent)
    TeamSecondAgentView teamAgent;
    @BindView(R.id.scroll)
    ScrollView scrollView;
    @BindView(R.id.frame)
    FrameLayout frameLayout;
    @BindView(R.id.team_agent_search)
    TeamSecondAgentView teamAgentSearch;
    @BindView(R.id.edt_search)
    TextField edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.layout_home_pager_bar)
    BaseLinearLayout layoutHomePagerBar;

    /**
     * These fields are read from the intent extras in initThings before any login starts, because
     * showMyncLogin and showMjdLogin pass them on to the presenter's load calls.
     */
    private String agentBrandId;
    private String brandLevel;
    /**
     * Selects both the login call in initThings and which cached list the search button filters;
     * only "1" and "2" are acted on.
     */
    private String accountType;
    private String customerId;
    private String userId;
    /**
     * Holds the latest text of the search box and is updated on every edit. It starts empty, so a
     * search before any typing matches every entry, since String.contains("") is true.
     */
    private String searchKeyword = "";
    /**
     * Cached results for the search filter. Each stays null until a non-empty response arrives,
     * and a search before then shows an empty result list.
     */
    private TreamAnAgent agentData;
    private List<TreamAnAgentMJD> agentsMjd;

    /**
     * createPresenter returns this instance, which is why the casts of presenter to
     * LoginAgentPresenter further down hold.
     */
    public LoginAgentPresenter newPresenter() {
        return new LoginAgentPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_team_secondary_agent;
    }

    /**
     * Customers are requested only when status is "1"; any other status dismisses the loading
     * dialog here.
     */
    @Override
    public void showMjdLogin(MJDLogin login) {
        if ("1".equals(login.status)) {
            ((LoginAgentPresenter) presenter).loadCustomers(userId);
        } else {
            DialogUtil.dismissLoading();
        }
    }

    @Override
    public void showMyncLogin(MYNCLogin login) {
        ((LoginAgentPresenter) presenter).loadAgentTree(agentBrandId, brandLevel, customerId);
    }

    @Override
    public void showAgent(TreamAnAgent agent) {
        DialogUtil.dismissLoading();
        // A response whose id is not 1 only dismisses the dialog: no list, toast or empty state is
        // shown, and agentData keeps its earlier value.
        if (agent.id == 1) {
            if (agent.lists != null && agent.lists.size() > 0) {
                teamAgent.setItemData(agent.lists);
                agentData = agent;
            } else {
                // An empty or missing list shows a toast and swaps the scroll view for the frame
                // layout.
                ToastUtil.showToast(getContext(), getString(R.string.agent_has_lowerlevel));
                scrollView.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showAgentList(List<TreamAnAgentMJD> agents) {
        DialogUtil.dismissLoading();
        // Makes the same swap to the frame layout as showAgent when no entries come back, but
        // without a toast; agentsMjd keeps any earlier value.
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
        // Filtering happens only on this click, not while typing, and uses a case-sensitive
        // substring match. Example: with entries "North Shop" and "south shop", the keyword "Shop"
        // keeps only "North Shop".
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
                    // The full list is only hidden, not altered; results go to the separate
                    // teamAgentSearch view.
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
                // Only an empty box restores the full list. Other edits leave the last search
                // results showing until the button is pressed again.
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
        // The dialog is shown before any request. It is dismissed in showAgent, in showAgentList,
        // or in showMjdLogin when the status is not "1".
        DialogUtil.showLoadingText(getContext(), getString(R.string.load));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            agentBrandId = bundle.getString("Brand_ID");
            brandLevel = bundle.getString("BrandLevel");
            customerId = bundle.getString("Customer_ID");
            userId = bundle.getString("user_id");
            accountType = bundle.getString("type");
            // Both types read the same preference keys for their credentials. A type other than
            // "1" or "2" makes no request.
            if ("1".equals(accountType)) {
                String dailiName = PreferenceUtil.getInstance().getString2("dailiName");
                String dailiPwd = PreferenceUtil.getInstance().getString2("dailiPsw");
                ((LoginAgentPresenter) presenter).login(dailiName, dailiPwd);
            } else if ("2".equals(accountType)) {
                String phone = PreferenceUtil.getInstance().getString2("dailiName");
                String psw = PreferenceUtil.getInstance().getString2("dailiPsw");
                ((LoginAgentPresenter) presenter).loginMjd(phone, psw);
            }
        }
    }
}

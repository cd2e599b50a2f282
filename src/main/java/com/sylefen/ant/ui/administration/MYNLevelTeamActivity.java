/*
 * Shows a searchable, pull-to-refresh list of team members and either opens a member's detail
 * screen or returns the picked member to the caller. initThings reads the launch extras (type,
 * BrandLevel, query), sets the title and asks a CustomerListPresenter to load data. The presenter
 * answers through the TeamLevelView callbacks, which store the latest summary or search result in
 * teamInfo and searchTeamInfo, or fill the adapter directly. The search button and the Enter key
 * first filter those stored results locally; they fall back to a server search only when no query
 * extra was given and nothing matched.
 */
package com.sylefen.ant.ui.administration;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.MYNLevelTeamAdapter;
import com.sylefen.ant.ui.administration.agent.CustomerListPresenter;
import com.sylefen.ant.ui.activity.MineTeamDetialsActivity;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.model.MYNLevelTeamInfo;
import com.sylefen.ant.ui.mvp.view.TeamLevelView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MYNLevelTeamActivity extends BaseRecyclerActivity implements SwipeRefreshLayout.OnRefreshListener, TeamLevelView {

    /**
     * Read from the BrandLevel extra only when no type extra is supplied; otherwise it stays 0 and
     * is still sent as "0" by getRequestParams.
     */
    private int brandLevel;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edt_search)
    TextField edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.hide_linear)
    LinearLayout hidelinear;
    @BindView(R.id.layout_home_pager_bar)
    BaseLinearLayout layout_home_pager_bar;
    @BindView(R.id.lay_load)
    LinearLayout layLoad;
    /**
     * Null until initThings runs; searchLocal and onItemClick call type.equals, so they rely on
     * initThings having run. It becomes "1" when the extra is absent, and "4" selects search mode.
     */
    private String type = null;
    private String toCustomerId;
    private String toUserName;
    private int toBrandLevel;
    private String toPhone;
    /**
     * Normalised to null when empty; a non-null value switches both search triggers to local-only
     * filtering with toasts.
     */
    private String query = null;
    /**
     * Result delivered by showTeamInfo; it is searched only when type is "4".
     */
    MYNLevelTeamInfo searchTeamInfo = null;
    /**
     * Result delivered by showTeamSummary; it is searched for every type other than "4".
     */
    MYNLevelTeamInfo teamInfo;

    /**
     * Sets the spinner colours and routes swipe gestures to this activity's OnRefreshListener
     * implementation.
     */
    private void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent,
                    R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    public void showTeamInfo(MYNLevelTeamInfo body) {
        searchTeamInfo = body;
    }

    @Override
    public void showTeamItems(ArrayList<MYNLevelTeamInfo.ItemsBean> lists) {
        // Clears the adapter before adding, so a server search result replaces the list rather
        // than extending it; the presenter's page field is set back to 1 alongside.
        adapter.clear();
        ((CustomerListPresenter) presenter).page = 1;
        adapter.addData(lists);
    }

    /**
     * Stops and disables pull-to-refresh before asking the presenter to search, so a swipe cannot
     * start a refresh over the search result; nothing in this class turns refresh back on.
     */
    public void requestSearch(String query) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.clearAnimation();
            refreshLayout.setEnabled(false);
        }
        ((CustomerListPresenter) presenter).searchCustomers(query);
    }


    /**
     * Filters the stored result for items whose Phone or Name contains key, shows the matches and
     * returns true only when at least one matched. It returns false without touching the list when
     * the needed stored result is absent; otherwise the list is cleared first, so a miss leaves it
     * empty. tipQuery decides whether a miss shows a toast. Example: key "138" over phones "13800"
     * and "15900" shows only the first item and returns true; an empty key matches every item,
     * since contains("") is true.
     */
    public boolean searchLocal(String key, boolean tipQuery) {
        MYNLevelTeamInfo teamInfo = null;
        // Type "4" searches the search result; any other type searches the summary.
        if (type.equals("4")) {
            if (searchTeamInfo != null) {
                teamInfo = searchTeamInfo;
            } else {
                return false;
            }
        } else if (this.teamInfo != null) {
            teamInfo = this.teamInfo;
        } else {
            return false;
        }
        List<MYNLevelTeamInfo.ItemsBean> items = teamInfo.items;
        adapter.clear();
        // An empty or missing item list gives the enter-content toast instead of the no-result
        // toast.
        if (items != null && items.size() > 0) {
            ArrayList<MYNLevelTeamInfo.ItemsBean> temp = new ArrayList<>();
            boolean match = false;
            for (MYNLevelTeamInfo.ItemsBean item : items) {
                if (item.Phone.contains(key) || item.Name.contains(key)) {
                    temp.add(item);
                    match = true;
                }
            }

            if (match) {
                adapter.addData(temp);
                return true;
            } else if (tipQuery) {
                ToastUtil.showToast(this, getString(R.string.no_query));
            }
        } else if (tipQuery) {
            ToastUtil.showToast(this, getString(R.string.enter_content_search));
        }
        return false;
    }

    @Override
    public void showTeamSummary(MYNLevelTeamInfo body) {
        teamInfo = body;
    }

    @Override
    public Object getRequestParams() {
        // Sent as a two-element array of the type and the brand level as text, for example {"1",
        // "3"}.
        return new String[]{type, String.valueOf(brandLevel)};
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public ActivityDelegate getAdapter() {
        return newAdapter();
    }

    @Override
    public void showEmptyTeam() {
        // Hides the loading view and stops any spinner; the list itself is left as it is.
        layLoad.setVisibility(View.GONE);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.clearAnimation();
        }
    }

    @Override
    public void refreshTeam() {
        // Swaps the list area for the hide_linear view by hiding the pager bar and the refresh
        // layout.
        layout_home_pager_bar.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        hidelinear.setVisibility(View.VISIBLE);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mynlevel_team;
    }

    public BaseRecyclerAdapter newAdapter() {
        return new MYNLevelTeamAdapter(getContext());
    }

    public CustomerListPresenter newPresenter() {
        return new CustomerListPresenter();
    }

    @Override
    public void initListeners() {
        // With no query extra, a local hit ends the search, while a miss or missing stored data
        // goes to the server; with a query extra, only local filtering runs and a miss shows a
        // toast.
        tvSearch.setOnClickListener(v -> {
            if (edtSearch != null) {
                String key = edtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(query)) {
                    if (searchLocal(key, false)) {
                        return;
                    } else {
                        requestSearch(key);
                    }
                } else {
                    searchLocal(key, true);
                }
            }
        });
        // Same flow as the search button, on Enter key-down only; every path returns false, so the
        // field still handles the key itself.
        edtSearch.setOnKeyListener((v, keyCode, event) -> {
            if (edtSearch != null && keyCode == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                String key = edtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(query)) {
                    if (searchLocal(key, false)) {
                        return false;
                    } else {
                        requestSearch(key);
                    }
                } else {
                    searchLocal(key, true);
                }
            }
            return false;
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        initRefreshLayout();
        // Falls back to an empty Bundle when launched without extras, so type is null and the
        // level branch runs with brandLevel 0, because getInt returns 0 for a missing key.
        Bundle bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        if (bundle != null) {
            type = bundle.getString("type");
            // No type extra means level browsing: type becomes "1" and the title follows
            // BrandLevel.
            if (TextUtils.isEmpty(type)) {
                type = "1";
                brandLevel = bundle.getInt("BrandLevel");
                setTitle(brandLevel);
                ((CustomerListPresenter) presenter).loadData();
            } else if (type.equals("4")) {
                layLoad.setVisibility(View.GONE);
                titleBar.getTvTitle().setText("我的团队搜索");
                ((CustomerListPresenter) presenter).refreshCustomerList();
            } else {
                ((CustomerListPresenter) presenter).loadData();

            }
            // query is read after the load has started; it only affects how later searches react.
            query = bundle.getString("query");
            if (TextUtils.isEmpty(query)) {
                query = null;
            }
        }
    }


    @Override
    public void onItemClick(int position, Object o, View view) {
        MYNLevelTeamInfo.ItemsBean item = (MYNLevelTeamInfo.ItemsBean) o;
        // Type "1", which is also the default, opens the member's details keyed by Customer_ID;
        // any other type returns ID, Name, BrandLevel and Phone to the caller as RESULT_OK and
        // closes the screen.
        if (type.equals("1")) {
            ActivityUtils.startActivity(this, MineTeamDetialsActivity.class, new BundleBuilder()
                    .putString("user_id", String.valueOf(item.Customer_ID))
                    .getBundle());
        } else {
            toCustomerId = String.valueOf(item.ID);
            toUserName = item.Name;
            toBrandLevel = item.BrandLevel;
            toPhone = item.Phone;
            setResult(RESULT_OK, new Intent().putExtras(new BundleBuilder()
                    .putString("to_customer_id", toCustomerId)
                    .putString("to_user_name", toUserName)
                    .putInt("to_brandLevel", toBrandLevel)
                    .putString("to_phone", toPhone)
                    .getBundle()));
            finish();
        }
    }


    @Override
    public void setTitle(int levelTitle) {
        // Levels 1 to 7 map to fixed title strings; any other value, including 0 from a missing
        // extra, leaves the title unchanged.
        switch (levelTitle) {
            case 1:
                titleBar.getTvTitle().setText(R.string.brand_cooperation_branch);
                break;
            case 2:
                titleBar.getTvTitle().setText(R.string.branch_of_the_company);
                break;
            case 3:
                titleBar.getTvTitle().setText(R.string.marketing_director_filiale);
                break;
            case 4:
                titleBar.getTvTitle().setText(R.string.one_devolution);
                break;
            case 5:
                titleBar.getTvTitle().setText(R.string.two_devolution);
                break;
            case 6:
                titleBar.getTvTitle().setText(R.string.three_devolution);
                break;
            case 7:
                titleBar.getTvTitle().setText(R.string.special_devolution);
                break;
            default:
                break;

        }
    }
}

/*
 * Lists team members from a CustomerListPresenter2 and lets the user filter them by phone or name,
 * either over data already loaded or through a server search. The type extra picks the mode: empty
 * means type "1" with a BrandLevel-based title, "4" loads customer info under a fixed search
 * title, and other values load the list as is. Presenter callbacks store the data local search
 * reads, replace the adapter items, or adjust the loading and refresh views. Clicking a member
 * opens its detail screen for type "1"; for other types it returns the member to the caller and
 * finishes.
 */
package com.sylefen.ant.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.adapter.MYNLevelTeamAdapter;
import com.sylefen.ant.ui.mvp.presenter.CustomerListPresenter2;
import com.sylefen.ant.ui.mvp.view.TeamLevelView;
import com.sylefen.ant.ui.mvp.model.MYNLevelTeamInfo;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MYNLevelTeamActivity extends BaseRecyclerActivity implements SwipeRefreshLayout.OnRefreshListener, TeamLevelView {
    @BindView(R.id.edt_search)
    TextField edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.layout_home_pager_bar)
    BaseLinearLayout layout_home_pager_bar;
    @BindView(R.id.hide_linear)
    LinearLayout hidelinear;
    @BindView(R.id.lay_load)
    LinearLayout layLoad;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Read from the type extra, with an empty value turned into "1". It decides which data set
     * local search reads and what an item click does. Stays null when there are no extras.
     */
    private String teamType = null;
    /**
     * Holds the query extra, with an empty value turned into null. When it is set, searches run
     * only over local data and show tips, never asking the server.
     */
    private String searchQuery = null;
    /**
     * Filled by showTeamInfo; it is the only list local search reads when teamType is "4".
     */
    MYNLevelTeamInfo searchResult = null;
    /**
     * Set by showTeamSummary. For every type except "4", local search returns false until this
     * arrives.
     */
    MYNLevelTeamInfo teamInfo;
    /**
     * Set only on the empty-type path, where it also picks the title; on every other path it stays
     * 0.
     */
    private int brandLevel;
    private int toBrandLevel;
    /**
     * The to* fields are filled from the clicked member just before they are returned to the
     * caller.
     */
    private String toCustomerId;
    private String toUserName;
    private String toPhone;

    private void initRefreshLayout() {
        // Sets the spinner colours and routes swipe-to-refresh to this activity.
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    public BaseRecyclerAdapter newAdapter() {
        return new MYNLevelTeamAdapter(getContext());
    }

    @Override
    public void showTeamInfo(MYNLevelTeamInfo data) {
        searchResult = data;
    }

    public void requestSearch(String query) {
        // Stops and disables swipe refresh before the server search; nothing in this class enables
        // it again.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.clearAnimation();
            refreshLayout.setEnabled(false);
        }
        ((CustomerListPresenter2) presenter).searchCustomers(query);
    }

    @Override
    public void showTeamItems(ArrayList<MYNLevelTeamInfo.ItemsBean> resList) {
        // Results replace the current list, and the presenter's page field is reset to 1 between
        // the clear and the add.
        adapter.clear();
        ((CustomerListPresenter2) presenter).page = 1;
        adapter.addItems(resList);
    }

    /**
     * @param query            搜索内容
     */
    public boolean searchLocalItems(String query, boolean needTip) {
        // Returns true only when at least one member matched. If the data for this type has not
        // arrived, it returns false without touching the adapter; otherwise it clears the adapter
        // first, so a miss leaves the list empty. needTip adds a toast on a miss, or when the
        // loaded list is null or empty.
        List<MYNLevelTeamInfo.ItemsBean> itemsBeanList = null;
        if (teamType.equals("4")) {
            if (searchResult == null) {
                return false;
            }
            itemsBeanList = searchResult.items;
        } else {
            if (teamInfo == null) {
                return false;
            }
            itemsBeanList = teamInfo.items;
        }
        adapter.clear();
        // For example, query "138" matches a member with phone "13800001111"; an empty query
        // matches every member, since contains("") is always true.
        if (itemsBeanList != null && itemsBeanList.size() > 0) {
            ArrayList<MYNLevelTeamInfo.ItemsBean> itemList = new ArrayList<>();
            boolean isContainData = false;
            // A member matches when its phone or its name contains the query text. Each member is
            // added at most once.
            for (MYNLevelTeamInfo.ItemsBean bean : itemsBeanList) {
                String phone = bean.Phone;
                String name = bean.Name;
                if (phone.contains(query) || name.contains(query)) {
                    itemList.add(bean);
                    isContainData = true;
                }
            }

            if (isContainData) {
                adapter.addItems(itemList);
                return true;
            } else {
                if (needTip) {
                    ToastUtil.showToast(this, getString(R.string.no_query));
                    return false;
                } else {
                    return false;
                }
            }
        }
        // Reached only when the loaded list is null or empty, so this uses the
        // enter_content_search message instead of no_query.
        if (needTip) {
            ToastUtil.showToast(this, getString(R.string.enter_content_search));
            return false;
        }
        return false;
    }

    @Override
    public void showTeamSummary(MYNLevelTeamInfo data) {
        teamInfo = data;
    }

    @Override
    public Object getRequestParams() {
        // For example, type "1" with BrandLevel 3 gives {"1", "3"}; any other type sends "0",
        // because brandLevel was never read.
        return new String[]{teamType, String.valueOf(brandLevel)};
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public ActivityDelegate getAdapter() {
        return newAdapter();
    }

    public CustomerListPresenter2 newPresenter() {
        return new CustomerListPresenter2();
    }


    @Override
    public void showEmptyTeam() {
        // Hides the loading block and stops any refresh spinner; the list itself stays visible.
        layLoad.setVisibility(View.GONE);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.clearAnimation();
        }
    }

    @Override
    public void refreshTeam() {
        // Swaps the bar and the refresh layout out for hidelinear; nothing in this class shows
        // them again.
        layout_home_pager_bar.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        hidelinear.setVisibility(View.VISIBLE);
    }


    @Override
    public void initListeners() {
        tvSearch.setOnClickListener(v -> {
            if (edtSearch != null) {
                String searchStr = edtSearch.getText().toString().trim();
                // Without a query extra, local data is tried first, and the server is asked only
                // when that finds nothing or has not loaded. With a query extra, only the local
                // search runs and its misses show a toast.
                if (TextUtils.isEmpty(searchQuery)) {
                    if (!searchLocalItems(searchStr, false)) {
                        requestSearch(searchStr);
                    }
                } else {
                    searchLocalItems(searchStr, true);
                }
            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed; other actions return false so that
                // default handling still happens.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (edtSearch != null) {
                        String searchStr = edtSearch.getText().toString().trim();
                        if (TextUtils.isEmpty(searchQuery)) {
                            if (!searchLocalItems(searchStr, false)) {
                                requestSearch(searchStr);
                            }
                        } else {
                            searchLocalItems(searchStr, true);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        initRefreshLayout();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            //类型为空时默认为1，按品牌等级加载
            teamType = bundle.getString("type");
            if (TextUtils.isEmpty(teamType)) {
                teamType = "1";
                brandLevel = bundle.getInt("BrandLevel");
                setTitle(brandLevel);
                ((CustomerListPresenter2) presenter).loadData();
            } else {
                // Type "4" hides the loading block, sets a fixed title and loads customer info
                // instead of the list; every other non-empty type loads the list under the
                // layout's own title.
                if (teamType.equals("4")) {
                    layLoad.setVisibility(View.GONE);
                    titleBar.getTvTitle().setText("我的团队搜索");
                    ((CustomerListPresenter2) presenter).loadCustomerInfo();
                } else {
                    ((CustomerListPresenter2) presenter).loadData();
                }
            }
            searchQuery = bundle.getString("query");
            if (TextUtils.isEmpty(searchQuery)) {
                searchQuery = null;
            }
        }
    }


    @Override
    public void onItemClick(int position, Object data, View view) {
        MYNLevelTeamInfo.ItemsBean itemsBean = (MYNLevelTeamInfo.ItemsBean) data;
        // Type "1" opens the member's detail screen keyed by Customer_ID; other types treat the
        // list as a picker and key the result by ID instead.
        if (teamType.equals("1")) {
            ActivityUtils.startActivity(this, MineTeamDetialsActivity.class, new BundleBuilder().putString("user_id", String.valueOf(itemsBean.Customer_ID)).getBundle());
        } else {
            //把选中的人返回给上一个页面
            toCustomerId = String.valueOf(itemsBean.ID);
            toUserName = itemsBean.Name;
            toBrandLevel = itemsBean.BrandLevel;
            toPhone = itemsBean.Phone;
            setResult(Activity.RESULT_OK, new Intent().putExtras(new BundleBuilder()
                    .putString("to_customer_id", toCustomerId)
                    .putString("to_user_name", toUserName)
                    .putInt("to_brandLevel", toBrandLevel)
                    .putString("to_phone", toPhone)
                    .getBundle()));
            // finish follows setResult so the result extras set just above are the ones delivered
            // to the caller.
            finish();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mynlevel_team;
    }

    @Override
    public void setTitle(int pos) {
        // This overrides Activity.setTitle(int), so the argument is a brand level from 1 to 7, not
        // a string resource id; any other value leaves the title unchanged.
        switch (pos) {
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

        }
    }
}

/*
 * Lets the user pick a team member and returns that member's id, name, brand level and phone to
 * the calling activity as its result. initThings asks ManagerPresenter to check login.
 * showMyncInfo then finds the brand named by the ant_farm string, stores its level and the
 * customer id, and only after that starts loadData. showTeamList keeps the loaded team, and
 * searchTeam filters it by exact phone or name into the adapter. The search can start from the
 * search text or from the enter key.
 */
package com.sylefen.ant.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.ChoseMyncTeamAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.presenter.ManagerPresenter;
import com.sylefen.ant.ui.mvp.view.TeamListView;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.sylefen.ant.ui.mvp.model.MyListsTeamInfo;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择自己店总团队
 */

public class ChoseMyncTeamActivity extends BaseRecyclerActivity implements SwipeRefreshLayout.OnRefreshListener, TeamListView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.hide_linear)
    LinearLayout hidelinear;
    @BindView(R.id.edt_search)
    TextField edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.layout_home_pager_bar)
    BaseLinearLayout layout_home_pager_bar;
    @BindView(R.id.lay_load)
    LinearLayout layLoad;
    private String keyword = new String();

    /**
     * The null check skips setup when the layout has no refresh view.
     */
    private void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark,
                    R.color.colorAccent );
            refreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_chose_mync_team;
    }

    /**
     * Both fields stay null until showMyncInfo finds the matching brand, so any request built
     * earlier carries nulls.
     */
    String brandLevel;
    String customerId;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        initRefreshLayout();
        ((ManagerPresenter) presenter).checkLogin();
        titleBar.setView(this);
    }

    @Override
    public void initListeners() {
        // Passing true here shows a toast when nothing matches or there is nothing to search.
        tvSearch.setOnClickListener(v -> {
            if (edtSearch != null) {
                searchTeam(edtSearch.getText().toString().trim(), true);
            }


        });
        // An OnKeyListener fires on both key down and key up, so only the enter key down runs a
        // search. Returning false lets the field still handle the key.
        edtSearch.setOnKeyListener((v, keyCode, event) -> {
            if (edtSearch != null && keyCode == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                searchTeam(edtSearch.getText().toString().trim(), true);
            }
            return false;
        });
    }

    @Override
    public Object getRequestParams() {
        // Order matters: index 0 is the brand level and index 1 the customer id, both as strings.
        return new String[]{brandLevel, customerId};
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        // Customer_ID goes back as a string, while BrandLevel is put as an int extra under
        // to_brandLevel.
        MyListsTeamInfo.ListsBean team = (MyListsTeamInfo.ListsBean) item;
        String to_customer_id = String.valueOf(team.Customer_ID);
        String to_user_name = team.Name;
        int to_brandLevel = team.BrandLevel;
        String to_phone = team.Phone;

        setResult(RESULT_OK, new Intent()
                .putExtras(new BundleBuilder()
                        .putString("to_customer_id", to_customer_id)
                        .putString("to_user_name", to_user_name)
                        .putInt("to_brandLevel", to_brandLevel)
                        .putString("to_phone", to_phone)
                        .getBundle()
                )
        );
        // setResult is called before finish, so the caller receives this intent with RESULT_OK.
        finish();

    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public ActivityDelegate getAdapter() {
        return newAdapter();
    }

    public BaseRecyclerAdapter newAdapter() {
        return new ChoseMyncTeamAdapter(getContext());
    }


    public ManagerPresenter newPresenter() {
        return new ManagerPresenter();
    }

    @Override
    public void showMyncInfo(MYNCLoginInfo info) {
        //在品牌列表中找到本品牌后，记录等级与客户ID并加载团队列表
        if (info.items != null && info.items.BrandList != null && info.items.BrandList.size() > 0) {
            // Only the first brand whose name equals the ant_farm string is used, and break
            // prevents a second loadData. If no brand matches, nothing loads and no toast appears.
            for (int i = 0; i < info.items.BrandList.size(); i++) {
                if (getString(R.string.ant_farm).equals(info.items.BrandList.get(i).BrandName)) {
                    brandLevel = String.valueOf(info.items.BrandList.get(i).BrandLevel);
                    customerId = String.valueOf(info.items.ID);
                    (( ManagerPresenter ) presenter).loadData();
                    break;
                }
            }
        } else {
            // This toast shows only when the brand list is missing or empty, not when no brand
            // name matches.
            ToastUtil.showToast(this, getString(R.string.sorry_no_data));
        }
    }

    @Override
    public void showTeamList(MyListsTeamInfo items) {
        // This only stores the response for searchTeam to filter. It does not touch the adapter.
        teamInfo = items;

    }
    MyListsTeamInfo teamInfo;

    @Override
    public void showTeamEmpty() {
        ///隐藏列表
        layout_home_pager_bar.setVisibility(View.GONE);
        // Both the pager bar and the refresh list are hidden, and the hide_linear placeholder is
        // shown in their place.
        refreshLayout.setVisibility(View.GONE);
        hidelinear.setVisibility(View.VISIBLE);


    }

    @Override
    public void showTeamError() {
        // Hides the loading layout and stops the refresh spinner so it does not keep spinning
        // after a failed load.
        layLoad.setVisibility(View.GONE);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.clearAnimation();
        }
    }


    /**
     * @param search  搜索的内容
     * @param isShown 是否提示
     * @return 是否搜索到结果
     */
    public boolean searchTeam(String search, boolean isShown) {
        // searchname starts as the no-match message and is replaced by the enter-content message
        // when there is no team list to search.
        String searchname = getString(R.string.no_query);
        List<MyListsTeamInfo.ListsBean> lists = teamInfo == null ? null : this.teamInfo.lists;
        if (teamInfo != null) {
            // The adapter is cleared whenever team info exists, so a search that finds nothing
            // leaves the list empty.
            adapter.clear();
        }
        if (lists == null || lists.size() == 0) {
            searchname = getString(R.string.enter_content_search);
            if (isShown) {
                ToastUtil.showToast(this, searchname);
            }
            return false;
        } else {
            boolean vis = false;

            List<MyListsTeamInfo.ListsBean> listsBeans = new ArrayList<>();

            for (MyListsTeamInfo.ListsBean bean : lists) {

                // Matching is exact and case-sensitive on Phone and on Name. A bean whose phone
                // and name both equal the text is added twice. Example: searching "Li" over three
                // beans where one Name is "Li" sets the adapter to that single bean and returns
                // true.
                if (search.equals(bean.Phone)) {
                    listsBeans.add(bean);
                    vis = true;
                }
                if (search.equals(bean.Name)) {
                    listsBeans.add(bean);
                    vis = true;
                }

            }
            if (vis) {
                adapter.setData(listsBeans);
                return true;
            }
            if (isShown) {
                ToastUtil.showToast(this, searchname);
            }
            return false;
        }
    }
}

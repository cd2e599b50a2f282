/*
 * Loads privilege rewards through AwardPresenter and shows them in a two-column grid. showRewards
 * sorts each reward into one of six user_level bands. Levels below 12 go into a left column and 12
 * or more into a right column, and the two are interleaved so that each grid row pairs a left item
 * with a right item. The band lists are fields reused across loads and are emptied by clearLists
 * at the start of each showRewards call.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.PrivilegeRewardAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.model.PrivilegeReward;
import com.sylefen.ant.ui.mvp.presenter.AwardPresenter;
import com.sylefen.ant.ui.mvp.view.PrivilegeView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;

public class PrivilegeRewardActivity extends BaseRecyclerActivity implements SwipeRefreshLayout.OnRefreshListener, PrivilegeView {
    /**
     * An empty string returned as the request parameter for the base list activity.
     */
    private String key = new String();
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Holds rewards with user_level below 4. The other band lists follow their comments, with each
     * upper bound one less than the next band's lower bound.
     */
    ArrayList<PrivilegeReward> levelUnder4 = new ArrayList<>();
    //4~7级
    ArrayList<PrivilegeReward> level4To7 = new ArrayList<>();
    //8~11级
    ArrayList<PrivilegeReward> level8To11 = new ArrayList<>();
    //12~16级
    ArrayList<PrivilegeReward> level12To16 = new ArrayList<>();
    //17~21级
    ArrayList<PrivilegeReward> level17To21 = new ArrayList<>();
    //22及其以上
    ArrayList<PrivilegeReward> level22AndUp = new ArrayList<>();

    /**
     * Bands below level 12, in ascending band order. Items keep their order within a band.
     */
    ArrayList<PrivilegeReward> leftColumn = new ArrayList<>();

    /**
     * Bands from level 12 up, in ascending band order.
     */
    ArrayList<PrivilegeReward> rightColumn = new ArrayList<>();

    @Override
    public void initListeners() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_privilege_reward;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        initRefreshLayout();
        titleBar.setView(this);
        // Two spans make the merged list alternate between the left and right cells of each row.
        iRecyclerView.setLayoutManager(new GridLayoutManager(PrivilegeRewardActivity.this, 2));
        ((AwardPresenter) presenter).loadData();
        // Pull-to-refresh and load-more of the recycler are off, so a single load fills the list.
        iRecyclerView.setRefreshEnabled(false);
        iRecyclerView.setLoadMoreEnabled(false);
    }

    private void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    public void showRewards(ArrayList<PrivilegeReward> data) {
        clearLists();
        if (data != null) {
            for (PrivilegeReward reward : data) {
                if (reward.user_level < 4) {
                    levelUnder4.add(reward);
                } else if (reward.user_level < 8) {
                    level4To7.add(reward);
                } else if (reward.user_level < 12) {
                    level8To11.add(reward);
                } else if (reward.user_level < 17) {
                    level12To16.add(reward);
                } else if (reward.user_level < 22) {
                    level17To21.add(reward);
                } else {
                    level22AndUp.add(reward);
                }
            }


            leftColumn.addAll(levelUnder4);
            leftColumn.addAll(level4To7);
            leftColumn.addAll(level8To11);

            rightColumn.addAll(level12To16);
            rightColumn.addAll(level17To21);
            rightColumn.addAll(level22AndUp);


            int size;
            int lsize = leftColumn.size();
            int rsize = rightColumn.size();

            ArrayList<PrivilegeReward> merged = new ArrayList<>();

            // Loops to the longer column so that no item is dropped.
            size = lsize > rsize ? lsize : rsize;
            //左右两列交替合并，某列不足时跳过
            for (int i = 0; i < size; i++) {
                // The inner catch skips a missing left item, and the outer catch skips a missing
                // right item. With a left column of 3 and a right column of 1, the merged order is
                // L0, R0, L1, L2.
                try {
                    try {
                        merged.add(leftColumn.get(i));
                    } catch (Exception e) {

                    }
                    merged.add(rightColumn.get(i));
                } catch (Exception e) {

                }
            }
            // The adapter contents are replaced, not appended to, so reloading does not duplicate
            // rows.
            adapter.clearData();
            adapter.addData(merged);

            adapter.notifyDataChanged();
        }
    }

    @Override
    public void onItemClick(int position, Object data, View view) {

    }

    @Override
    public Object getRequestParams() {
        return key;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public ActivityDelegate createAdapter() {
        return newAdapter();
    }


    public BaseRecyclerAdapter newAdapter() {
        return new PrivilegeRewardAdapter(getContext());
    }

    public AwardPresenter newPresenter() {
        return new AwardPresenter();
    }

    /**
     * Must run before rebucketing, because these lists are fields that would otherwise build up
     * across calls.
     */
    public void clearLists() {
        if (levelUnder4.size() != 0)
            levelUnder4.clear();
        if (level4To7.size() != 0)
            level4To7.clear();
        if (level8To11.size() != 0)
            level8To11.clear();
        if (level12To16.size() != 0)
            level12To16.clear();
        if (level17To21.size() != 0)
            level17To21.clear();
        if (level22AndUp.size() != 0)
            level22AndUp.clear();
        if (leftColumn.size() != 0)
            leftColumn.clear();
        if (rightColumn.size() != 0)
            rightColumn.clear();

    }
}

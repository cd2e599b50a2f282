/*
 * Ranking screen with three panels, one per period, switched by the three tabs of a title strip.
 * On start-up it asks its RankingPresenter to load the rankings. showRank takes a Rank, hands the
 * daily, weekly and monthly lists to their panels and then pads each panel to ten rows. Each tab
 * listener shows its own panel, hides the other two, and highlights its own label and underline
 * while greying the rest.
 */
package com.sylefen.ant.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.RankingPresenter;
import com.sylefen.ant.ui.mvp.view.RankView2;
import com.sylefen.ant.ui.mvp.model.Rank;
import com.sylefen.ant.ui.widget.RankItemView;
import com.sylefen.ant.ui.widget.RankTitleView;
import com.sylefen.ant.ui.widget.RankingMonthView;
import com.sylefen.ant.ui.widget.RankingView;
import com.sylefen.ant.ui.widget.RankingWeekView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.TitleBar;

public class RankingActivity extends BaseMvpActivity implements RankView2 {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rank_title)
    RankTitleView rankTitle;
    @BindView(R.id.rank)
    RankingView rank;
    @BindView(R.id.rank_week)
    RankingWeekView rankWeek;
    @BindView(R.id.rank_month)
    RankingMonthView rankMonth;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ranking;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        ((RankingPresenter) presenter).loadRanking();
    }

    @Override
    public BasePresenter createPresenter() {
        return createRankingPresenter();
    }

    public RankingPresenter createRankingPresenter() {
        return new RankingPresenter();
    }

    @Override
    public void initListeners() {
        // Daily tab: rank becomes the only visible panel. Hidden panels use GONE so they take no
        // space, while unselected underlines use INVISIBLE and keep their space so the tab strip
        // does not shift.
        rankTitle.getLinearOne().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rank.setVisibility(View.VISIBLE);
                rankWeek.setVisibility(View.GONE);
                rankMonth.setVisibility(View.GONE);
                // The first color marks the selected tab and "#a9bcc7" the unselected ones; all
                // three listeners use the same pair, so a change to either color has to be made in
                // each of them.
                rankTitle.getTvOne().setTextColor(Color.parseColor("#ff6977"));
                rankTitle.getLineOne().setVisibility(View.VISIBLE);
                rankTitle.getTvTwo().setTextColor(Color.parseColor("#a9bcc7"));
                rankTitle.getLineTwo().setVisibility(View.INVISIBLE);
                rankTitle.getTvThree().setTextColor(Color.parseColor("#a9bcc7"));
                rankTitle.getLineThree().setVisibility(View.INVISIBLE);
            }
        });
        // Weekly tab, same pattern with rankWeek and the second label and underline.
        rankTitle.getLinearTwo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rank.setVisibility(View.GONE);
                rankWeek.setVisibility(View.VISIBLE);
                rankMonth.setVisibility(View.GONE);
                rankTitle.getTvTwo().setTextColor(Color.parseColor("#ff6977"));
                rankTitle.getLineTwo().setVisibility(View.VISIBLE);
                rankTitle.getTvOne().setTextColor(Color.parseColor("#a9bcc7"));
                rankTitle.getLineOne().setVisibility(View.INVISIBLE);
                rankTitle.getTvThree().setTextColor(Color.parseColor("#a9bcc7"));
                rankTitle.getLineThree().setVisibility(View.INVISIBLE);
            }
        });

        // Monthly tab, same pattern with rankMonth and the third label and underline.
        rankTitle.getLinearThree().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rank.setVisibility(View.GONE);
                rankWeek.setVisibility(View.GONE);
                rankMonth.setVisibility(View.VISIBLE);
                rankTitle.getTvOne().setTextColor(Color.parseColor("#a9bcc7"));
                rankTitle.getLineOne().setVisibility(View.INVISIBLE);
                rankTitle.getTvTwo().setTextColor(Color.parseColor("#a9bcc7"));
                rankTitle.getLineTwo().setVisibility(View.INVISIBLE);
                rankTitle.getTvThree().setTextColor(Color.parseColor("#ff6977"));
                rankTitle.getLineThree().setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * The padding below reads each panel's child count after that panel's setter has run, so any
     * rows a setter adds count toward the ten.
     */
    @Override
    public void showRank(Rank rankList) {

        //每日
        rank.setdDRank(rankList.d);

        //每周
        rankWeek.setdWRank(rankList.w);

        //每月
        rankMonth.setdMRank(rankList.m);

        //动态添加空进度
        int dayCount = rank.getChildCount();
        // Adds numbered placeholder rows until the panel holds ten children, numbering from the
        // first free position. Example: with 7 children, rows 8, 9 and 10 are added; with 10 or
        // more the loop adds nothing.
        for (int i = dayCount + 1; i <= 10; i++) {
            RankItemView avatar = new RankItemView(getContext());
            avatar.tvNumber.setVisibility(View.VISIBLE);
            avatar.tvNumber.setText(i + "");
            rank.addView(avatar);
        }

        // Same padding to ten rows for the weekly panel.
        int weekCount = rankWeek.getChildCount();
        for (int i = weekCount + 1; i <= 10; i++) {
            RankItemView avatar = new RankItemView(getContext());
            avatar.tvNumber.setVisibility(View.VISIBLE);
            avatar.tvNumber.setText(i + "");
            rankWeek.addView(avatar);
        }

        // Same padding to ten rows for the monthly panel.
        int monthCount = rankMonth.getChildCount();
        for (int i = monthCount + 1; i <= 10; i++) {
            RankItemView avatar = new RankItemView(getContext());
            avatar.tvNumber.setVisibility(View.VISIBLE);
            avatar.tvNumber.setText(i + "");
            rankMonth.addView(avatar);
        }
    }

    /**
     * The error callback has an empty body, so nothing on screen changes when it is called.
     */
    @Override
    public void onError(int value, @Nullable String error, View.OnClickListener listener) {

    }
}

/*
 * Builds a list of arrow rows from widget_mine_item and sends each tapped row to its screen. init
 * inflates the layout, binds the rows and divider lines it uses, then calls initListener, which
 * wires the rows whose targets do not depend on any user data. setData later wires the two rows
 * that need the current UserInfo, and setIsDaiLi and setZhuanLan show or hide rows from integer
 * flags. Most rows start an activity through ActivityUtils.start; the info row starts one for a
 * result instead, so the hosting context has to be an Activity.
 */
package com.sylefen.ant.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ColumnManagementActivity;
import com.sylefen.ant.ui.activity.FindFriendsActivity;
import com.sylefen.ant.ui.activity.LoginActivity;
import com.sylefen.ant.ui.activity.MarketingDepartmentActivity;
import com.sylefen.ant.ui.activity.MineAgentActivity;
import com.sylefen.ant.ui.activity.MineCollectActivity;
import com.sylefen.ant.ui.activity.MineRespondActivity;
import com.sylefen.ant.ui.activity.MineSubActivity;
import com.sylefen.ant.ui.activity.MineUserInfoActivity;
import com.sylefen.ant.ui.activity.RankingActivity;
import com.sylefen.ant.ui.mvp.model.UserInfo;
import com.sylefen.ant.ui.widget.common.ArrowRightView;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.LineView;
import com.utils.WebviewActivity;

public class MineItemView extends LinearLayout {
    private ParentView view;


    /**
     * Row opening ColumnManagementActivity; setZhuanLan shows or hides it together with
     * lineZhuanlan.
     */
    private ArrowRightView arrowMineZhuanlan;
    private LineView lineZhuanlan;
    /**
     * Row opening MineAgentActivity; setIsDaiLi toggles it together with arrowMineLineview, and
     * both are exposed through getters.
     */
    private ArrowRightView arrowMineAgentnumber;
    private LineView arrowMineLineview;
    private ArrowRightView arrowMineRank;
    private ArrowRightView arrowMineInfomation;
    private ArrowRightView arrowMineSubscription;
    private ArrowRightView arrowMineCollect;
    private ArrowRightView arrowMineSuggestion;
    private ArrowRightView arrowMineQuestion;
    private ArrowRightView arrowMineMarket;
    private ArrowRightView arrowMineFriends;
    private ArrowRightView arrowMineAnswer;
    private ArrowRightView arrowMineClients;
    private ArrowRightView arrowMineTeam;
    private ArrowRightView arrowMineCourse;
    private ArrowRightView arrowMineSettings;
    private ArrowRightView arrowMineManifest;

    public MineItemView(Context context) {
        this(context, null);
    }

    public MineItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_mine_item, this);

        arrowMineZhuanlan = (ArrowRightView) findViewById(R.id.arrow_mine_zhuanlan);
        lineZhuanlan = (LineView) findViewById(R.id.line_zhuanlan);
        arrowMineAgentnumber = (ArrowRightView) findViewById(R.id.arrow_mine_agentnumber);
        arrowMineLineview = (LineView) findViewById(R.id.arrow_mine_lineview);
        arrowMineRank = (ArrowRightView) findViewById(R.id.arrow_mine_rank);
        arrowMineInfomation = (ArrowRightView) findViewById(R.id.arrow_mine_infomation);
        arrowMineSubscription = (ArrowRightView) findViewById(R.id.arrow_mine_subscription);
        arrowMineCollect = (ArrowRightView) findViewById(R.id.arrow_mine_collect);
        arrowMineSuggestion = (ArrowRightView) findViewById(R.id.arrow_mine_suggestion);
        arrowMineQuestion = (ArrowRightView) findViewById(R.id.arrow_mine_question);
        arrowMineMarket = (ArrowRightView) findViewById(R.id.arrow_mine_market);
        arrowMineFriends = (ArrowRightView) findViewById(R.id.arrow_mine_friends);
        arrowMineAnswer = (ArrowRightView) findViewById(R.id.arrow_mine_answer);

        initListener();

    }

    private void initListener() {

        // These targets need no user data, so they are wired once at construction rather than in
        // setData.
        arrowMineZhuanlan.setOnClickListener(v -> ActivityUtils.start(getContext(), ColumnManagementActivity.class));
        arrowMineAgentnumber.setOnClickListener(v -> {
            ActivityUtils.start(getContext(), MineAgentActivity.class);
        });

        arrowMineRank.setOnClickListener(v -> {
            ActivityUtils.start(getContext(), RankingActivity.class);
        });

        arrowMineSubscription.setOnClickListener(v -> {
            ActivityUtils.start(getContext(), MineSubActivity.class);
        });

        arrowMineCollect.setOnClickListener(v -> {
            ActivityUtils.start(getContext(), MineCollectActivity.class);
        });

        arrowMineQuestion.setOnClickListener(v -> {

            // Opens WebviewActivity with a fixed page address under "from" and the localised
            // common_problem string under "title".
            ActivityUtils.start(getContext(), WebviewActivity.class,
                    new BundleBuilder()
                            .putString("from", "https://api.app-host.example/H5/questionlist.html?isCloseN=0")
                            .putString("title", getContext().getString(R.string.common_problem))
                            .getBundle()
            );
        });

        arrowMineMarket.setOnClickListener(v -> {
            ActivityUtils.start(getContext(), MarketingDepartmentActivity.class);
        });

        arrowMineFriends.setOnClickListener(v -> {
            ActivityUtils.start(getContext(), FindFriendsActivity.class);
        });

        arrowMineAnswer.setOnClickListener(v -> {
            ActivityUtils.start(getContext(), MineRespondActivity.class);
        });

    }

    public ArrowRightView getArrowMineAgentnumber() {
        return arrowMineAgentnumber;
    }

    public LineView getArrowMineLineview() {
        return arrowMineLineview;
    }


    /**
     * Each call replaces the listeners on the info and suggestion rows, so a tap always uses the
     * UserInfo from the most recent call.
     */
    public void setData(UserInfo data) {
        arrowMineInfomation.setOnClickListener(v -> {
            // A null or empty user_id sends the user to LoginActivity instead of the info screen.
            if (TextUtils.isEmpty(data.user_id)) {
                ActivityUtils.start(getContext(), LoginActivity.class);
            } else {
                // Casts the context to Activity and starts MineUserInfoActivity with request code
                // 111, so the result comes back to that Activity's onActivityResult. is_daili goes
                // through String.valueOf, so an int 1 arrives as "1".
                ActivityUtils.startForResult((Activity) getContext(), MineUserInfoActivity.class, new BundleBuilder().
                        putString("user_id", data.user_id).
                        putString("is_daili", String.valueOf(data.is_daili)).
                        getBundle(), 111);
            }


        });


        // Opens WebviewActivity on a fixed page with an empty title; this listener does not read
        // data.
        arrowMineSuggestion.setOnClickListener(v -> {
            ActivityUtils.start(getContext(), WebviewActivity.class,
                    new BundleBuilder()
                            .putString("from", "https://service-desk.example/index/index/mobile?isCloseN=0")
                            .putString("title", "")
                            .getBundle()
            );
        });

    }


    /**
     * Only the value 1 hides the agent row and its line; 0, 2 or any other value shows them.
     */
    public void setIsDaiLi(int isDaiLi) {
        if (isDaiLi == 1) {
            arrowMineAgentnumber.setVisibility(GONE);
            arrowMineLineview.setVisibility(GONE);
        } else {
            arrowMineAgentnumber.setVisibility(VISIBLE);
            arrowMineLineview.setVisibility(VISIBLE);
        }
    }

    /**
     * The reverse sense of setIsDaiLi: only 1 shows the column row and its line, and every other
     * value hides them.
     */
    public void setZhuanLan(int zhuanLan) {
        if (1 == zhuanLan) {
            lineZhuanlan.setVisibility(VISIBLE);
            arrowMineZhuanlan.setVisibility(VISIBLE);
        } else {
            lineZhuanlan.setVisibility(GONE);
            arrowMineZhuanlan.setVisibility(GONE);
        }
    }


}

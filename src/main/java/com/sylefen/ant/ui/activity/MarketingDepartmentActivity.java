/*
 * Shows a marketing screen that fills a message ticker, a course list, consult categories and a
 * video player from one presenter. It also lets the user switch between a consult tab and a report
 * tab. initThings fires the presenter loads, and the presenter answers through the
 * HealthCourseView callbacks, each of which pushes its result into a bound widget. A non-empty
 * list given to showMoreCourses starts inline playback by inflating the ViewStub; from then on the
 * ManualPlayer is driven by the lifecycle methods, the back key and configuration changes. The
 * right title icon toggles a record dialog, and dialogHandler clears the shared dialogShowing flag
 * when it receives a message with what 1.
 */
package com.sylefen.ant.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import chuangyuan.ycj.videolibrary.video.ManualPlayer;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.HealthPresenter2;
import com.sylefen.ant.ui.mvp.view.HealthCourseView;
import com.sylefen.ant.ui.mvp.model.CatList;
import com.sylefen.ant.ui.mvp.model.HealthCourses;
import com.sylefen.ant.ui.mvp.model.UnreadEnytity;
import com.sylefen.ant.ui.widget.ChoicenessTitleView;
import com.sylefen.ant.ui.widget.MarkeMsgView;
import com.sylefen.ant.ui.widget.MarketConsultView;
import com.sylefen.ant.ui.widget.MarketReportView;
import com.sylefen.ant.ui.widget.MarketingView;
import com.sylefen.ant.ui.widget.dialog.selectMarketRecordDialog;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.DensityUtils;
import com.tellelia.widget.LineView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseImageView;

import java.util.ArrayList;
import java.util.List;

public class MarketingDepartmentActivity extends BaseMvpActivity implements HealthCourseView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.stub)
    ViewStub stub;//视频播放的容器
     /**
      * ButterKnife does not bind this field; it is only set once playVideo inflates the stub, so
      * it is null until a video starts.
      */
     VideoPlayerView videoPlayerView;
    @BindView(R.id.new_view)
    MarkeMsgView newView;
    @BindView(R.id.tv_consulting)
    TextView tvConsulting;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.view_selected_column)
    ChoicenessTitleView viewSelectedColumn;
    @BindView(R.id.marke)
    MarketingView marke;
    @BindView(R.id.market_consult)
    MarketConsultView marketConsult;
    @BindView(R.id.market_report)
    MarketReportView marketReport;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    @BindView(R.id.line_consulting)
    LineView lineConsulting;
    @BindView(R.id.line_report)
    LineView lineReport;
    @BindView(R.id.tv_more)
    TextView tvMore;

    @BindView(R.id.lin_hihed)
    LinearLayout linHihed;
    @BindView(R.id.img_left)
    BaseImageView imgLeft;

    private ManualPlayer manualPlayer;
    /**
     * Start and resume points are held in seconds and turned into milliseconds by playVideo; a
     * resumeSeconds of -1 means there is no resume point.
     */
    private int resumeSeconds = -1, duration, startSeconds;
    /**
     * True while the report tab is the selected one; only the two tab click handlers change it.
     */
    boolean reportSelected = false;
    boolean dialogShowing = false;   //记录选择弹出框是否正在显示
    /**
     * In this class it is only ever set to true, in showUnread.
     */
    private boolean hasUnread = false;
    private selectMarketRecordDialog recordDialog;
    private boolean extraFlag=false;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_marketing_department;
    }

    public HealthPresenter2 newPresenter() {
        return new HealthPresenter2();
    }

    @Override
    public void showUnread(UnreadEnytity entity) {
        // An empty count or "0" leaves hasUnread as it was, so a later non-zero count turns it on
        // and nothing here turns it off again.
        if (!TextUtils.isEmpty(entity.zixun_num) && !entity.zixun_num.equals("0")) {
            hasUnread = true;
        }
    }

    @Override
    public void showCourses(ArrayList<HealthCourses> errors) {
        // An empty list leaves the ticker untouched.
        if (errors.size() > 0) {
            String moreTitle = "";
            // The loop keeps overwriting moreTitle, so it ends as the title of the last item; in
            // the one-item case below that is item 0's title.
            for (int i = 0; i < errors.size(); i++) {
                moreTitle = errors.get(i).title;
            }
            //只有一条消息时,再追加一条相同标题的消息
            if (errors != null && errors.size() == 1) {
                if (moreTitle != null) {
                    TextUtils.isEmpty(moreTitle);
                }
                // Example: a one-item list holding title "A" with article id 7 becomes two
                // entries, both titled "A" with id 7, so setNotifyMsg never receives fewer than
                // two entries; the caller's list is changed in place.
                errors.add(new HealthCourses(moreTitle, errors.get(0).article_id));
            }
            newView.setNotifyMsg(errors);
        }
    }

    @Override
    public void showCategories(List<CatList> list) {
        marketConsult.setData(list);
    }

    @Override
    public void showCoursesFor(List<HealthCourses> healthCoursesList, String catId) {
        // catId is not used here, and a null or empty list keeps whatever the course view already
        // shows.
        if (healthCoursesList != null)
        {
            if (healthCoursesList.size() > 0) {
                marke.setData(healthCoursesList);
            }
        }
    }

    @Override
    public void showMoreCourses(ArrayList<HealthCourses> healthCoursesList) {
        // Only the first item's affix is played, and an empty image string is passed.
        if (healthCoursesList != null && healthCoursesList.size() > 0) {
            playVideo(healthCoursesList.get(0).affix,"");
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        newView.setOnClickListener(view -> {
            ActivityUtils.start(getContext(), MarketMsgActivity.class);
        });
        // The consult and report handlers mirror each other: each shows its own underline and
        // panel, hides the other's, and swaps the highlight and plain text colours, so a change to
        // one must be matched in the other.
        tvConsulting.setOnClickListener(view -> {
            reportSelected = false;
            lineConsulting.setVisibility(View.VISIBLE);
            lineReport.setVisibility(View.INVISIBLE);
            marketConsult.setVisibility(View.VISIBLE);
            marketReport.setVisibility(View.GONE);
            tvConsulting.setTextColor(Color.parseColor("#ff5973"));
            tvReport.setTextColor(Color.parseColor("#353535"));
        });
        tvReport.setOnClickListener(view -> {
            reportSelected = true;
            lineConsulting.setVisibility(View.INVISIBLE);
            lineReport.setVisibility(View.VISIBLE);
            marketConsult.setVisibility(View.GONE);
            marketReport.setVisibility(View.VISIBLE);
            tvConsulting.setTextColor(Color.parseColor("#353535"));
            tvReport.setTextColor(Color.parseColor("#ff5973"));
        });
        tvMore.setOnClickListener(view -> {
            ActivityUtils.start(getContext(), MarketMoreArticlesActivity.class);
        });
        // The first click builds a fresh dialog that holds dialogHandler, and the next click
        // dismisses it. If dialogShowing is still true when the dialog is no longer on screen, a
        // click only dismisses and clears the flag, so a second click is needed to reopen it.
        titleBar.getImgRight().setOnClickListener(view -> {
            if (!dialogShowing) {
                recordDialog = new selectMarketRecordDialog(getContext(), dialogHandler);
                recordDialog.show();
                dialogShowing = true;
            } else if (dialogShowing) {
                if (recordDialog != null) {
                    recordDialog.dismiss();
                }
                dialogShowing = false;
            }
        });
        // The left image is visible only in landscape (see onConfigurationChanged). There it
        // rotates back to portrait; in portrait it closes the screen.
        imgLeft.setOnClickListener(view -> {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                finishActivity();
            }
        });
    }

    boolean  videoStarted=false;
    private void playVideo(String url, String img) {
        videoStarted=true;
        // The stub is looked up by id and replaced by the inflated player view, which becomes
        // videoPlayerView.
        videoPlayerView = (VideoPlayerView) ((ViewStub) findViewById(R.id.stub)).inflate();
        manualPlayer = new ManualPlayer(this, videoPlayerView);
        videoPlayerView.setVisibility(View.VISIBLE);
        manualPlayer.setPlayUri(url);
        duration = (int) manualPlayer.getDuration();
        // A start point wins over a resume point. Example: startSeconds 12 seeks to 12000 ms;
        // startSeconds 0 with resumeSeconds 30 seeks to 30000 ms; with neither set, no seek is
        // made. Afterwards the fields keep the millisecond value.
        if (startSeconds > 0) {
            startSeconds = startSeconds * 1000;
            manualPlayer.setPosition(startSeconds);
        } else if (resumeSeconds != -1) {
            resumeSeconds = resumeSeconds * 1000;
            manualPlayer.setPosition(resumeSeconds);
        }
        manualPlayer.startPlayer();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Each load's result reaches this screen only when the presenter calls one of the view
        // callbacks above.
        titleBar.setView(this);
        ((HealthPresenter2) presenter).loadCourseList("61");
        ((HealthPresenter2) presenter).loadCourses("59");
        ((HealthPresenter2) presenter).loadCoursesPage("60", "3");
        ((HealthPresenter2) presenter).loadUnread();
        ((HealthPresenter2) presenter).loadCatList();

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1001 reloads the unread count; other results
        // get only the super handling.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            ((HealthPresenter2) presenter).loadUnread();
        }
    }
    @Override
    public void onBackPressed() {
        // Once a player exists, back is first offered to it, and the screen finishes only when the
        // player's onBackPressed returns true. Without a player, the default back handling runs.
        if (manualPlayer != null) {
            if (manualPlayer.onBackPressed()) {
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

    //配置发生改变时,刷新用户的全屏或小屏操作
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The cast requires the stub's layout params to be FrameLayout params; they are changed in
        // place and then set back on the stub.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) stub.getLayoutParams();
        // Landscape hides the header and title and sets the player container to MATCH_PARENT
        // both ways. Portrait restores a 200dp height but leaves the width as set.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            linHihed.setVisibility(View.GONE);
            titleBar.setVisibility(View.GONE);
            imgLeft.setVisibility(View.VISIBLE);
            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            stub.setLayoutParams(layoutParams);
        } else {
            linHihed.setVisibility(View.VISIBLE);
            titleBar.setVisibility(View.VISIBLE);
            imgLeft.setVisibility(View.GONE);
            // 200 dp is converted to pixels for the screen density, for example 600 px at density
            // 3.0.
            layoutParams.height = DensityUtils.dpToPx(this, 200.0F);
            stub.setLayoutParams(layoutParams);
        }
        super.onConfigurationChanged(newConfig);
    }
    @Override
    protected void onDestroy() {
        // The player is released only if playVideo created one.
        super.onDestroy();
        if (manualPlayer != null) {
            manualPlayer.onDestroy();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in landscape rotates to portrait instead of closing. The event is consumed there and
        // otherwise passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            } else {
                // In portrait the screen is finished and the event still goes to super.
                finishActivity();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Playback restarts on every resume once a player exists, to match the pause in onStop.
        if (manualPlayer != null) {
            manualPlayer.startPlayer();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        if (manualPlayer != null) {
            manualPlayer.onPause();
        }
    }
    //收到what为1的消息时重置弹出框状态
    Handler dialogHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler is built with the no-argument constructor, so it runs on the looper of
            // the thread that creates the activity. Messages with any other what leave the flag
            // alone.
            if (msg.what == 1) {
                dialogShowing = false;
            }
            super.handleMessage(msg);
        }
    };

}

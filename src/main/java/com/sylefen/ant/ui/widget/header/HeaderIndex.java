/*
 * Drives the home-screen header. init inflates header_home, caches its sections and wires the
 * sign-in, ask-question, health-course and selected-column clicks to their activities. The setters
 * then push data into each section: ads go into two pagers, courses and the favorable entry go
 * into the no-user view, and the column list goes into the train column view. The task list
 * adapter belongs to the no-user view and is cached here by getIndexTaskAdapter, and setMission
 * does nothing until that getter has run once.
 */
package com.sylefen.ant.ui.widget.header;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.MyQuestionAndAnswerActivity;
import com.sylefen.ant.ui.activity.NeedHotActivity;
import com.sylefen.ant.ui.activity.SignActivity;
import com.sylefen.ant.ui.activity.TrainColumActivity;
import com.sylefen.ant.ui.adapter.IndexTadk1Adapter;
import com.sylefen.ant.ui.mvp.model.Ad;
import com.sylefen.ant.ui.mvp.model.CheckIn;
import com.sylefen.ant.ui.mvp.model.HealthCourses;
import com.sylefen.ant.ui.mvp.model.IndexCircle;
import com.sylefen.ant.ui.mvp.model.SelectedColumnEntity;
import com.sylefen.ant.ui.widget.ChoicenessTitleView;
import com.sylefen.ant.ui.widget.HealthCourceView;
import com.sylefen.ant.ui.widget.IndexFavorableClick;
import com.sylefen.ant.ui.widget.IndexNoUserView;
import com.sylefen.ant.ui.widget.RankTitleView;
import com.sylefen.ant.ui.widget.RankingMonthView;
import com.sylefen.ant.ui.widget.RankingView;
import com.sylefen.ant.ui.widget.RankingWeekView;
import com.sylefen.ant.ui.widget.TrainColumView;
import com.sylefen.ant.ui.widget.TypesView;
import com.sylefen.ant.ui.widget.common.AdsViewPager;
import com.sylefen.ant.ui.widget.sharepreentity.IndexTaskText;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 主页的header
 */

public class HeaderIndex extends LinearLayout implements View.OnClickListener {

    /**
     * Context given to the constructor; the two-argument constructor assigns it again after
     * delegating.
     */
    private Context context;
    private ImageView imageMsg;
    private ImageView imageSign;
    private AdsViewPager adViewpager;
    /**
     * Cached adapter taken from noUserView; null until getIndexTaskAdapter is called.
     */
    private IndexTadk1Adapter mAdapter;
    private NestedScrollView nestedScrollView;
    /**
     * Second ad pager, shown only when setStatusAds gets status "1".
     */
    private AdsViewPager ad_status;

    private ChoicenessTitleView viewHealthCourseMore;
    private HealthCourceView healthCourceView;

    private ChoicenessTitleView viewselectedcolumn;
    private IndexFavorableClick indexClick;
    private RankTitleView rankTitle;
    private RankingView rankingView;
    private RankingWeekView rankingWeek;
    private RankingMonthView rankingMonth;
    private IndexNoUserView noUserView;
    private TrainColumView traincolum;
    private TypesView typesView;
    private ChoicenessTitleView view_index_ask_question;
    private ImageView image_index_ask_question;

    public HeaderIndex(@NonNull Context context) {
        this(context, null);
    }

    public HeaderIndex(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public HeaderIndex(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        init(context, attrs, defStyleAttr);
    }

    /**
     * attrs and defStyle are not read. The sign icon routes through this class's onClick, while
     * the other clicks use lambdas or anonymous listeners.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        inflate(context, R.layout.header_home, this);
        imageSign = (ImageView) findViewById(R.id.img_right);
        imageSign.setOnClickListener(this);

        this.image_index_ask_question = findViewById(R.id.image_index_ask_question);
        this.view_index_ask_question = findViewById(R.id.view_index_ask_question);

        noUserView = (IndexNoUserView) findViewById(R.id.no_user);

        nestedScrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);

        adViewpager = (AdsViewPager) findViewById(R.id.ad_viewpager);
        typesView = (TypesView) findViewById(R.id.types_view);

        ad_status = (AdsViewPager) findViewById(R.id.ad_status);

        viewselectedcolumn = (ChoicenessTitleView) findViewById(R.id.view_selected_column);
        traincolum = (TrainColumView) findViewById(R.id.train_colum);

        healthCourceView = findViewById(R.id.health_view);

        viewHealthCourseMore = (ChoicenessTitleView) findViewById(R.id.view_health_course_more);

        viewHealthCourseMore.setOnClickListener(v -> {
            ActivityUtils.startActivityWithBundle(getContext(),
                    NeedHotActivity.class,
                    new BundleBuilder().putString("type", "1").getBundle());

        });

        image_index_ask_question.setOnClickListener(v -> {
            ActivityUtils.startActivity(getContext(),
                    MyQuestionAndAnswerActivity.class);

        });

        viewselectedcolumn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(getContext(), TrainColumActivity.class);
            }
        });
    }

    /**
     * Returns the adapter of the task list the no-user view shows.
     */
    public IndexTadk1Adapter getIndexTaskAdapter() {
        // Fetched once and cached, so later calls return this same adapter object.
        if (mAdapter == null) {
            mAdapter = noUserView.getmAdapter();
        }
        return mAdapter;
    }

    public IndexNoUserView getNoUserView() {
        return noUserView;
    }

    public TypesView getTypesView() {
        return typesView;
    }

    /**
     * Returns only the cached adapter without fetching it, so it is null until getIndexTaskAdapter
     * has run.
     */
    public IndexTadk1Adapter getmAdapter() {
        return mAdapter != null ? mAdapter : null;
    }

    @Override
    public void onClick(View v) {
        // Only img_right gets this listener in init, so only the sign-in case acts; img_left does
        // nothing here.
        switch (v.getId()) {
            case R.id.img_left:
                break;
            case R.id.img_right:
                ActivityUtils.startActivity(getContext(), SignActivity.class);
                break;

            default:
                break;
        }
    }

    /**
     * status is not read; the list always goes to slot "1".
     */
    public void setAds(ArrayList<Ad> data, int status) {
        //广告位1
        adViewpager.setData(data, "1");
    }

    /**
     * Forwards the ads, together with the user status, to the health course section.
     */
    public void setAdsGood(ArrayList<Ad> arrayList, int userStatus) {
        healthCourceView.setAdsData(arrayList, userStatus);

    }

    /**
     * Stores the callback and hands it to the no-user view at once.
     */
    public void setCallBack(IndexFavorableClick callBack) {
        this.indexClick = callBack;
        noUserView.seCallBack(indexClick);
    }


    public void setCircles(ArrayList<IndexCircle> data) {

    }

    public void setIndexViewMsg(ArrayList<HealthCourses> healthCourses) {
        noUserView.setIndexData(healthCourses);
    }


    /**
     * Replaces the task list, and does nothing when no adapter is cached. The adapter is cleared
     * first. A null text or task list resets the day and object id to "0", "0" and leaves the list
     * empty. Otherwise the tasks are added, the text object is stored, and obj_id then day are
     * passed to updateDayAndObjId.
     */
    public void setMission(IndexTaskText indexTaskText) {
        if (mAdapter == null) {
            return;
        }
        mAdapter.clearData();
        if (indexTaskText == null || indexTaskText.task == null) {
            mAdapter.updateDayAndObjId("0", "0");
            mAdapter.clearData();
            return;
        }
        mAdapter.addData((ArrayList) indexTaskText.task);
        mAdapter.setIndexTaskText(indexTaskText);
        mAdapter.updateDayAndObjId(indexTaskText.obj_id, indexTaskText.day);
    }

    /**
     * Passes the uri and login flag to the no-user view's favorable entry; the call is skipped
     * when that view is null.
     */
    public void setNowTask(String uri, boolean isLoginSuccess) {
        if (noUserView == null) {
            return;
        }
        noUserView.setFavorableData(uri, isLoginSuccess);
    }

    /**
     * Status "2" shows the normal sign-in icon and any other status shows the clicked one;
     * data.status must be non-null.
     */
    public void setRight(CheckIn data) {
        imageSign.setImageDrawable(data.status.equals("2") ? getResources().getDrawable(R.drawable.ic_signin_gray_normal) : getResources().getDrawable(R.drawable.ic_signin_gray_click));
    }

    /**
     * Writes the text in bold on the right side of the ask-question title.
     */
    public void setRightText(String rankNumber) {
        TextView tvRight = view_index_ask_question.getRightTextView();
        tvRight.getPaint().setFakeBoldText(true);
        tvRight.setText(rankNumber);
    }

    public void setSelectyedColumn(List<SelectedColumnEntity> list) {

        // A null or empty list hides both the title and the column view; a non-empty list shows
        // them again.
        if (list != null && list.size() > 0) {
            viewselectedcolumn.setVisibility(VISIBLE);
            traincolum.setVisibility(VISIBLE);
            traincolum.setSelectedColumData(list);
        } else {
            viewselectedcolumn.setVisibility(GONE);
            traincolum.setVisibility(GONE);

        }
    }

    /**
     * Status "1" shows the pager and fills it under slot id "3"; any other status hides it without
     * changing its data.
     */
    public void setStatusAds(ArrayList<Ad> data, String status) {
        if (status.equals("1")) {
            ad_status.setVisibility(VISIBLE);
            ad_status.setData(data, "3");
        } else {
            ad_status.setVisibility(GONE);
        }

    }


}

package com.sylefen.ant.jobs;

import android.app.Activity;
import android.content.Intent;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import android.view.ViewGroup;

import com.sylefen.ant.ui.activity.AllDayTaskActivity;
import com.sylefen.ant.ui.activity.ArticleDetailActivity;
import com.sylefen.ant.ui.activity.NeedHotActivity;
import com.tellelia.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Home tab (jobs.md 3.3): the tab's header content and the Need精选 hot articles it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends Jobs {

    @Test
    public void homeTabShowsTheSelectedColumnsTheServerHolds() {
        Activity main = main();
        RunApp.openTab(main, 0);
        assertTrue(RunApp.texts(main).toString(), shows(main, "营养师的厨房"));
        assertTrue(shows(main, "减脂问答课"));
    }

    @Test
    public void needHotListsTheHotArticlesAndOpensOne() {
        Activity main = main();
        RunApp.openTab(main, 0);
        RunApp.click(main, R.id.view_health_course_more);
        Activity hot = next(NeedHotActivity.class);
        // The hot articles come first, the one hottest at the top.
        assertTrue(RunApp.texts(hot).toString(), shows(hot, "早餐怎么吃更健康"));
        assertFalse(RunApp.texts(hot).contains("每天喝多少水合适"));
        tap(hot, "早餐怎么吃更健康");
        assertTrue(shows(next(ArticleDetailActivity.class), "早餐怎么吃更健康"));
    }

    @Test
    public void aStartedPlanShowsTheDaysTasksAndOpensAllOfTheDay() {
        Activity main = main();
        RunApp.openTab(main, 0);
        // The seeded user started plan 1 yesterday: its bar shows day 2's tasks.
        ViewGroup plans = main.findViewById(R.id.linear_menu);
        assertTrue(RunApp.waitFor(() -> !com.sylefen.ant.ui.fragment.IndexFragment.dayId1.isEmpty()));
        plans.getChildAt(0).performClick();
        assertTrue(RunApp.texts(main).toString(), shows(main, "分享运动"));
        assertFalse(RunApp.texts(main).contains("分享早餐"));
        tapInRow(main, "分享运动", R.id.lay_share_all);
        assertTrue(shows(next(AllDayTaskActivity.class), "全天转发"));
    }

    @Test
    public void anotherSeededUserOpensTheMainScreenAndItsTabsWithoutANetError() {
        Intent intent = logIn("13800000002");
        for (String guide : new String[]{"isFirstLoadView", "isHightLoghtFind", "isHightLoghtCondition", "isHightLoghtMine"}) {
            PreferenceUtil.getInstance().putBooleanObject(guide, true);
        }
        Activity main = RunApp.open(intent);
        for (int tab = 0; tab < 4; tab++) {
            RunApp.openTab(main, tab);
        }
        assertTrue(RunApp.texts(main).toString(), shows(main, "13800000002"));
        assertFalse(ShadowToast.showedToast(main.getString(R.string.net_error)));
    }
}

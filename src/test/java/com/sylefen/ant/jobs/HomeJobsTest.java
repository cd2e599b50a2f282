package com.sylefen.ant.jobs;

import android.app.Activity;
import android.content.Intent;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylefen.ant.ui.activity.AllDayTaskActivity;
import com.sylefen.ant.ui.activity.ArticleDetailActivity;
import com.sylefen.ant.ui.activity.NeedHotActivity;
import com.sylefen.ant.ui.fragment.IndexFragment;
import com.tellelia.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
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
        RunApp.tap(plans.getChildAt(0));
        assertTrue(RunApp.texts(main).toString(), shows(main, "分享运动"));
        assertFalse(RunApp.texts(main).contains("分享早餐"));
        tapInRow(main, "分享运动", R.id.lay_share_all);
        assertTrue(shows(next(AllDayTaskActivity.class), "全天转发"));
    }

    @Test
    public void aPlanNotYetOpenedStartsWhenTappedThenShowsItsFirstDaysTasks() {
        Activity main = main();
        RunApp.openTab(main, 0);
        assertTrue(RunApp.waitFor(() -> !IndexFragment.dayId1.isEmpty()));
        ViewGroup plans = main.findViewById(R.id.linear_menu);
        // The seeded user has not opened plan 2: tapping it opens it on the server.
        RunApp.tap(plans.getChildAt(1));
        assertTrue(RunApp.waitFor(() -> server.Server.store().all("taskstart").stream()
                .anyMatch(s -> "1".equals(String.valueOf(s.get("user_id"))) && "2".equals(String.valueOf(s.get("obj_id"))))));
        try {
            assertTrue(RunApp.waitFor(() -> !IndexFragment.dayId2.isEmpty()));
            RunApp.tap(plans.getChildAt(1));
            assertTrue(RunApp.texts(main).toString(), shows(main, "分享晚安"));
            assertTrue(shows(main, "睡前拉伸"));
            assertFalse(RunApp.texts(main).contains("分享运动"));
        } finally {
            server.Server.store().all("taskstart").removeIf(s -> "2".equals(String.valueOf(s.get("obj_id"))));
        }
    }

    @Test
    public void eachOfTheDaysTasksShowsInItsOwnSectionAndTheListWrapsThem() {
        Activity main = main();
        RunApp.openTab(main, 0);
        assertTrue(RunApp.waitFor(() -> !IndexFragment.dayId1.isEmpty()));
        RunApp.tap(((ViewGroup) main.findViewById(R.id.linear_menu)).getChildAt(0));
        // Day 2: the share task, the meal check-in and the course check-in, each seen where the user scrolls to it.
        for (String shown : new String[]{"分享运动", "一键转发", "今日食谱", "早餐打卡", "全天课程", "课程打卡"}) {
            assertTrue(shown + " not seen in " + RunApp.texts(main), Scroll.toText(main, shown));
        }
        ViewGroup list = main.findViewById(R.id.header).findViewById(R.id.recycler_view);
        // A row shows its own kind only: no other section's placeholders.
        List<String> rowTexts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rowTexts.addAll(texts(list.getChildAt(i)));
        }
        assertEquals(Arrays.asList("分享运动", "08:00", "朋友圈模板：运动日记：要点速览", "一键转发", "全天转发",
                "今日食谱", "12:00", "燕麦粥", "糙米饭", "早餐打卡", "全天饮食", "全天课程", "20:00", "课程打卡", "全天课程"), rowTexts);
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            rows += list.getChildAt(i).getHeight();
        }
        assertEquals(3, list.getChildCount());
        assertEquals(rows, list.getHeight());
        // All of the day's shares: the rows of the meal and the course stay folded.
        tap(main, "全天转发");
        Activity all = next(AllDayTaskActivity.class);
        assertTrue(Scroll.toText(all, "分享运动"));
        assertEquals(Arrays.asList("分享运动", "08:00", "朋友圈模板：运动日记：要点速览", "一键转发"),
                texts(all.findViewById(R.id.iRecyclerView)));
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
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
            // With the guides done, no guide overlay or view shown only on a condition shows its layout text.
            List<String> shown = RunApp.texts(main);
            for (String placeholder : new String[]{"zhuanfa", "sub title", "index asknumber", "position"}) {
                assertFalse("tab " + tab + " shows " + shown, shown.stream().anyMatch(t -> t.startsWith(placeholder)));
            }
            // Section titles, counts and post rows show what the code puts in them, not their ids.
            for (String id : new String[]{"title", "title b", "menu one", "count", "see more item", "time new", "like count"}) {
                assertFalse("tab " + tab + " shows " + shown, shown.contains(id));
            }
        }
        assertTrue(RunApp.texts(main).toString(), shows(main, "13800000002"));
        assertFalse(ShadowToast.showedToast(main.getString(R.string.net_error)));
    }

    @Test
    public void aNewUsersHomeGuideWalksThroughItsHintsOneByOneThenGoesAway() {
        Intent intent = logIn();
        // A first run, as after the settings screen's new hand guide: the home guide not yet done.
        PreferenceUtil.getInstance().putBooleanObject("isFirstLoadView", false);
        Activity main = RunApp.open(intent);
        RunApp.openTab(main, 0);
        int[] hints = {R.string.guide_messages, R.string.guide_sign_in, R.string.guide_source_material,
                R.string.guide_question_answer, R.string.guide_business_management, R.string.guide_course};
        for (int i = 0; i < hints.length; i++) {
            String hint = main.getString(hints[i]);
            List<String> shown = RunApp.texts(main);
            // One hint at a time: the others wait for their turn.
            for (int other = 0; other < hints.length; other++) {
                assertEquals(shown.toString(), other == i, shown.contains(main.getString(hints[other])));
            }
            tap(main, hint);
        }
        assertTrue(RunApp.waitFor(() -> !RunApp.texts(main).contains(main.getString(R.string.guide_messages))));
        assertTrue(PreferenceUtil.getInstance().getBooleanOrFalse("isFirstLoadView"));
    }
}

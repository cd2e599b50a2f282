/*
 * Robolectric tests of the points, points history, membership, privilege rewards, ranking and
 * sign-in screens, all for the logged-in seeded user. Before each test, logIn() runs and every
 * open screen is closed, so each test starts from the screen it opens with open() or from main().
 * Checks match texts on screen against seeded data: 120 points for this user, and the ranking's
 * 800, 300 and 120. tapTitleRight() is the common way to reach a screen's second page.
 */
package com.sylefen.ant.jobs;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.View;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.MineIntegralActivity;
import com.sylefen.ant.ui.activity.MyMemberActivity;
import com.sylefen.ant.ui.activity.PrivilegeRewardActivity;
import com.sylefen.ant.ui.activity.RankingActivity;
import com.sylefen.ant.ui.activity.RecordHistoryActivity;
import com.sylefen.ant.ui.activity.SignActivity;
import com.tellelia.widget.TitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Points, ranking and membership (jobs.md 3.4), as the seeded user 小蚂蚁 (120 points, level 2). */
@RunWith(RobolectricTestRunner.class)
public class SignJobsTest extends Jobs {

    @Before
    public void logInFirst() {
        // Closing everything after logIn() keeps screens opened by earlier steps from staying in
        // the way of next().
        logIn();
        RunApp.closeAll();
    }

    /**
     * Idles after the tap so the screen it starts can be found with next().
     */
    private static void tapTitleRight(Activity screen) {
        RunApp.tap(((TitleBar) screen.findViewById(R.id.title_bar)).getTvRight());
        RunApp.idle();
    }

    @Test
    public void myPointsShowsTheDayWeekAndMonthTabsWithTheRecords() {
        // Opened with no extras; the screen loads its records from the server.
        Activity points = open(MineIntegralActivity.class, null);
        assertTrue(RunApp.texts(points).toString(), shows(points, "每日签到"));
    }

    @Test
    public void pointsHistoryShowsThePurchases() {
        Activity points = open(MineIntegralActivity.class, null);
        tapTitleRight(points);
        Activity history = next(RecordHistoryActivity.class);
        assertTrue(RunApp.texts(history).toString(), shows(history, "发布动态"));
    }

    @Test
    public void membershipShowsTheGradeAndExperience() {
        Activity member = open(MyMemberActivity.class, null);
        // 120 is the seeded user's points, shown on the membership screen.
        assertTrue(RunApp.texts(member).toString(), shows(member, "120"));
    }

    @Test
    public void privilegeRewardsShowTheRewardOfEachLevel() {
        Activity member = open(MyMemberActivity.class, null);
        tapTitleRight(member);
        Activity rewards = next(PrivilegeRewardActivity.class);
        assertTrue(RunApp.texts(rewards).toString(), shows(rewards, "白银礼包"));
    }

    @Test
    public void rankingShowsTheUsersByPoints() {
        Activity ranking = open(RankingActivity.class, null);
        assertTrue(RunApp.texts(ranking).toString(), shows(ranking, "营养师李老师"));
        View tabs = ranking.findViewById(R.id.rank_title);
        // Each of the three tabs has to give the same order, so the assertions run once per tab.
        for (int tab : new int[]{R.id.linear_one, R.id.linear_two, R.id.linear_three}) {
            RunApp.tap(tabs.findViewById(tab));
            RunApp.idle();
            // the seeded users hold 800, 300 and 120 points
            List<String> shown = RunApp.texts(ranking);
            int first = shown.indexOf("营养师李老师");
            // If any of the three names is missing, indexOf returns -1 and one of the comparisons
            // fails.
            assertTrue(shown.toString(), first >= 0 && first < shown.indexOf("健康达人") && shown.indexOf("健康达人") < shown.indexOf("小蚂蚁"));
            // The text right after the leader's name is its points: 800, the highest seeded value.
            assertEquals("800", shown.get(first + 1));
        }
    }

    @Test
    public void theHeadersSignButtonOpensTheSevenDayStrip() {
        Activity main = main();
        RunApp.openTab(main, 0);
        // The sign button is the img_right of the home tab's header.
        RunApp.tap(main.findViewById(R.id.header).findViewById(R.id.img_right));
        RunApp.idle();
        Activity sign = next(SignActivity.class);
        // The strip opens with today in its middle.
        ViewGroup strip = sign.findViewById(R.id.recycler_view);
        // left + right - width equals twice the distance between a child's centre and the strip's
        // centre. With width 1000, a child spanning 400 to 600 scores 0, the middle one.
        View middle = strip.getChildAt(0);
        for (int i = 1; i < strip.getChildCount(); i++) {
            View day = strip.getChildAt(i);
            if (Math.abs(day.getLeft() + day.getRight() - strip.getWidth()) < Math.abs(middle.getLeft() + middle.getRight() - strip.getWidth())) {
                middle = day;
            }
        }
        assertTrue(OrphanJobsTest.texts(middle), OrphanJobsTest.texts(middle).contains("今天"));
        // Scroll.toText has to reach the today text as well, not only find it in the middle child.
        assertTrue(RunApp.texts(sign).toString(), Scroll.toText(sign, "今天"));
        // The days stand in one row.
        ViewGroup days = sign.findViewById(R.id.recycler_view);
        // At least two days must be laid out, otherwise the row check below would pass without
        // comparing anything.
        assertTrue(days.getChildCount() > 1);
        for (int i = 1; i < days.getChildCount(); i++) {
            assertEquals(days.getChildAt(0).getTop(), days.getChildAt(i).getTop());
            // Equal tops and left edges that grow from one child to the next mean the days sit in
            // one horizontal row.
            assertTrue(days.getChildAt(i - 1).getLeft() < days.getChildAt(i).getLeft());
        }
    }
}

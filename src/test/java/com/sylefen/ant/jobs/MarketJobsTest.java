/*
 * Tests the marketing department screen and the consultation flows it starts: my consultations,
 * one consultation's detail with its agree button, and a new consultation. Each test logs in as
 * the seeded user and opens its screen with the extras its starter passes. The checks read both
 * the screen's texts and the records the backend keeps, through QaJobsTest.stored and
 * QaJobsTest.last. The backend and its store are shared by all tests of the class, so a test that
 * trims a table restores it in finally.
 */
package com.sylefen.ant.jobs;

import android.app.Activity;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.MarketingDepartmentActivity;
import com.sylefen.ant.ui.activity.MyAdviceActivity;
import com.sylefen.ant.ui.activity.MyAdviceDetailActivity;
import com.sylefen.ant.ui.activity.MyQuestionCommitActivity;
import com.sylefen.ant.ui.activity.SubmitConsultationResultsActivity;
import com.tellelia.utils.BundleBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Marketing department: consultations and market reports (jobs.md 3.15). */
@RunWith(RobolectricTestRunner.class)
public class MarketJobsTest extends Jobs {

    @Test
    public void marketingDepartmentShowsNoticesConsultClassesAndCourses() {
        logIn();
        Activity market = open(MarketingDepartmentActivity.class, null);
        assertTrue(RunApp.texts(market).toString(), shows(market, "关于需求"));
        // Unlike shows, contains neither waits nor matches part of a text: it needs a text exactly
        // equal to 建议, and it relies on the shows above having waited for the page to load.
        assertTrue(RunApp.texts(market).contains("建议"));
        assertTrue(RunApp.texts(market).toString(), shows(market, "市场部通知：六月培训安排"));
        assertTrue(RunApp.texts(market).toString(), shows(market, "市场部课程：客户回访技巧"));
    }

    @Test
    public void consultationListShowsMyConsultations() {
        logIn();
        Activity market = open(MarketingDepartmentActivity.class, null);
        // The button starts MyAdviceActivity; next opens it and fails if no screen or another
        // screen starts.
        RunApp.click(market, R.id.tv_my_consulting);
        Activity list = next(MyAdviceActivity.class);
        assertTrue(RunApp.texts(list).toString(), shows(list, "这款产品适合老人吗？"));
        assertTrue(RunApp.texts(list).contains("待回复"));
    }

    @Test
    public void consultationDetailShowsTheAnswerAndAgreeing() {
        logIn();
        Activity detail = open(MyAdviceDetailActivity.class,
                new BundleBuilder().putString("quiz_id", "353").putInt("position", 0).getBundle());
        // The answer may sit below the first screenful, so the detail is scrolled to it before
        // shows checks it is visible.
        assertTrue(RunApp.texts(detail).toString(), Scroll.toText(detail, "累计进货满一万即可申请。"));
        assertTrue(RunApp.texts(detail).toString(), shows(detail, "累计进货满一万即可申请。"));
        RunApp.click(detail, R.id.rect_agree);
        // The agree request is answered before the screen finishes, so the stored status is read
        // only after that wait.
        assertTrue(RunApp.waitFor(detail::isFinishing));
        assertEquals("3", QaJobsTest.stored("advice", "quiz_id", "353").get("status"));
    }

    @Test
    public void aMarketWithThreeConsultClassesShowsThemAndTheirForm() {
        List<Map<String, Object>> classes = Server.store().all("shichangcat");
        // The entries after the first three are copied into a new list, because subList is a view
        // backed by classes and would change under removeAll.
        List<Map<String, Object>> others = new ArrayList<>(classes.subList(3, classes.size()));
        classes.removeAll(others);
        try {
            logIn();
            Activity market = open(MarketingDepartmentActivity.class, null);
            assertTrue(RunApp.texts(market).toString(), shows(market, "保证金"));
            // With only three classes left, the third tile starts the question form with quiz_id
            // 3.
            RunApp.click(market, R.id.pic_three);
            Activity commit = next(MyQuestionCommitActivity.class);
            assertEquals("3", commit.getIntent().getStringExtra("quiz_id"));
        } finally {
            // The removed entries were the list's tail, so appending them back restores the
            // original order for later tests.
            classes.addAll(others);
        }
    }

    @Test
    public void submitAConsultationShowsTheResult() {
        logIn();
        Activity market = open(MarketingDepartmentActivity.class, null);
        assertTrue(shows(market, "关于产品"));
        // The fourth class tile opens the form whose submission is saved with cat_id 4 and shown
        // as 关于产品.
        RunApp.click(market, R.id.pic_four);
        Activity commit = next(MyQuestionCommitActivity.class);
        QaJobsTest.type(commit, R.id.edit_content, "产品可以和牛奶一起冲吗？");
        RunApp.click(commit, R.id.rect_commit);
        Activity result = next(SubmitConsultationResultsActivity.class);
        // The most recently stored advice record, which is the one this submission just created.
        Map<String, Object> advice = QaJobsTest.last("advice");
        assertEquals("产品可以和牛奶一起冲吗？", advice.get("question"));
        assertEquals("4", advice.get("cat_id"));
        assertTrue(RunApp.texts(result).toString(), RunApp.texts(result).contains("产品可以和牛奶一起冲吗？"));
        assertTrue(RunApp.texts(result).contains("关于产品"));
    }
}

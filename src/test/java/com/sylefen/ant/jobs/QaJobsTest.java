/*
 * Drives the question-and-answer screens under Robolectric and checks both what they show and what
 * lands in the server's store. Each test logs in or opens the main screen, then opens a screen
 * with a bundle of extras. It acts through clicks, taps and typed text, then asserts on screen
 * texts or on records read back with stored and last. The store is shared state, so the two tests
 * that alter seeded records put them back before they end.
 */
package com.sylefen.ant.jobs;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.MineQuestionDetailsActivity;
import com.sylefen.ant.ui.activity.MineRespondActivity;
import com.sylefen.ant.ui.activity.MyQuestionAndAnswerActivity;
import com.sylefen.ant.ui.activity.MyQuestionAskActivity;
import com.sylefen.ant.ui.activity.MyQuestionCommitActivity;
import com.sylefen.ant.ui.activity.MyQuestionDetialsActivity;
import com.sylefen.ant.ui.activity.QuestionAndAnswerContentActivity;
import com.sylefen.ant.ui.activity.QuestionClassesActivity;
import com.sylefen.ant.ui.activity.QuestionSearchActivity;
import com.sylefen.ant.ui.activity.QuestionSearchResultActivity;
import com.sylefen.ant.ui.activity.QuestionClassesActivity;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Q&A: browse, ask, answer, search, my questions and answers (jobs.md 3.14). */
@RunWith(RobolectricTestRunner.class)
public class QaJobsTest extends Jobs {

    /**
     * Looks up the screen's title bar by id, so tests can tap its right-hand text or image.
     */
    static TitleBar titleBar(Activity screen) {
        return screen.findViewById(R.id.title_bar);
    }

    /**
     * Sets the field's text directly rather than sending key events, then runs RunApp.idle before
     * the test goes on.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        RunApp.idle();
    }

    /** The stored record of a kind whose field holds the value. */
    static Map<String, Object> stored(String kind, String field, String value) {
        // Scans every record of the kind in store order and returns the first match. The field
        // goes through String.valueOf, so a number stored as 303 matches the text "303", and a
        // missing field compares as "null".
        for (Map<String, Object> rec : Server.store().all(kind)) {
            if (value.equals(String.valueOf(rec.get(field)))) {
                return rec;
            }
        }
        // With no match this throws instead of returning null, so the calling test fails with a
        // message naming the kind, field and value.
        throw new AssertionError("no " + kind + " with " + field + " " + value);
    }

    /**
     * Takes the record at the end of the kind's list, so it relies on new records being appended.
     * On an empty list, get(-1) throws IndexOutOfBoundsException.
     */
    static Map<String, Object> last(String kind) {
        java.util.List<Map<String, Object>> all = Server.store().all(kind);
        return all.get(all.size() - 1);
    }

    @Test
    public void qaHomeListsTheQuestions() {
        logIn();
        Activity home = open(MyQuestionAndAnswerActivity.class, null);
        // Scrolls until the question is drawn inside the window, because a row far down is not
        // laid out until reached. The screen texts serve as the failure message.
        assertTrue(RunApp.texts(home).toString(), Scroll.toText(home, "晚上吃水果会胖吗？"));
        assertTrue(RunApp.texts(home).toString(), shows(home, "晚上吃水果会胖吗？"));
    }

    @Test
    public void askAQuestionStoresItUnderTheDefaultClass() {
        logIn();
        Activity home = open(MyQuestionAndAnswerActivity.class, null);
        // On the home screen, exit_view opens the ask screen, and next then expects that screen.
        RunApp.click(home, R.id.exit_view);
        Activity ask = next(MyQuestionAskActivity.class);
        type(ask, R.id.edit_content, "喝咖啡会影响睡眠吗？");
        // The title bar's right-hand text submits. The screen finishes only after the save, so
        // waitFor polls isFinishing instead of checking at once.
        RunApp.tap(titleBar(ask).getTvRight());
        assertTrue(RunApp.waitFor(ask::isFinishing));
        Map<String, Object> quiz = last("quiz");
        assertEquals("喝咖啡会影响睡眠吗？", quiz.get("question"));
        // No class was chosen, so the record must carry the class id "9" and the logged-in user's
        // id "1".
        assertEquals("9", quiz.get("cat_id"));
        assertEquals("1", quiz.get("user_id"));
    }

    @Test
    public void questionDetailShowsItsAnswers() {
        logIn();
        // The detail screen takes the question id, the "listitem" type and the asker's user id as
        // string extras.
        Activity detail = open(MyQuestionDetialsActivity.class, new BundleBuilder()
                .putString("quiz_id", "301").putString("type", "listitem").putString("user_id", "1").getBundle());
        assertTrue(RunApp.texts(detail).toString(), shows(detail, "晚上吃水果会胖吗？"));
        assertTrue(RunApp.texts(detail).toString(), Scroll.toText(detail, "适量吃问题不大，注意总热量。"));
    }

    @Test
    public void writeAnAnswerFromTheQuestionDetail() {
        logIn();
        Activity detail = open(MyQuestionDetialsActivity.class, new BundleBuilder()
                .putString("quiz_id", "302").putString("type", "listitem").putString("user_id", "2").getBundle());
        // rect_commit on the detail opens the answer screen, and the same id on the answer screen
        // submits the answer.
        RunApp.click(detail, R.id.rect_commit);
        Activity commit = next(MyQuestionCommitActivity.class);
        type(commit, R.id.edit_content, "快走也很适合膝盖不好的人。");
        RunApp.click(commit, R.id.rect_commit);
        assertTrue(RunApp.waitFor(commit::isFinishing));
        Map<String, Object> answer = last("answer");
        assertEquals("302", answer.get("quiz_id"));
        assertEquals("快走也很适合膝盖不好的人。", answer.get("answer"));
        // Once the answer screen has finished, the detail it returns to must already list the new
        // answer.
        assertTrue(RunApp.texts(detail).toString(), shows(detail, "快走也很适合膝盖不好的人。"));
    }

    @Test
    public void searchQuestionsByKeyword() {
        logIn();
        Activity home = open(MyQuestionAndAnswerActivity.class, null);
        RunApp.tap(titleBar(home).getImgRight());
        Activity search = next(QuestionSearchActivity.class);
        type(search, R.id.edt_search, "代餐");
        RunApp.click(search, R.id.tv_search);
        Activity results = next(QuestionSearchResultActivity.class);
        assertTrue(RunApp.texts(results).toString(), shows(results, "代餐粉能长期吃吗？"));
        // The other seeded question lacks the keyword, so it must be absent from the results.
        assertTrue(!RunApp.texts(results).contains("晚上吃水果会胖吗？"));
    }

    @Test
    public void deleteMyQuestionFromItsDetail() {
        // The main screen loads the user, whose id tells the detail that the question is the user's own.
        main();
        RunApp.settle();
        // The record and its index are kept before deleting, so the very same map can be put back
        // where it was.
        Map<String, Object> quiz = stored("quiz", "quiz_id", "303");
        int at = Server.store().all("quiz").indexOf(quiz);
        Activity detail = open(MyQuestionDetialsActivity.class, new BundleBuilder()
                .putString("quiz_id", "303").putString("type", "listitem").putString("user_id", "1").getBundle());
        assertTrue(RunApp.texts(detail).toString(), shows(detail, "代餐粉能长期吃吗？"));
        RunApp.click(detail, R.id.image_delete);
        // Delete asks first: the latest dialog Robolectric recorded is that confirmation, and its
        // positive button confirms it.
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        RunApp.tap(confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue(RunApp.waitFor(detail::isFinishing));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // List.contains compares maps with equals, so any record equal to the seeded one left in
        // the store fails this.
        assertTrue(!Server.store().all("quiz").contains(quiz));
        // Restores the deleted record at its old index, so the other tests find the seeded
        // questions in their usual order.
        Server.store().all("quiz").add(at, quiz);
    }

    @Test
    public void askerSetsAnAnswerHot() {
        // The main screen loads the user, whose id tells the detail that the question is the user's own.
        main();
        RunApp.settle();
        Activity detail = open(MyQuestionDetialsActivity.class, new BundleBuilder()
                .putString("quiz_id", "301").putString("type", "listitem").putString("user_id", "1").getBundle());
        // Taps the set-hot control inside the row that shows this answer's text.
        Jobs.tapInRow(detail, "我每天晚上吃一个苹果。", R.id.tv_set_good);
        // The flag is stored as the string "1". waitFor polls because the request completes after
        // the tap returns.
        assertTrue(RunApp.waitFor(() -> "1".equals(stored("answer", "answer_id", "402").get("is_hot"))));
        assertTrue(RunApp.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast())));
        // Puts the seeded flag back to "0" for the other tests.
        stored("answer", "answer_id", "402").put("is_hot", "0");
    }

    @Test
    public void myQuestionsAndMyAnswersTabs() {
        // Logs in with a second account, whose own questions and answers fill the two tabs.
        logIn("13800000002");
        Activity respond = open(MineRespondActivity.class, null);
        ViewPager pager = respond.findViewById(R.id.view_pager);
        RunApp.settle();
        // A row of my questions shows the question, its class and answer count (302 has one answer).
        String questions = OrphanJobsTest.texts(((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView());
        assertTrue(questions, questions.contains("膝盖不好适合什么运动？|") && questions.contains("#运动#") && questions.contains("1回答 >"));
        assertFalse(questions, questions.contains("answer da"));
        // A row of my answers shows what the user wrote and the question it answers.
        ((TabLayout) respond.findViewById(R.id.tab_layout)).getTabAt(1).select();
        String answers = OrphanJobsTest.texts(((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView());
        assertTrue(answers, answers.contains("我每天晚上吃一个苹果。|") && answers.contains("晚上吃水果会胖吗？|"));
    }

    @Test
    public void aCategoryFoundByNameListsOnlyItsQuestions() {
        logIn();
        // As the Q&A search header opens the category results for the typed name.
        Activity classes = open(QuestionClassesActivity.class, new BundleBuilder().putString("key", "营养").getBundle());
        tap(classes, "营养");
        Activity questions = next(QuestionAndAnswerContentActivity.class);
        assertTrue(RunApp.texts(questions).toString(), shows(questions, "一天吃几个鸡蛋？"));
        assertTrue(shows(questions, "水果能代替蔬菜吗？"));
        // A question from another class must not be listed.
        assertFalse(RunApp.texts(questions).toString(), RunApp.texts(questions).toString().contains("饭后多久运动？"));
    }

    @Test
    public void myQuestionDetailShowsItsAnswers() {
        logIn();
        Activity detail = open(MineQuestionDetailsActivity.class, new BundleBuilder()
                .putString("quiz_id", "301").putString("user", "user").putString("type", "quiz").getBundle());
        assertTrue(RunApp.texts(detail).toString(), shows(detail, "我每天晚上吃一个苹果。"));
    }

    @Test
    public void searchTheCategoriesFromTheCategoriesScreen() {
        // Opens the categories screen from a route string built on OrphanJobsTest.ACT, without
        // logging in first.
        Activity classes = OrphanJobsTest.route(OrphanJobsTest.ACT + "QuestionAndAnswerActivity");
        type(classes, R.id.edit_search, "运动");
        RunApp.click(classes, R.id.tv_search);
        Activity found = next(QuestionClassesActivity.class);
        assertTrue(RunApp.texts(found).toString(), shows(found, "运动"));
        // The other category's name does not match the keyword, so it must be absent.
        assertTrue(!RunApp.texts(found).contains("营养"));
    }
}

/*
 * Exercises the column and lesson screens against Server.store(), either as seeded user 1 or,
 * through logIn with 13800000003, as the column's author. Screens open with open, next or
 * Robolectric controllers. Results flow back either through receiveResult or by calling the
 * protected onActivityResult through reflection. Column 601 and lessons 602, 603 and 606 live in
 * the shared store, so several cases restore the fields they changed before ending. The timing
 * cases hold replies back with a lock on Store.class, start EditSpeceService by hand, or advance
 * the main looper's clock to finish audio preparation.
 */
package com.sylefen.ant.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.AddColumnActivity;
import com.sylefen.ant.ui.activity.ArticleAndCommentDetialActivity;
import com.sylefen.ant.ui.activity.ColumnEditDataActivity;
import com.sylefen.ant.ui.activity.ColumnManagementActivity;
import com.sylefen.ant.ui.activity.HyperLinkActivity;
import com.sylefen.ant.ui.activity.MineSubActivity;
import com.sylefen.ant.ui.activity.RichTextActivity;
import com.sylefen.ant.ui.activity.TrainColumActivity;
import com.sylefen.ant.ui.activity.TrainColumMoresActivity;
import com.sylefen.ant.ui.widget.utils.ImageSelectorNewUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ImagePicker;
import com.tellelia.widget.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.Server;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Columns and lessons (jobs.md 3.12), as the seeded user 1 who subscribed to column 601. */
@RunWith(RobolectricTestRunner.class)
public class ColumnJobsTest extends Jobs {

    @Test
    public void columnsListShowsTheColumns() {
        logIn();
        // No extras are given, and the list is checked only by two seeded column titles.
        Activity columns = open(TrainColumActivity.class, null);
        assertTrue(RunApp.texts(columns).toString(), shows(columns, "营养师的厨房"));
        assertTrue(shows(columns, "减脂问答课"));
    }

    @Test
    public void columnDetailListsItsLessons() {
        logIn();
        // column_id selects the column whose lessons are listed, and title is handed in alongside
        // it.
        Activity column = open(TrainColumMoresActivity.class, new BundleBuilder().putString("column_id", "601").putString("title", "营养师的厨房").getBundle());
        // the lessons follow the column's header: a swipe up brings the first one into the window
        assertTrue(RunApp.texts(column).toString(), Scroll.toText(column, "低油烹饪技巧"));
    }

    @Test
    public void aCommentOnALessonShowsInItsCommentList() {
        logIn();
        Activity column = open(TrainColumMoresActivity.class, new BundleBuilder().putString("column_id", "601").putString("title", "营养师的厨房").getBundle());
        assertTrue(RunApp.texts(column).toString(), Scroll.toText(column, "低油烹饪技巧"));
        tap(column, "低油烹饪技巧");
        Activity lesson = next(ArticleAndCommentDetialActivity.class);
        // settle lets the lesson and its comments load before the comment bar is used. tv_comment
        // opens the input, edit_content takes the text, and tv_send posts it.
        RunApp.settle();
        RunApp.click(lesson, R.id.tv_comment);
        ((EditText) lesson.findViewById(R.id.edit_content)).setText("火候讲得很清楚");
        RunApp.click(lesson, R.id.tv_send);
        assertTrue(RunApp.texts(lesson).toString(), Scroll.toText(lesson, "火候讲得很清楚"));
        // A finger on the comment reaches it (nothing covers the list): the reply box names its author.
        ArrayList<View> found = new ArrayList<>();
        lesson.getWindow().getDecorView().findViewsWithText(found, "火候讲得很清楚", View.FIND_VIEWS_WITH_TEXT);
        // getLocationInWindow gives the view's top-left corner in window coordinates. Adding 5
        // pixels puts the touch inside the view: a view at (0, 840) is pressed and released at (5,
        // 845).
        int[] at = new int[2];
        found.get(0).getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The events go through the activity and so down the whole window, which means a view
            // lying on top would take them instead. A down followed by an up at the same point
            // makes a click.
            lesson.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 5, at[1] + 5, 0));
        }
        RunApp.idle();
        assertEquals("回复：小蚂蚁", ((EditText) lesson.findViewById(R.id.edit_content)).getHint().toString());
        // Lesson 603 is the lesson tapped in the column. Its lesson_id is stored as a string, so
        // it is compared with "603".
        assertTrue(Server.store().all("comment").stream().anyMatch(c -> "603".equals(c.get("lesson_id")) && "火候讲得很清楚".equals(c.get("comment"))));
        // The reply goes out; a plain comment after it, sent with the keyboard's send key, answers no one.
        ((EditText) lesson.findViewById(R.id.edit_content)).setText("谢谢");
        RunApp.click(lesson, R.id.tv_send);
        // The reply is matched on its text and on f_user_name naming the replied-to author, so a
        // reply saved as a plain comment would keep this poll from succeeding.
        assertTrue(RunApp.waitFor(() -> Server.store().all("comment").stream().anyMatch(c -> "谢谢".equals(c.get("comment")) && "小蚂蚁".equals(c.get("f_user_name")))));
        RunApp.click(lesson, R.id.tv_comment);
        EditText box = lesson.findViewById(R.id.edit_content);
        box.setText("下次讲讲蒸菜");
        // onEditorAction with IME_ACTION_SEND follows the keyboard's send key path instead of
        // tv_send.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        RunApp.idle();
        // An empty f_user_name on this comment shows that the earlier reply target no longer
        // applies.
        assertTrue(RunApp.waitFor(() -> Server.store().all("comment").stream().anyMatch(c -> "下次讲讲蒸菜".equals(c.get("comment")) && "".equals(c.get("f_user_name")))));
    }

    /** A like whose answer lands after the user went back from the lesson: the like counts and the app stays up. */
    @Test
    public void goingBackRightAfterLikingALessonKeepsTheLike() {
        logIn();
        Activity column = open(TrainColumMoresActivity.class, new BundleBuilder().putString("column_id", "601").putString("title", "营养师的厨房").getBundle());
        assertTrue(RunApp.texts(column).toString(), Scroll.toText(column, "低油烹饪技巧"));
        tap(column, "低油烹饪技巧");
        Intent[] started = new Intent[1];
        // The started intent is taken from the application's shadow and kept in a one-slot array,
        // because a lambda can only assign to an element of an effectively final variable.
        assertTrue(RunApp.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        // opened here, not by next(): the test ends the screen itself when the user leaves it
        ActivityController<ArticleAndCommentDetialActivity> lesson = Robolectric.buildActivity(ArticleAndCommentDetialActivity.class, started[0]).setup();
        RunApp.settle();
        // The like count before the tap. The final poll only needs the count to differ from it.
        Object before = lessonLikes("603");
        // the stand-in holds its answers until the screen is gone, as a slow network would
        synchronized (Store.class) {
            // The like tap, the back press and the destroy all happen while Store.class is held,
            // so the like's answer arrives only after the screen is gone.
            RunApp.tap(lesson.get().findViewById(R.id.article_bottom_view).findViewById(R.id.image_like));
            RunApp.click(lesson.get(), R.id.img_back);
            assertTrue(lesson.get().isFinishing());
            // The controller drives the rest of the lifecycle, because the finishing activity is
            // not destroyed here on its own.
            lesson.pause().stop().destroy();
        }
        // Both sides go through String.valueOf, so a missing count or a number stored in another
        // type still compares. The settle that follows lets any late callback to the destroyed
        // screen run inside the test.
        assertTrue(RunApp.waitFor(() -> !String.valueOf(before).equals(String.valueOf(lessonLikes("603")))));
        RunApp.settle();
    }

    private static Object lessonLikes(String id) {
        // Returns likes from the first stored lesson with that id. findFirst().get() throws
        // NoSuchElementException when no lesson has the id.
        return Server.store().all("lesson").stream().filter(l -> id.equals(l.get("lesson_id"))).findFirst().get().get("likes");
    }

    @Test
    public void mySubscribedColumns() {
        logIn();
        Activity subs = open(MineSubActivity.class, null);
        assertTrue(RunApp.texts(subs).toString(), shows(subs, "营养师的厨房"));
    }

    private static boolean columnHas(String id, String key, String value) {
        // column_id goes through String.valueOf so that a numeric id still matches "601", while
        // the field must equal the given string exactly. Any one matching column is enough.
        return Server.store().all("column").stream().anyMatch(c -> id.equals(String.valueOf(c.get("column_id"))) && value.equals(c.get(key)));
    }

    /** The author's column management, then its edit icon: the column's editor. */
    private static Activity columnEditor() {
        // Logs in as 13800000003, the account that manages column 601.
        logIn("13800000003");
        Activity manage = open(ColumnManagementActivity.class, null);
        RunApp.settle();
        // settle has let the management list load first. The title bar's right image then opens
        // the column editor.
        RunApp.tap(((TitleBar) manage.findViewById(R.id.title_bar)).getImgRight());
        return next(ColumnEditDataActivity.class);
    }

    @Test
    public void authorEditsTheColumnsDescription() {
        Activity edit = columnEditor();
        assertTrue(RunApp.texts(edit).toString(), shows(edit, "营养师的厨房专栏简介"));
        ((EditText) edit.findViewById(R.id.tv_content_count)).setText("每周更新的家常健康菜");
        RunApp.tap(((TitleBar) edit.findViewById(R.id.title_bar)).getTvRight());
        assertTrue(RunApp.waitFor(() -> columnHas("601", "desc", "每周更新的家常健康菜")));
        // The name is checked as unchanged, so saving the description must keep the column's other
        // fields.
        assertTrue(columnHas("601", "name", "营养师的厨房"));
    }

    @Test
    public void authorRenamesTheColumnAndSetsItsPrice() {
        Activity main = RunApp.open(logIn("13800000003"));
        // Tab index 3 holds arrow_mine_zhuanlan, which is waited for because the tab's content is
        // shown only after switching.
        RunApp.openTab(main, 3);
        assertTrue(RunApp.waitFor(() -> main.findViewById(R.id.arrow_mine_zhuanlan).isShown()));
        RunApp.click(main, R.id.arrow_mine_zhuanlan);
        Activity manage = next(ColumnManagementActivity.class);
        RunApp.settle();
        RunApp.tap(((TitleBar) manage.findViewById(R.id.title_bar)).getImgRight());
        Activity edit = next(ColumnEditDataActivity.class);
        // Before any edit, the editor shows the seeded price 0.00 with its unit.
        assertTrue(RunApp.texts(edit).toString(), shows(edit, "0.00粮票"));
        // Each row pairs the value the editor shows with its replacement: tapping 营养师的厨房 edits the
        // name to 素食小厨房, and tapping 0.00 sets the price to 99.
        String[][] rows = {{"营养师的厨房", "素食小厨房"}, {"0.00", "99"}};
        for (String[] row : rows) {
            tap(edit, row[0]);
            Activity field = next(HyperLinkActivity.class);
            EditText input = field.findViewById(R.id.tv_modify);
            // The field screen is expected in its single-line mode, with tv_modify shown and the
            // ed_adress input hidden.
            assertTrue(input.isShown() && !field.findViewById(R.id.ed_adress).isShown());
            assertEquals(row[0], input.getText().toString());
            input.setText(row[1]);
            RunApp.click(field, R.id.rect_modify);
            // The modify button sets the result and closes the screen, which hands it to the editor.
            assertTrue(field.isFinishing());
            // No result is delivered between these activities on its own, so the finished field's
            // result code and intent are handed to the editor under a HyperLinkActivity intent.
            shadowOf(edit).receiveResult(new Intent(edit, HyperLinkActivity.class), shadowOf(field).getResultCode(), shadowOf(field).getResultIntent());
            assertTrue(RunApp.texts(edit).toString(), shows(edit, row[1]));
        }
        RunApp.tap(((TitleBar) edit.findViewById(R.id.title_bar)).getTvRight());
        assertTrue(RunApp.waitFor(() -> columnHas("601", "name", "素食小厨房")));
        // The price is stored as the typed string 99, not reformatted to 99.00.
        assertTrue(columnHas("601", "price", "99"));
        Activity columns = open(TrainColumActivity.class, null);
        assertTrue(RunApp.texts(columns).toString(), shows(columns, "素食小厨房"));
        // The column list shows the new price followed by the food_stamps_year string.
        assertTrue(shows(columns, "99" + columns.getString(R.string.food_stamps_year)));
        // Puts column 601's seeded name and price back into the shared store so that later cases
        // see them.
        Server.store().all("column").stream().filter(c -> "601".equals(c.get("column_id"))).forEach(c -> {
            c.put("name", "营养师的厨房");
            c.put("price", "0.00");
        });
    }

    @Test
    public void authorAddsATextLessonToTheColumn() throws Exception {
        logIn("13800000003");
        // type 1 and columnid 601 are the extras the form opens with for a new lesson in column
        // 601.
        Activity add = open(AddColumnActivity.class, new BundleBuilder().putString("type", "1").putString("columnid", "601").getBundle());
        ((EditText) add.findViewById(R.id.ed_title)).setText("控油小妙招");
        ((EditText) add.findViewById(R.id.tv_content_count)).setText("少油也好吃");
        // linear_edit opens the rich text editor, and that editor's title bar right text returns
        // the HTML to the form.
        RunApp.click(add, R.id.linear_edit);
        Activity rich = next(RichTextActivity.class);
        ((EditText) rich.findViewById(R.id.edit_content)).setText("<p>用喷油壶</p>");
        RunApp.tap(((TitleBar) rich.findViewById(R.id.title_bar)).getTvRight());
        RunApp.idle();
        // the camera hands back the cover photo it wrote to ImagePicker.captureFile
        ImagePicker.captureFile = File.createTempFile("cover", ".jpg");
        // onActivityResult is protected on Activity, so it is reached by reflection, and invoke
        // still dispatches to the form's override. The data intent is null, so the form can take
        // the photo only from ImagePicker.captureFile.
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, android.content.Intent.class);
        result.setAccessible(true);
        result.invoke(add, 100, Activity.RESULT_OK, null);
        RunApp.tap(((TitleBar) add.findViewById(R.id.title_bar)).getTvRight());
        // The new lesson must match on column, title and the exact HTML content.
        assertTrue(RunApp.waitFor(() -> Server.store().all("lesson").stream()
                .anyMatch(l -> "601".equals(l.get("column_id")) && "控油小妙招".equals(l.get("title")) && "<p>用喷油壶</p>".equals(l.get("content")))));
    }

    @Test
    public void authorEditsALessonAndSavesIt() {
        logIn("13800000003");
        Activity manage = open(ColumnManagementActivity.class, null);
        // the newest lessons come first: the user swipes up to this one
        assertTrue(RunApp.texts(manage).toString(), Scroll.toText(manage, "低油烹饪技巧"));
        // tapInRow presses tv_edit in the row holding that title, which opens the form for lesson
        // 603.
        tapInRow(manage, "低油烹饪技巧", R.id.tv_edit);
        Activity edit = next(AddColumnActivity.class);
        EditText title = edit.findViewById(R.id.ed_title);
        // The form fills the title asynchronously. Waiting for it keeps the loaded value from
        // replacing the new title.
        assertTrue(RunApp.waitFor(() -> "低油烹饪技巧".equals(title.getText().toString())));
        title.setText("少油烹饪技巧");
        RunApp.tap(((TitleBar) edit.findViewById(R.id.title_bar)).getTvRight());
        assertTrue(RunApp.waitFor(() -> Server.store().all("lesson").stream()
                .anyMatch(l -> "603".equals(l.get("lesson_id")) && "少油烹饪技巧".equals(l.get("title")))));
    }

    @Test
    public void authorsNewCoverIsWhatTheColumnSaves() throws Exception {
        Activity edit = columnEditor();
        assertTrue(RunApp.texts(edit).toString(), shows(edit, "营养师的厨房"));
        // The image from before the change. The poll waits for a non-null image that differs from
        // it, and the old value is put back at the end.
        Object before = QaJobsTest.stored("column", "column_id", "601").get("image");
        // the cropper hands back the cover it wrote to cropImagePath
        ImageSelectorNewUtils.cropImagePath = File.createTempFile("crop", ".jpg").getAbsolutePath();
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, android.content.Intent.class);
        result.setAccessible(true);
        // The data intent is null, so the editor can take the new cover only from cropImagePath.
        result.invoke(edit, 1003, Activity.RESULT_OK, null);
        RunApp.tap(((TitleBar) edit.findViewById(R.id.title_bar)).getTvRight());
        assertTrue(RunApp.waitFor(() -> {
            Object image = QaJobsTest.stored("column", "column_id", "601").get("image");
            return image != null && !image.equals(before);
        }));
        QaJobsTest.stored("column", "column_id", "601").put("image", before);
    }

    /** A video edit waits for EditSpeceService; refused because the author logged out first, it is kept and goes out after the next login. */
    @Test
    public void aVideoEditRefusedWhileLoggedOutGoesOutAfterTheNextLogin() {
        // The live store map of lesson 602 is changed in place to a video affix. The same map is
        // later read for the title and restored at the end.
        java.util.Map<String, Object> lesson = QaJobsTest.stored("lesson", "lesson_id", "602");
        lesson.put("affix_type", "3");
        lesson.put("affix", "http://cdn.example/lesson/l602.mp4");
        logIn("13800000003");
        Activity manage = open(ColumnManagementActivity.class, null);
        assertTrue(RunApp.texts(manage).toString(), Scroll.toText(manage, "一周备餐计划"));
        tapInRow(manage, "一周备餐计划", R.id.tv_edit);
        Activity edit = next(AddColumnActivity.class);
        EditText title = edit.findViewById(R.id.ed_title);
        assertTrue(RunApp.waitFor(() -> "一周备餐计划".equals(title.getText().toString())));
        title.setText("两周备餐计划");
        RunApp.tap(((TitleBar) edit.findViewById(R.id.title_bar)).getTvRight());
        Intent upload;
        // Started services are drained in order until the EditSpeceService one is found. Its
        // intent is kept so the service can be started by hand twice.
        do {
            upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!com.sylefen.ant.ui.service.EditSpeceService.class.getName().equals(upload.getComponent().getClassName()));
        // the author logs out before the queued edit goes out: the back office refuses it
        Activity settings = open(com.sylefen.ant.ui.activity.SettingsActivity.class, new BundleBuilder().putString("hasUpdate", "0").getBundle());
        // exit_view followed by the dialog's positive button logs out and leads to LoginActivity.
        RunApp.click(settings, R.id.exit_view);
        RunApp.tap(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        next(com.sylefen.ant.ui.activity.LoginActivity.class);
        // Built with the captured intent, the service gets its first start, flags 0 and start id
        // 1, while nobody is logged in.
        Robolectric.buildService(com.sylefen.ant.ui.service.EditSpeceService.class, upload).create().startCommand(0, 1);
        // Waits until the HTTP client's dispatcher has no running calls, so the refused request
        // has finished before the title is checked.
        assertTrue(RunApp.waitFor(() -> com.utils.NetEngine.getClient().dispatcher().runningCallsCount() == 0));
        RunApp.idle();
        // The store still holds the old title, so the refused edit changed nothing.
        assertEquals("一周备餐计划", lesson.get("title"));
        // The local EditSpColumnUp rows with type 0 are expected to keep the refused edit under
        // its new title.
        java.util.List<com.sylefen.ant.ui.widget.ormliteentity.EditSpColumnUp> kept = com.sylefen.ant.ui.widget.ormliteentity.DatabaseManager
                .getQueryByWhere(com.sylefen.ant.ui.widget.ormliteentity.EditSpColumnUp.class, "type", new String[]{"0"});
        assertTrue(kept.stream().anyMatch(row -> "两周备餐计划".equals(row.title)));
        // back in, the next start of the uploader sends the kept edit
        logIn("13800000003");
        // After logging in again, a second start with start id 2 sends the kept row.
        Robolectric.buildService(com.sylefen.ant.ui.service.EditSpeceService.class, upload).create().startCommand(0, 2);
        assertTrue(RunApp.waitFor(() -> "两周备餐计划".equals(lesson.get("title"))));
        // Restores lesson 602's seeded title and affix so that later cases see them.
        lesson.put("title", "一周备餐计划");
        lesson.put("affix_type", "1");
        lesson.put("affix", "media/l602.mp3");
    }

    /** A lesson with audio on a slow network: the lesson shows at once, and the audio's length once it is ready. */
    @Test
    public void anAudioLessonShowsBeforeItsAudioHasLoaded() {
        logIn();
        QaJobsTest.stored("lesson", "lesson_id", "606").put("affix_type", "2");
        // The audio URL is built on the test server's port. The shadow player is told the audio
        // lasts 60000 ms and takes 10000 ms to prepare.
        String audio = "http://127.0.0.1:" + Server.port() + "/media/l606.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(60000, 10000));
        long start = SystemClock.uptimeMillis();
        Activity lesson = open(ArticleAndCommentDetialActivity.class, new BundleBuilder().putString("lesson_id", "606").getBundle());
        assertTrue(RunApp.texts(lesson).toString(), shows(lesson, "为什么称重没变"));
        // Less than 10000 ms of uptime having passed shows the screen rendered before preparation
        // could finish.
        assertTrue("the screen waited for the audio", SystemClock.uptimeMillis() - start < 10000);
        // Advancing the main looper by 10 s reaches the preparation delay, so the prepared
        // callback runs and the 60000 ms length shows as 01:00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(RunApp.texts(lesson).toString(), shows(lesson, "01:00"));
        // Puts lesson 606 back to affix_type 1.
        QaJobsTest.stored("lesson", "lesson_id", "606").put("affix_type", "1");
    }
}

/*
 * Robolectric tests that drive the settings screen and the screens it leads to: the Mine tab
 * labels, logout, password change, feedback with and without pictures, the notification switch and
 * the gesture lock. settings() logs in and opens the settings screen, and the other helpers build
 * on it: changePassword() fills the change form, securityWithTheLockSet() sets a pattern that
 * draw() traces with touch events, and the turn-off tests start from that set lock. Checks read
 * both the visible views and the test server's store through ProfileJobsTest.me() and
 * QaJobsTest.stored(). Some tests change seeded profile fields such as user_passwd, pwd_gesture
 * and twitter_on, and only some of them put the value back afterwards.
 */
package com.sylefen.ant.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.sylefen.ant.App;
import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.ChangePwdActivity;
import com.sylefen.ant.ui.activity.FeedBackActivity;
import com.sylefen.ant.ui.activity.LoginActivity;
import com.sylefen.ant.ui.activity.ModifyAttributesActivity;
import com.sylefen.ant.ui.activity.PictureLockActivity;
import com.sylefen.ant.ui.activity.RankingActivity;
import com.sylefen.ant.ui.activity.SettingsActivity;
import com.sylefen.ant.ui.activity.VerificationActivity;
import com.tellelia.utils.BundleBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, security lock, feedback (jobs.md 3.20). */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends Jobs {

    /** Settings as the Mine tab's gear opens it. */
    static Activity settings() {
        // The session has to exist before the screen opens, because the logout test expects
        // App.login to be true as soon as this returns.
        logIn();
        // The only extra set is hasUpdate, passed as the string "0".
        return open(SettingsActivity.class, new BundleBuilder().putString("hasUpdate", "0").getBundle());
    }

    /**
     * Returns the change screen right after submitting, without waiting. Callers then wait either
     * for it to finish (accepted) or for a toast (refused).
     */
    static Activity changePassword(String old, String fresh) {
        Activity settings = settings();
        RunApp.click(settings, R.id.arrowview_reset_pwd);
        Activity change = next(ChangePwdActivity.class);
        QaJobsTest.type(change, R.id.edit_old, old);
        QaJobsTest.type(change, R.id.edit_new, fresh);
        // The form is sent through the title bar's right-hand text, not through a button in the
        // layout.
        RunApp.tap(QaJobsTest.titleBar(change).getTvRight());
        return change;
    }

    /** The Mine tab's rows and the settings rows name where they lead: a user finds the ranking and the feedback by them. */
    @Test
    public void mineAndSettingsRowsNameWhereTheyLead() {
        // Tab index 3 is the Mine tab, the one the settings gear belongs to.
        Activity main = main();
        RunApp.openTab(main, 3);
        List<String> mine = RunApp.texts(main);
        // containsAll checks only that these labels are present. Their order and any extra texts
        // are not checked.
        assertTrue(mine.toString(), mine.containsAll(Arrays.asList("bind agent account", "points ranking",
                "personal information", "my subscription", "my collection", "customer service", "common problem",
                "marketing department", "find friends", "my questions and answers")));
        // No view on the tab may show the bare word content.
        assertFalse(mine.toString(), mine.contains("content"));
        tap(main, "points ranking");
        next(RankingActivity.class);
        // The gear is clicked on main directly, although the ranking screen was opened in between.
        RunApp.click(main, R.id.image_setting);
        Activity settings = next(SettingsActivity.class);
        List<String> rows = RunApp.texts(settings);
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("user agreement", "about us", "recommend to friends",
                "notification settings", "new hand guide", "feedback", "reset password", "language", "security lock")));
        assertFalse(rows.toString(), rows.contains("content"));
        // The switches and the logout button say what they do, not the words of their view ids.
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("message notifications", "show beginner guide",
                "dynamics notifications", "log out")));
        // None of these id-like words may appear as text on the settings screen.
        for (String id : new String[]{"view2", "news", "news mw", "condition", "news condition", "exit view"}) {
            assertFalse(rows.toString(), rows.contains(id));
        }
        tap(settings, "feedback");
        next(FeedBackActivity.class);
    }

    @Test
    public void logOutFromSettingsEndsTheSession() {
        Activity settings = settings();
        // This guards the later assertFalse: a false here would make the logout check prove
        // nothing.
        assertTrue(App.login);
        RunApp.click(settings, R.id.exit_view);
        // Clicking exit_view only shows a confirmation dialog. The session ends only after its
        // positive button is tapped.
        RunApp.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        next(LoginActivity.class);
        assertFalse(App.login);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void changePasswordStoresTheNewOne() {
        // Sends the seeded password as the old one and 654321 as the new one.
        Activity change = changePassword(RunApp.PASSWORD, "654321");
        // The screen finishing is what marks the change as accepted.
        assertTrue(RunApp.waitFor(change::isFinishing));
        assertEquals("654321", ProfileJobsTest.me().get("user_passwd"));
        // Puts the seeded password back into the shared store, because
        // aWrongOldPasswordKeepsThePassword expects user_passwd to equal RunApp.PASSWORD.
        ProfileJobsTest.me().put("user_passwd", RunApp.PASSWORD);
    }

    @Test
    public void aWrongOldPasswordKeepsThePassword() {
        // An old password different from the stored one should be refused.
        Activity change = changePassword("000000", "654321");
        assertTrue(RunApp.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // When refused, the screen stays open and the stored password is left as it was.
        assertFalse(change.isFinishing());
        assertEquals(RunApp.PASSWORD, ProfileJobsTest.me().get("user_passwd"));
    }

    @Test
    public void sendFeedback() {
        Activity settings = settings();
        RunApp.click(settings, R.id.arrowview_feedback);
        Activity feedback = next(FeedBackActivity.class);
        QaJobsTest.type(feedback, R.id.edt_content, "希望增加夜间模式");
        ((EditText) feedback.findViewById(R.id.edt_contact)).setText("13800000001");
        // Submitting reaches the server asynchronously, so the check below polls until the row
        // appears.
        RunApp.click(feedback, R.id.btn_submmit);
        assertTrue(RunApp.waitFor(() -> serverHas("希望增加夜间模式")));
        // The stored log row is looked up by its content field; its tel and user_id must carry the
        // typed contact and the seeded user 1.
        Map<String, Object> log = QaJobsTest.stored("log", "content", "希望增加夜间模式");
        assertEquals("13800000001", log.get("tel"));
        assertEquals("1", log.get("user_id"));
    }

    @Test
    public void feedbackWithTwoPicturesSendsBoth() throws Exception {
        Activity settings = settings();
        RunApp.click(settings, R.id.arrowview_feedback);
        Activity feedback = next(FeedBackActivity.class);
        QaJobsTest.type(feedback, R.id.edt_content, "图片里是闪退的页面");
        ((EditText) feedback.findViewById(R.id.edt_contact)).setText("13800000001");
        // The grid starts with the add tile; it offers the gallery, which hands back the two picked files.
        RecyclerView pics = feedback.findViewById(R.id.pics_image);
        // An empty grid holds a single item: the add tile.
        assertEquals(1, pics.getAdapter().getItemCount());
        // galleryFrom returns the intent the add tile started, so the result below can be matched
        // to that request.
        Intent gallery = galleryFrom(feedback, pics, 0);
        ArrayList<String> picked = new ArrayList<>();
        for (String name : new String[]{"crash1", "crash2"}) {
            // createTempFile adds a random part to each name, so the images check later only looks
            // for the crash1 and crash2 prefixes.
            picked.add(File.createTempFile(name, ".jpg").getPath());
        }
        // Delivers the gallery's answer by hand, with the picked paths under select_result, as if
        // the picker had returned.
        shadowOf(feedback).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // The adapter refreshes on the main looper, so the count is read only after it has idled.
        RunApp.idle();
        // Three items: the two pictures plus the add tile.
        assertEquals(3, pics.getAdapter().getItemCount());
        RunApp.click(feedback, R.id.btn_submmit);
        assertTrue(RunApp.waitFor(() -> serverHas("图片里是闪退的页面")));
        String images = String.valueOf(QaJobsTest.stored("log", "content", "图片里是闪退的页面").get("images"));
        // The images field is compared as a string and only needs to contain both file names.
        assertTrue(images, images.contains("crash1") && images.contains("crash2"));
    }

    /**
     * Checks every log row in the server store for this exact content. It serves as the polling
     * condition for the feedback tests.
     */
    private static boolean serverHas(String content) {
        return server.Server.store().all("log").stream().anyMatch(r -> content.equals(r.get("content")));
    }

    @Test
    public void securityShowsTheGestureLockSwitchedOn() {
        // Set before the screen loads, so the profile it fetches already has the gesture lock on.
        ProfileJobsTest.me().put("pwd_gesture", "1");
        Activity settings = settings();
        RunApp.click(settings, R.id.av_verification);
        Activity security = next(VerificationActivity.class);
        // The checks must wait until lay_load is gone, because the switches are only set once the
        // data has arrived.
        assertTrue(RunApp.waitFor(() -> security.findViewById(R.id.lay_load).getVisibility() == View.GONE));
        assertTrue(((CompoundButton) security.findViewById(R.id.cb_pc)).isChecked());
        assertFalse(((CompoundButton) security.findViewById(R.id.cb_news)).isChecked());
        // The row for changing the pattern is shown only while the lock is on.
        assertEquals(View.VISIBLE, security.findViewById(R.id.ll_img_pwd).getVisibility());
        // Removes the field this test added to the shared profile.
        ProfileJobsTest.me().remove("pwd_gesture");
    }

    @Test
    public void notificationSwitchSendsItsState() {
        Activity settings = settings();
        RunApp.click(settings, R.id.arrowview_condition);
        Activity modify = next(ModifyAttributesActivity.class);
        // Clears the field after the screen has opened, so a "1" can only come from the first
        // click and a "0" only from the second.
        ProfileJobsTest.me().put("twitter_on", "");
        RunApp.click(modify, R.id.cb_news);
        assertTrue(RunApp.waitFor(() -> "1".equals(ProfileJobsTest.me().get("twitter_on"))));
        RunApp.click(modify, R.id.cb_news);
        assertTrue(RunApp.waitFor(() -> "0".equals(ProfileJobsTest.me().get("twitter_on"))));
    }

    /** Draws the pattern (point indices 0-8 of the 3x3 lock) on the screen as a finger does: down, through each point, up. */
    private static void draw(Activity lock, String pattern) {
        // Touches are sent to the activity in window coordinates, so the lock view's position is
        // added to each point.
        View glv = lock.findViewById(R.id.glv);
        int[] at = new int[2];
        glv.getLocationInWindow(at);
        // The 3x3 grid is treated as a square whose side is the view's shorter edge, centred along
        // the longer one. For a 300x450 view the cell is 100: point 5 (column 2, row 1) lands at x
        // = 250 and y = 75 + 150 = 225, relative to the view.
        float cell = Math.min(glv.getWidth(), glv.getHeight()) / 3f;
        long down = SystemClock.uptimeMillis();
        // The loop runs once more than there are points. That last pass repeats the final point
        // with ACTION_UP, so the finger lifts where the pattern ends. An empty pattern would make
        // charAt(-1) throw.
        for (int i = 0; i <= pattern.length(); i++) {
            int point = pattern.charAt(Math.min(i, pattern.length() - 1)) - '0';
            float x = at[0] + (glv.getWidth() - cell * 3) / 2 + cell * (point % 3 + 0.5f);
            float y = at[1] + (glv.getHeight() - cell * 3) / 2 + cell * (point / 3 + 0.5f);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < pattern.length() ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            // All events share one down time and are spaced 40 ms apart, so the view receives them
            // as one continuous gesture.
            lock.dispatchTouchEvent(MotionEvent.obtain(down, down + 40 * i, action, x, y, 0));
        }
        // Lets the lock screen handle the finished gesture before callers check what it shows.
        RunApp.idle();
    }

    /** Opens the security screen and sets the gesture lock there by drawing 0125 twice. */
    private static Activity securityWithTheLockSet() {
        Activity settings = settings();
        RunApp.click(settings, R.id.av_verification);
        Activity security = next(VerificationActivity.class);
        assertTrue(RunApp.waitFor(() -> security.findViewById(R.id.lay_load).getVisibility() == View.GONE));
        // Switching the lock on first shows a dialog, and its button_delete leads on to the
        // drawing screen.
        RunApp.click(security, R.id.cb_pc);
        RunApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_delete));
        RunApp.idle();
        Activity set = next(PictureLockActivity.class);
        draw(set, "0125");
        // After the first drawing, the screen asks for the pattern a second time.
        assertTrue(shows(set, set.getString(R.string.draw_gestures_again)));
        draw(set, "0125");
        // Once the second drawing matches, the screen finishes and the store has pwd_gesture set
        // to "1".
        assertTrue(RunApp.waitFor(set::isFinishing));
        assertEquals("1", ProfileJobsTest.me().get("pwd_gesture"));
        // Robolectric does not return the lock screen's result by itself, so it is handed to the
        // security screen here. That is what ticks cb_pc.
        shadowOf(security).receiveResult(new Intent(security, PictureLockActivity.class), shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        assertTrue(((CompoundButton) security.findViewById(R.id.cb_pc)).isChecked());
        return security;
    }

    @Test
    public void setTheGestureLockByDrawingItTwiceThenOnlyTheSamePatternTurnsItOff() {
        Activity security = securityWithTheLockSet();

        // Switching it off asks for the pattern: a wrong one is refused, the stored one accepted.
        RunApp.click(security, R.id.cb_pc);
        Activity verify = next(PictureLockActivity.class);
        // Lets the verify screen finish starting before the drawing begins.
        RunApp.settle();
        // 0124 differs from the stored 0125 only in its last point.
        draw(verify, "0124");
        // After one wrong try the screen shows the can_enter text followed by 3, the number of
        // tries left.
        assertTrue(shows(verify, verify.getString(R.string.can_enter) + 3));
        assertEquals(verify.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        assertFalse(verify.isFinishing());
        draw(verify, "0125");
        assertTrue(RunApp.waitFor(verify::isFinishing));
        assertEquals("0", ProfileJobsTest.me().get("pwd_gesture"));
        // Turning the lock off also clears the stored pattern to an empty string, not only the
        // flag.
        assertEquals("", ProfileJobsTest.me().get("pwd_data"));
    }

    @Test
    public void fourWrongPatternsCloseTheTurnOffAndModifyScreensAndLeaveTheLockOn() {
        Activity security = securityWithTheLockSet();
        RunApp.click(security, R.id.cb_pc);
        Activity verify = next(PictureLockActivity.class);
        RunApp.settle();
        // Four wrong patterns use up the tries and close the screen.
        for (int i = 0; i < 4; i++) draw(verify, "0124");
        assertTrue(verify.isFinishing());
        // The modify-pattern row applies the same limit. After both screens are closed this way
        // the flag is still "1".
        RunApp.click(security, R.id.ll_img_pwd);
        Activity modify = next(PictureLockActivity.class);
        RunApp.settle();
        for (int i = 0; i < 4; i++) draw(modify, "0124");
        assertTrue(modify.isFinishing());
        assertEquals("1", ProfileJobsTest.me().get("pwd_gesture"));
    }
}

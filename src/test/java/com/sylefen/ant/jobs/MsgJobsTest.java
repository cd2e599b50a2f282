/*
 * Tests the message centre and the message list. The centre is reached from the main screen's tab
 * at index 2 through its info view, and the list through OrphanJobsTest.route. The centre has
 * three tabs, each listing one kind of message, plus unread badges and a mark-all-read action.
 * Messages can also be opened from the list and deleted, or tapped in the centre, which marks them
 * read and starts a web page. confirm taps the app's confirm dialog and runs the main looper past
 * its delayed callback. The checks read the backend's message table, which one test changes and
 * then sets back.
 */
package com.sylefen.ant.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.MessageReversionActivity;
import com.sylefen.ant.ui.fragment.DyAnimationFragment;
import com.sylefen.ant.ui.activity.MsgConentActivity;
import com.tellelia.widget.TitleBar;
import com.utils.WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages and notifications (jobs.md 3.16). */
@RunWith(RobolectricTestRunner.class)
public class MsgJobsTest extends Jobs {

    /** Confirms the app's confirm dialog (its callback runs 200 ms after the click). */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must still be showing; otherwise it is one left from an earlier step.
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        RunApp.tap(dialog.findViewById(R.id.confirm));
        // Running the looper for 300 ms, more than the 200 ms delay, lets the confirm callback run
        // before the caller checks its effect.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    @Test
    public void messageCentreShowsMessagesBadgesAndMarksAllRead() {
        Activity main = main();
        RunApp.openTab(main, 2);
        RunApp.tap(DyAnimationFragment.getInstance().getView().findViewById(R.id.tv_info));
        Activity centre = next(MessageReversionActivity.class);
        // Each tab lists its own kind: feed comments, customer (order) news, system messages.
        String[] kinds = {"坚持就是胜利", "您的订单已发货", "欢迎使用本应用"};
        ViewPager pager = centre.findViewById(R.id.view_pager);
        for (int tab = 0; tab < kinds.length; tab++) {
            ((TabLayout) centre.findViewById(R.id.tab_layout)).getTabAt(tab).select();
            RunApp.settle();
            // instantiateItem returns the page fragment the pager already holds at that position,
            // so only that tab's texts are read.
            String shown = OrphanJobsTest.texts(((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView());
            for (int other = 0; other < kinds.length; other++) {
                // Each kind must show on its own tab and on no other: on tab 1, 您的订单已发货 must show,
                // and neither of the other two.
                assertEquals(shown, tab == other, shown.contains(kinds[other]));
            }
        }
        // An unread message's row says so in words, not by its view's id.
        assertTrue(RunApp.texts(centre).toString(), RunApp.texts(centre).contains(centre.getString(R.string.unread)));
        // No row may show the raw placeholder text of the badge views.
        assertFalse(RunApp.texts(centre).toString(), RunApp.texts(centre).contains("hidden tv"));
        for (int badge : new int[]{R.id.hidden_tv1, R.id.hidden_tv2, R.id.hidden_tv3}) {
            assertEquals(View.VISIBLE, centre.findViewById(badge).getVisibility());
        }
        // Mark all read asks for confirmation first, so the read request runs only after confirm.
        RunApp.click(centre, R.id.iv_read);
        confirm();
        // The badge is hidden as INVISIBLE, not GONE.
        assertTrue(RunApp.waitFor(() -> centre.findViewById(R.id.hidden_tv1).getVisibility() == View.INVISIBLE));
        for (Map<String, Object> msg : Server.store().all("message")) {
            // After marking, messages whose to_user_id is "1" have is_read "1", and every other
            // message is still "0".
            assertEquals(msg.toString(), "1".equals(msg.get("to_user_id")) ? "1" : "0", msg.get("is_read"));
        }
    }

    @Test
    public void aMessageOpensItsContentAndDeletesIt() {
        Activity list = OrphanJobsTest.route(OrphanJobsTest.ACT + "MsgActivity");
        assertTrue(RunApp.texts(list).toString(), Scroll.toText(list, "活动通知"));
        tap(list, "活动通知");
        Activity content = next(MsgConentActivity.class);
        assertTrue(RunApp.texts(content).toString(), shows(content, "五月健步走挑战开始了"));
        // The title bar's right text is the delete action; it opens a dialog.
        RunApp.tap(((TitleBar) content.findViewById(R.id.title_bar)).getTvRight());
        RunApp.idle();
        ArrayList<View> ensure = new ArrayList<>();
        // The dialog's ensure button is found by its text in the dialog window, not by a view id.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ensure, content.getString(R.string.ensure), View.FIND_VIEWS_WITH_TEXT);
        RunApp.tap(ensure.get(0));
        // Message 902 must leave the store first, and only then must the screen finish.
        assertTrue(RunApp.waitFor(() -> Server.store().all("message").stream().noneMatch(m -> "902".equals(m.get("msg_id")))));
        assertTrue(RunApp.waitFor(content::isFinishing));
    }

    @Test
    public void aMessageTappedInTheCentreIsMarkedReadAndOpens() {
        Map<String, Object> welcome = QaJobsTest.stored("message", "msg_id", "901");
        // Set unread first, so the test can see it turn read.
        welcome.put("is_read", "0");
        Activity main = main();
        RunApp.openTab(main, 2);
        RunApp.tap(DyAnimationFragment.getInstance().getView().findViewById(R.id.tv_info));
        Activity centre = next(MessageReversionActivity.class);
        ((TabLayout) centre.findViewById(R.id.tab_layout)).getTabAt(2).select();
        RunApp.settle();
        tap(centre, "欢迎加入");
        // The seeded message has no link, so the page is checked as started rather than opened.
        Intent[] page = new Intent[1];
        assertTrue(RunApp.waitFor(() -> (page[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(WebviewActivity.class.getName(), page[0].getComponent().getClassName());
        assertEquals("欢迎加入", page[0].getStringExtra("title"));
        // The tapped message's record must turn read.
        assertTrue(RunApp.waitFor(() -> "1".equals(welcome.get("is_read"))));
        // Set back to unread for later tests in the class, which share the store.
        welcome.put("is_read", "0");
    }
}

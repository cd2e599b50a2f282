package com.sylefen.ant.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.MessageReversionActivity;
import com.sylefen.ant.ui.activity.MsgConentActivity;
import com.tellelia.widget.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Messages and notifications (jobs.md 3.16). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MsgJobsTest extends Jobs {

    /** Confirms the app's confirm dialog (its callback runs 200 ms after the click). */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        dialog.findViewById(R.id.confirm).performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    @Test
    public void messageCentreShowsMessagesBadgesAndMarksAllRead() {
        logIn();
        Activity centre = open(MessageReversionActivity.class, null);
        assertTrue(RunApp.texts(centre).toString(), shows(centre, "欢迎使用本应用"));
        assertTrue(RunApp.waitFor(() -> centre.findViewById(R.id.hidden_tv1).getVisibility() == View.VISIBLE));
        RunApp.click(centre, R.id.iv_read);
        confirm();
        assertTrue(RunApp.waitFor(() -> centre.findViewById(R.id.hidden_tv1).getVisibility() == View.INVISIBLE));
        for (Map<String, Object> msg : Server.store().all("message")) {
            assertEquals(msg.toString(), "1".equals(msg.get("to_user_id")) ? "1" : "0", msg.get("is_read"));
        }
    }

    @Test
    public void aMessageOpensItsContentAndDeletesIt() {
        Activity list = OrphanJobsTest.route(OrphanJobsTest.ACT + "MsgActivity");
        tap(list, "活动通知");
        Activity content = next(MsgConentActivity.class);
        assertTrue(RunApp.texts(content).toString(), shows(content, "五月健步走挑战开始了"));
        ((TitleBar) content.findViewById(R.id.title_bar)).getTvRight().performClick();
        RunApp.idle();
        ArrayList<View> ensure = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ensure, content.getString(R.string.ensure), View.FIND_VIEWS_WITH_TEXT);
        ensure.get(0).performClick();
        assertTrue(RunApp.waitFor(() -> Server.store().all("message").stream().noneMatch(m -> "902".equals(m.get("msg_id")))));
        assertTrue(RunApp.waitFor(content::isFinishing));
    }
}

/*
 * Checks the rules and error paths of agent binding, invitations and cloud orders against the
 * store the server keeps. It covers a refused agent password and a stale ticket recovered by
 * asking the user for the password. It also covers an invitation level the agent may not give, and
 * what the order detail offers for a shipped order and for a pending return. Each test sets the
 * state it needs straight in the stored records, opens the screen with the extras it reads, then
 * asserts on both the screen and the store.
 */
package com.sylefen.ant.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Base64;
import android.widget.EditText;

import com.google.gson.Gson;
import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.MineAgentActivity;
import com.sylefen.ant.ui.activity.NewDetailsActivity;
import com.sylefen.ant.ui.activity.SelectionLevelActivity;
import com.sylefen.ant.ui.mvp.model.LevelInfo;
import com.tellelia.utils.BundleBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules and error paths the agent, invitation and cloud jobs rest on (jobs.md 3.21-3.24). */
@RunWith(RobolectricTestRunner.class)
public class AgentRulesJobsTest extends BackOffice {

    @Test
    public void agentLoginWithAWrongPasswordShowsTheBackOfficesMessage() {
        logIn();
        Activity bind = open(MineAgentActivity.class, null);
        type(bind, R.id.tv_user_name, AGENT);
        type(bind, R.id.tv_user_psw, "654321");
        RunApp.click(bind, R.id.login_login);
        assertTrue(RunApp.waitFor(() -> "登陆失败!帐号或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertFalse(bind.isFinishing());
        // The refused login leaves the screen open and the stored user unbound; is_daili is
        // compared as text so a number or a string both match.
        assertEquals("0", String.valueOf(stored("user", "user_id", "1").get("is_daili")));
    }

    @Test
    public void staleAgentTicketAsksForThePasswordAndKeepsTheNewTicket() {
        Activity main = agentAfresh();
        // The kept ticket holds a password the back office no longer takes.
        stored("user", "user_id", "1").put("password", Base64.encodeToString("tellelia501111111".getBytes(), Base64.NO_WRAP));
        // Opening the team screen logs in with the kept ticket, which now fails, so the screen has
        // to ask for the password.
        Activity team = manage(main, R.id.tv_team);
        assertTrue(RunApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(ask).getView()).setText("123456");
        RunApp.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(shows(team, "分公司董事"));
        // The expected ticket is the Base64 of the stale one's text with the typed password in
        // place of the refused one at its end; NO_WRAP leaves out line breaks so the strings
        // compare equal.
        String ticket = Base64.encodeToString("tellelia501123456".getBytes(), Base64.NO_WRAP);
        assertTrue(RunApp.waitFor(() -> ticket.equals(stored("user", "user_id", "1").get("password"))));
    }

    @Test
    public void shareLinkForALevelNotBelowTheAgentsOwnIsRefused() {
        agentLogIn();
        // The seeded agent is of level 1: he may invite levels below it only.
        LevelInfo levels = new Gson().fromJson("{\"items\":[{\"BrandLevel\":1}]}", LevelInfo.class);
        Activity select = open(SelectionLevelActivity.class, new BundleBuilder().putSerializable("levelinfo", levels).getBundle());
        // Counted before the tap so the last assert proves no share record was added.
        int before = Server.store().all("share").size();
        tap(select, "品牌合作");
        RunApp.click(select, R.id.share_rectbutton);
        assertTrue(RunApp.waitFor(() -> select.getString(R.string.temporarily_share).equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // No screen was started for sharing either.
        assertNull(shadowOf(select).getNextStartedActivity());
        assertEquals(before, Server.store().all("share").size());
    }

    @Test
    public void shippedCloudOrderOffersNoCancel() {
        logIn();
        // Order 1052 opened at list position 0 with no type extra, the plain order detail.
        Activity detail = open(NewDetailsActivity.class, new BundleBuilder().putString("order_id", "1052").putInt("position", 0).getBundle());
        assertTrue(RunApp.texts(detail).toString(), shows(detail, "SN1052"));
        assertFalse(detail.findViewById(R.id.revocation_order).isShown());
    }

    @Test
    public void returnDetailWithdrawsTheReturn() {
        logIn();
        // The stored order is marked as under return before the detail loads, so the screen and
        // the store agree on the return's state.
        stored("order", "order_id", "1052").put("return_status", "1");
        // The after-sales list opens a return with its state.
        Activity detail = open(NewDetailsActivity.class, new BundleBuilder().putString("order_id", "1052").putInt("position", 0)
                .putString("type", "3").putString("return_status", "1").getBundle());
        tap(detail, detail.getString(R.string.withdraw));
        MsgJobsTest.confirm();
        // The withdrawal is complete once the store puts return_status back to 0; only then is the
        // withdraw button expected to hide.
        assertTrue(RunApp.waitFor(() -> "0".equals(String.valueOf(stored("order", "order_id", "1052").get("return_status")))));
        assertTrue(RunApp.waitFor(() -> !detail.findViewById(R.id.revocation_order).isShown()));
    }
}

package com.sylefen.ant.jobs;

import android.app.Activity;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.DaiLiAuditManageActivity;
import com.sylefen.ant.ui.activity.SelectionLevelActivity;
import com.sylefen.ant.ui.activity.ShareLevelActivity;
import com.tellelia.utils.BundleBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Agent invitations, level share links and audits (jobs.md 3.22), as the seeded agent. */
@RunWith(RobolectricTestRunner.class)
public class InviteJobsTest extends BackOffice {

    @Test
    public void applicationsAuditListsTheApplicantsToTheAgent() {
        agentLogIn();
        Activity audit = open(DaiLiAuditManageActivity.class, null);
        assertTrue(RunApp.texts(audit).toString(), shows(audit, "周申请"));
        assertTrue(shows(audit, "吴申请"));
    }

    /** Eleven newer applications to the agent: the list, newest first, holds two pages of ten, the seeded oldest one on the second. */
    private static void elevenNewerApplications() {
        for (int i = 10; i <= 20; i++) {
            Map<String, Object> apply = new LinkedHashMap<>(stored("agentapply", "ID", "1901"));
            apply.put("ID", "19" + i);
            apply.put("Name", "申请人" + i);
            Server.store().all("agentapply").add(apply);
        }
    }

    @Test
    public void anAuditListOfMoreThanAPageShowsTheNextPageOnceSwipedToItsEnd() {
        elevenNewerApplications();
        agentLogIn();
        Activity audit = open(DaiLiAuditManageActivity.class, null);
        assertTrue(RunApp.texts(audit).toString(), shows(audit, "申请人20"));
        // The oldest one is on the second page.
        assertTrue(RunApp.texts(audit).toString(), Scroll.toText(audit, "周申请"));
    }

    @Test
    public void anAuditListPageThatFailedToLoadShowsOnceTheListIsSwipedToItsEndAgain() {
        elevenNewerApplications();
        // A value the stand-in can't write as JSON: it answers the page holding this application with a server error.
        Map<String, Object> oldest = stored("agentapply", "ID", "1901");
        oldest.put("FailureReason", Double.NaN);
        agentLogIn();
        Activity audit = open(DaiLiAuditManageActivity.class, null);
        assertTrue(RunApp.texts(audit).toString(), shows(audit, "申请人20"));
        // Swiped to the first page's end, the list asks for the second page, which fails.
        assertTrue(Scroll.toText(audit, "申请人11"));
        RunApp.settle();
        oldest.put("FailureReason", "");
        // Swiped to its end again, the list asks for the second page again.
        assertTrue(RunApp.texts(audit).toString(), Scroll.toText(audit, "周申请"));
    }

    @Test
    public void nextStepWithNothingChosenAsksToSelectAndAChosenLevelGetsItsLink() {
        Activity main = agentAfresh();
        List<String> sent = sentAddresses();
        Activity records = manage(main, R.id.tv_invitation);
        // Logged in, the screen lists the agent's share links.
        assertTrue(RunApp.texts(records).toString(), shows(records, "打开 3"));
        assertFalse(sent.toString(), sent.toString().contains("password="));
        // The share button loads the levels the back office offers and opens the level grid.
        RunApp.click(records, R.id.share_rectbutton);
        Activity select = next(SelectionLevelActivity.class);
        int before = Server.store().all("share").size();
        RunApp.click(select, R.id.share_rectbutton);
        assertEquals(select.getString(R.string.please_select), ShadowToast.getTextOfLatestToast());
        assertEquals(before, Server.store().all("share").size());
        tap(select, "二级");
        RunApp.click(select, R.id.share_rectbutton);
        Activity card = next(ShareLevelActivity.class);
        Map<String, Object> link = Server.store().all("share").get(before);
        assertEquals("5", link.get("BrandLevel"));
        assertEquals("501", link.get("Customer_ID"));
        assertEquals(link.get("Data"), card.getIntent().getStringExtra("UrlData"));
        assertTrue(RunApp.waitFor(() -> "1".equals(String.valueOf(stored("share", "Data", String.valueOf(link.get("Data"))).get("OpenCount")))));
    }

    @Test
    public void adminInvitationRecordsLogInWithThePasswordInTheFormNotTheAddress() {
        Activity main = agentAfresh();
        List<String> sent = sentAddresses();
        // Logged in, the screen lists the agent's share links.
        Activity records = openRoute(main, "administration.NvitationRecordActivity");
        assertTrue(RunApp.texts(records).toString(), shows(records, "打开 3"));
        assertFalse(sent.toString(), sent.toString().contains("password=123456"));
    }

    @Test
    public void inviteCardOpensTheLinkAndCountsDown() {
        agentLogIn();
        Activity card = open(ShareLevelActivity.class, new BundleBuilder().putString("UrlData", "share/1951")
                .putString("Bid", "1").putString("IsAll", "1").getBundle());
        assertTrue(RunApp.waitFor(() -> "4".equals(String.valueOf(stored("share", "Id", "1951").get("OpenCount")))));
        assertTrue(RunApp.waitFor(() -> RunApp.texts(card).stream().anyMatch(t -> t.matches(".*\\d\\d:\\d\\d.*"))));
        assertNotNull(card.findViewById(R.id.share_one));
    }
}

package com.sylefen.ant.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.ChoseMyncTeamActivity;
import com.sylefen.ant.ui.activity.MYNLevelTeamActivity;
import com.sylefen.ant.ui.activity.MineAgentActivity;
import com.sylefen.ant.ui.activity.MineTeamDetialsActivity;
import com.tellelia.utils.BundleBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Agent account binding and team (jobs.md 3.21), against the back office of the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AgentJobsTest extends BackOffice {

    private static Map<String, Object> user(String id) {
        for (Map<String, Object> u : Server.store().all("user")) {
            if (id.equals(String.valueOf(u.get("user_id")))) {
                return u;
            }
        }
        return null;
    }

    @Test
    public void mineTabAgentRowBindsTheAgentAccountToTheUser() {
        Activity main = main();
        RunApp.openTab(main, 3);
        RunApp.click(main, R.id.arrow_mine_agentnumber);
        Activity bind = next(MineAgentActivity.class);
        ((EditText) bind.findViewById(R.id.tv_user_name)).setText("agent501");
        ((EditText) bind.findViewById(R.id.tv_user_psw)).setText("123456");
        RunApp.click(bind, R.id.login_login);
        assertTrue("binding did not finish", RunApp.waitFor(bind::isFinishing));
        Map<String, Object> u = user("1");
        assertEquals("1", String.valueOf(u.get("is_daili")));
        assertEquals("SQ501", u.get("agent_code"));
        // Back on the Mine tab the reloaded user is an agent: the row is gone.
        assertTrue(RunApp.waitFor(() -> main.findViewById(R.id.arrow_mine_agentnumber).getVisibility() == View.GONE));
    }

    @Test
    public void teamByBrandLevelListsTheMembersAndOpensOne() {
        agentLogIn();
        // A level row of the team overview opens the members of that level.
        Activity team = open(MYNLevelTeamActivity.class, new BundleBuilder().putInt("BrandLevel", 4).putString("query", "query").getBundle());
        tap(team, "陈一级");
        Activity member = next(MineTeamDetialsActivity.class);
        assertEquals("502", member.getIntent().getStringExtra("user_id"));
        // He holds no account of the app: the screen offers to invite him instead of a profile.
        assertTrue(RunApp.waitFor(() -> member.findViewById(R.id.share_linear).getVisibility() == View.VISIBLE));
    }

    @Test
    public void chooseOwnTeamMemberReturnsTheMember() {
        agentLogIn();
        // The stock-in screen opens it after the agent login, to pick whom to ship to.
        Activity choose = open(ChoseMyncTeamActivity.class, new BundleBuilder().putString("type", "3").getBundle());
        tap(choose, "林二级");
        assertTrue(choose.isFinishing());
        Intent result = shadowOf(choose).getResultIntent();
        assertEquals("503", result.getStringExtra("to_customer_id"));
        assertEquals(5, result.getIntExtra("to_brandLevel", 0));
    }
}

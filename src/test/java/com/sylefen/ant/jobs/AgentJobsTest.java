package com.sylefen.ant.jobs;

import android.app.Activity;
import android.widget.EditText;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.MineAgentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Agent account binding and team (jobs.md 3.21), against the back office of the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AgentJobsTest extends Jobs {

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
    }
}

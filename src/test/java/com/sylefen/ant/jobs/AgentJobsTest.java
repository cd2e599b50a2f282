package com.sylefen.ant.jobs;

import android.app.Activity;
import android.view.View;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.MYNLevelTeamActivity;
import com.sylefen.ant.ui.activity.MineTeamDetialsActivity;
import com.sylefen.ant.ui.activity.TeamAnAgentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        bind(main, 0, AGENT);
        Map<String, Object> u = user("1");
        assertEquals("1", String.valueOf(u.get("is_daili")));
        assertEquals("SQ501", u.get("agent_code"));
        // Back on the Mine tab the reloaded user is an agent: the row is gone.
        assertTrue(RunApp.waitFor(() -> main.findViewById(R.id.arrow_mine_agentnumber).getVisibility() == View.GONE));
    }

    @Test
    public void maijiduoAccountBindsByItsPartnerId() {
        Activity main = main();
        bind(main, R.id.linear_maijiduo, "702");
        Map<String, Object> u = user("1");
        assertEquals("2", u.get("daili_type"));
        assertEquals("702", u.get("api_id"));
    }

    @Test
    public void theAgentBindingSendsThePasswordInTheFormNotTheAddress() {
        Activity main = main();
        List<String> sent = sentAddresses();
        // The partner account tried under the ant kind first: the back office refuses it, its own kind binds it.
        Activity bind = bindScreen(main, "702");
        RunApp.click(bind, R.id.login_login);
        assertTrue(RunApp.waitFor(() -> "登陆失败!帐号或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        RunApp.click(bind, R.id.linear_maijiduo);
        RunApp.click(bind, R.id.login_login);
        assertTrue("binding did not finish", RunApp.waitFor(bind::isFinishing));
        assertEquals("702", user("1").get("api_id"));
        assertFalse(sent.toString(), sent.toString().contains("password=123456"));
        assertFalse(sent.toString(), sent.toString().contains("userPwd=123456"));
    }

    @Test
    public void leavingTheBindingScreenWhileItLogsInDoesNotCrashTheApp() {
        Activity bind = bindScreen(main(), AGENT);
        leaveBeforeTheAnswer(() -> RunApp.click(bind, R.id.login_login));
        // The user left before the login answered: nothing is bound.
        assertFalse("1".equals(String.valueOf(user("1").get("is_daili"))));
    }

    @Test
    public void teamOverviewListsTheLevelsBelowTheAgentAndOpensAMember() {
        Activity team = manage(agentAfresh(), R.id.tv_team);
        assertEquals(TeamAnAgentActivity.class, team.getClass());
        // The screen logs in with the bound agent's ticket; a level-1 agent sees the levels 2 to 7.
        assertTrue(RunApp.texts(team).toString(), shows(team, "分公司董事"));
        assertTrue(shows(team, "特约授权代理"));
        tap(team, "一级授权代理");
        Activity level = next(MYNLevelTeamActivity.class);
        assertEquals("一级授权代理", level.<android.widget.TextView>findViewById(R.id.tv_title).getText().toString());
        tap(level, "陈一级");
        Activity member = next(MineTeamDetialsActivity.class);
        assertEquals("502", member.getIntent().getStringExtra("user_id"));
        // He holds no account of the app: the screen offers to invite him instead of a profile.
        assertTrue(RunApp.waitFor(() -> member.findViewById(R.id.share_linear).getVisibility() == View.VISIBLE));
    }

    @Test
    public void teamLevelSearchFindsTheLevelsMemberByPartOfHisPhone() {
        Activity team = manage(agentAfresh(), R.id.tv_team);
        assertTrue(RunApp.texts(team).toString(), shows(team, "二级授权代理"));
        tap(team, "二级授权代理");
        Activity level = next(MYNLevelTeamActivity.class);
        assertTrue(RunApp.texts(level).toString(), shows(level, "林二级"));
        // The first digits of a phone number pick the member out of the loaded level.
        type(level, R.id.edt_search, "137000005");
        RunApp.click(level, R.id.tv_search);
        RunApp.settle();
        assertFalse(RunApp.texts(level).toString(), shows(level, "陈一级"));
        tap(level, "林二级");
        assertEquals("503", next(MineTeamDetialsActivity.class).getIntent().getStringExtra("user_id"));
    }

    @Test
    public void adminTeamOverviewListsTheLevelsBelowTheAgent() {
        Activity main = agentAfresh();
        List<String> sent = sentAddresses();
        Activity team = openRoute(main, "administration.TeamAnAgentActivity");
        assertTrue(RunApp.texts(team).toString(), shows(team, "分公司董事"));
        assertFalse(sent.toString(), sent.toString().contains("password=123456"));
        tap(team, "二级授权代理");
        Activity level = next(MYNLevelTeamActivity.class);
        assertTrue(RunApp.texts(level).toString(), shows(level, "林二级"));
    }

    @Test
    public void adminTeamByLevelOpenedByItsRouteFindsAMemberByName() {
        Activity main = agentAfresh();
        // The team overview logs the agent in; the route carries no level, so the search finds the member.
        assertTrue(shows(manage(main, R.id.tv_team), "分公司董事"));
        Activity level = openRoute(main, "administration.MYNLevelTeamActivity");
        assertEquals(com.sylefen.ant.ui.administration.MYNLevelTeamActivity.class, level.getClass());
        // The empty level list lands (the base list and the screen each ask for it) before the search is typed.
        assertTrue(RunApp.waitFor(() -> level.findViewById(R.id.lay_load).getVisibility() == View.GONE));
        RunApp.settle();
        type(level, R.id.edt_search, "林");
        RunApp.click(level, R.id.tv_search);
        tap(level, "林二级");
        assertEquals("503", next(MineTeamDetialsActivity.class).getIntent().getStringExtra("user_id"));
    }

    @Test
    public void maijiduoTeamOverviewListsThePartnersBelow() {
        Activity main = main();
        bind(main, R.id.linear_maijiduo, "701");
        RunApp.closeAll();
        // On a fresh start both copies log in to the partner system with the password the ticket holds.
        Activity again = main();
        List<String> sent = sentAddresses();
        Activity team = manage(again, R.id.tv_team);
        assertTrue(RunApp.texts(team).toString(), shows(team, "钱代理"));
        assertTrue(shows(team, "孙代理"));
        Activity admin = openRoute(again, "administration.TeamAnAgentActivity");
        assertTrue(RunApp.texts(admin).toString(), shows(admin, "钱代理"));
        assertFalse(sent.toString(), sent.toString().contains("userPwd=123456"));
    }

    @Test
    public void authorisationShowsTheAgentsCard() {
        Activity main = agentAfresh();
        List<String> sent = sentAddresses();
        Activity card = openRoute(main, "activity.DaiLiAuthorizedActivity");
        assertTrue(RunApp.waitFor(() -> card.findViewById(R.id.img_bg).isShown()));
        assertTrue(!card.findViewById(R.id.include).isShown());
        // Only a login that worked asks for the card.
        assertTrue(sent.toString(), sent.toString().contains("action=checkmanagerlogin"));
        assertFalse(sent.toString(), sent.toString().contains("password=123456"));
    }

    @Test
    public void adminAuthorisationShowsTheAgentsCard() {
        Activity main = agentAfresh();
        List<String> sent = sentAddresses();
        Activity card = openRoute(main, "administration.DaiLiAuthorizedActivity");
        assertTrue(RunApp.waitFor(() -> card.findViewById(R.id.img_bg).isShown()));
        assertTrue(!card.findViewById(R.id.include).isShown());
        // Only a login that worked asks for the card.
        assertTrue(sent.toString(), sent.toString().contains("action=checkmanagerlogin"));
        assertFalse(sent.toString(), sent.toString().contains("password=123456"));
    }
}

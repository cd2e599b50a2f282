package com.sylefen.ant;

import android.app.Activity;
import android.view.View;

import com.tellelia.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;

import server.Server;

import static com.sylefen.ant.RunApp.PASSWORD;
import static com.sylefen.ant.RunApp.USER;
import static com.sylefen.ant.RunApp.click;
import static com.sylefen.ant.RunApp.closeAll;
import static com.sylefen.ant.RunApp.follow;
import static com.sylefen.ant.RunApp.lastGuidePage;
import static com.sylefen.ant.RunApp.launch;
import static com.sylefen.ant.RunApp.logIn;
import static com.sylefen.ant.RunApp.openTab;
import static com.sylefen.ant.RunApp.texts;
import static com.sylefen.ant.RunApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The way in: launcher, guide, login and the main screen's tabs, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /** What the stand-in answers to a wrong password (stubs/server). */
    private static final String WRONG_PASSWORD = "密码错误";
    /** One record of server/seed.json that each tab shows. */
    private static final String[] TAB_DATA = {"营养师的厨房", "五月健步走挑战", "健康达人", "13800000001"};

    @Before
    public void startServer() throws Exception {
        Server.start(URI.create(System.getProperty("backend.url", "http://127.0.0.1:8089/")).getPort());
    }

    @After
    public void stopAll() {
        closeAll();
        Server.stop();
    }

    /** The guide has been seen (a later run), or not (the first run). */
    private static void guideSeen(boolean seen) {
        PreferenceUtil.getInstance();
        PreferenceUtil.putBooleanObject("isFirstIn", seen);
    }

    private static String name(Activity screen) {
        return screen == null ? null : screen.getClass().getSimpleName();
    }

    @Test
    public void firstRunGoesThroughTheGuideToMain() {
        guideSeen(false);
        assertEquals("SplashActivity", name(launch()));
        Activity guide = follow();
        assertEquals("GuidActivity", name(guide));
        lastGuidePage(guide);
        click(guide, R.id.btn_enter);
        // Nobody is logged in yet: the user loaded by the guide's button answers "not logged in".
        Activity login = follow();
        assertEquals("LoginActivity", name(login));
        logIn(login, USER, PASSWORD);
        assertEquals("MainActivity", name(follow()));
        assertTrue(PreferenceUtil.getBooleanOrFalse("isFirstIn"));
    }

    @Test
    public void aStoredLoginGoesFromSplashStraightToMain() {
        guideSeen(true);
        launch();
        logIn(follow(), USER, PASSWORD);
        assertEquals("MainActivity", name(follow()));
        closeAll();

        assertEquals("SplashActivity", name(launch()));
        assertEquals("MainActivity", name(follow()));
    }

    @Test
    public void aWrongPasswordStaysOnLoginWithTheServersMessage() {
        guideSeen(true);
        launch();
        Activity login = follow();
        assertEquals("LoginActivity", name(login));
        logIn(login, USER, PASSWORD + "0");
        assertNull(follow());
        assertFalse(login.isFinishing());
        assertEquals(WRONG_PASSWORD, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachTabShowsWhatTheServerHolds() {
        guideSeen(true);
        launch();
        logIn(follow(), USER, PASSWORD);
        Activity main = follow();
        for (int tab = 0; tab < TAB_DATA.length; tab++) {
            openTab(main, tab);
            String expected = TAB_DATA[tab];
            assertTrue(RunApp.TABS[tab] + " shows " + texts(main), waitFor(() -> texts(main).contains(expected)));
        }
    }

    @Test
    public void theTabsFillTheScreenAboveABottomBarOfOneRow() {
        guideSeen(true);
        launch();
        logIn(follow(), USER, PASSWORD);
        Activity main = follow();
        View bar = main.findViewById(R.id.main_menu);
        View tabs = main.findViewById(R.id.container);
        View content = main.findViewById(android.R.id.content);
        int[] buttons = {R.id.menu_one, R.id.menu_two, R.id.menu_three, R.id.menu_four};
        int top = bar.findViewById(buttons[0]).getTop();
        for (int i = 1; i < buttons.length; i++) {
            View button = bar.findViewById(buttons[i]);
            assertEquals(top, button.getTop());
            assertTrue(bar.findViewById(buttons[i - 1]).getRight() <= button.getLeft());
        }
        // The bar is one button high at the bottom; the tabs take the rest.
        assertEquals(bar.findViewById(buttons[0]).getHeight(), bar.getHeight());
        assertEquals(content.getHeight(), tabs.getHeight() + bar.getHeight());
        assertTrue(tabs.getHeight() > content.getHeight() * 3 / 4);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        int[] contentAt = new int[2];
        content.getLocationInWindow(contentAt);
        assertEquals(contentAt[1] + content.getHeight(), at[1] + bar.getHeight());
    }

    /**
     * The way in by touch, on the phone screen with native graphics: the guide, login, the register choice and each tab
     * of the main screen show no control or text of 0 px, off the screen, covered or lying on another, no control
     * without a word or picture and no text in its background's colour; each step is a tap that fails on a control the
     * user can't reach.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theWayInShowsEachControlWhereATouchReachesIt() {
        guideSeen(false);
        assertFaultless(launch());
        Activity guide = follow();
        assertFaultless(guide);
        lastGuidePage(guide);
        assertFaultless(guide);
        click(guide, R.id.btn_enter);
        Activity login = follow();
        assertFaultless(login);
        click(login, R.id.tv_registered);
        Activity register = follow();
        assertFaultless(register);
        register.finish();
        logIn(login, USER, PASSWORD);
        Activity main = follow();
        for (int tab = 0; tab < RunApp.TABS.length; tab++) {
            openTab(main, tab);
            assertFaultless(main);
        }
    }

    /** Fails on whatever Screens.faults finds on the screen. */
    private static void assertFaultless(Activity screen) {
        assertEquals(name(screen) + " shows", "[]", Screens.faults(screen.getWindow().getDecorView()).toString());
    }

    @Test
    public void registerAndForgotPasswordShowOnlyTheChosenForm() {
        guideSeen(true);
        launch();
        Activity login = follow();
        click(login, R.id.login_forget);
        Activity forgot = follow();
        assertEquals("RegisteredNeedActivity", name(forgot));
        assertTrue(forgot.findViewById(R.id.forget_psw).isShown());
        assertFalse(forgot.findViewById(R.id.registered_member).isShown());
        assertFalse(forgot.findViewById(R.id.registered_daili).isShown());

        click(login, R.id.tv_registered);
        click(follow(), R.id.image_member);
        Activity member = follow();
        assertEquals("RegisteredNeedActivity", name(member));
        assertTrue(member.findViewById(R.id.registered_member).isShown());
        assertFalse(member.findViewById(R.id.forget_psw).isShown());
        assertFalse(member.findViewById(R.id.registered_daili).isShown());
    }
}

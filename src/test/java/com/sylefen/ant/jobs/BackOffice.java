package com.sylefen.ant.jobs;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.ManageToActivity;
import com.sylefen.ant.ui.activity.MineAgentActivity;
import com.sylefen.ant.ui.fragment.IndexFragment;
import com.tellelia.utils.PreferenceUtil;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the agent, client and warehouse job tests share: the agent login, tapping a shown text, a stored record. */
abstract class BackOffice extends Jobs {
    static final String AGENT = "agent501";

    /** Each test starts from the seeded store: a bound agent hides the Mine tab's agent row that the next login taps. */
    @Before
    public void seededStore() throws Exception {
        startServer();
    }

    /**
     * Logs in as the seeded user and binds (and so logs in) the seeded agent as a user does: Mine tab, agent row,
     * agent screen. Returns the main screen; the Mine tab has reloaded the user, an agent now.
     */
    static Activity agentLogIn() {
        Activity main = main();
        bind(main, 0, AGENT);
        assertTrue(RunApp.waitFor(() -> main.findViewById(R.id.arrow_mine_agentnumber).getVisibility() == View.GONE));
        return main;
    }

    /** Binds an agent account from the Mine tab's agent row as a user does; kind is the row of the account's kind, or 0. */
    static void bind(Activity main, int kind, String account) {
        Activity bind = bindScreen(main, account);
        if (kind != 0) {
            RunApp.click(bind, kind);
        }
        RunApp.click(bind, R.id.login_login);
        assertTrue("binding did not finish", RunApp.waitFor(bind::isFinishing));
    }

    /** Opens the binding screen from the Mine tab's agent row and types the account with the seeded password. */
    static Activity bindScreen(Activity main, String account) {
        RunApp.openTab(main, 3);
        RunApp.click(main, R.id.arrow_mine_agentnumber);
        Activity bind = next(MineAgentActivity.class);
        type(bind, R.id.tv_user_name, account);
        type(bind, R.id.tv_user_psw, "123456");
        return bind;
    }

    /**
     * Binds the agent, then starts the app afresh: a new login the back office does not know, so each back-office
     * screen logs in with the bound agent's ticket itself. Returns the new main screen, on its home tab.
     */
    static Activity agentAfresh() {
        agentLogIn();
        RunApp.closeAll();
        Activity main = main();
        // The home tab loads the user, an agent now, which the back-office screens read.
        assertTrue(RunApp.waitFor(() -> PreferenceUtil.getInstance().getInt2("is_daili") == 1));
        return main;
    }

    /** Taps an entry of business management (the home header's third type) and opens the screen it starts. */
    static Activity manage(Activity main, int entry) {
        RunApp.click(main, R.id.lay_3);
        // The header runs its click a moment later (ViewClickHelper.delayClick).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Activity manage = next(ManageToActivity.class);
        RunApp.click(manage, entry);
        return RunApp.follow();
    }

    /** Taps the texts in turn on the screen the starter opened for a result, and hands that result back to the starter. */
    static void pick(Activity starter, Class<? extends Activity> picker, String... texts) {
        Activity screen = next(picker);
        for (String text : texts) {
            tap(screen, text);
        }
        assertTrue(screen.isFinishing());
        handBack(starter, screen);
    }

    /** Hands the result of the finished screen back to the starter that opened it for a result. */
    static void handBack(Activity starter, Activity screen) {
        ShadowActivity.IntentForResult asked;
        do {
            asked = shadowOf(starter).getNextStartedActivityForResult();
        } while (!asked.intent.getComponent().getClassName().equals(screen.getClass().getName()));
        shadowOf(starter).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        RunApp.idle();
    }

    /** Opens the route from the main screen's home tab, as it opens an ad's link (IndexFragment.openAdUrl). */
    static Activity openRoute(Activity main, String screen) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) {
                ((IndexFragment) f).openAdUrl("com.sylefen.ant.ui." + screen, "1");
            }
        }
        return RunApp.follow();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the shown text as a finger would: the nearest view holding it that listens to clicks. */
    static void tap(Activity screen, String text) {
        assertTrue(screen.getClass().getSimpleName() + " shows no " + text + ": " + RunApp.texts(screen), shows(screen, text));
        tap(screen.getWindow().getDecorView(), text);
    }

    /** Taps the text within a view tree (a dialog's, say). */
    static void tap(View root, String text) {
        View view = find(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertNotNull("nothing to tap around " + text, view);
        RunApp.tap(view);
        RunApp.idle();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The stored record of a kind whose field holds the value. */
    static Map<String, Object> stored(String kind, String field, String value) {
        for (Map<String, Object> r : Server.store().all(kind)) {
            if (value.equals(String.valueOf(r.get(field)))) {
                return r;
            }
        }
        return null;
    }
}

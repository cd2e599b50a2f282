package com.sylefen.ant.jobs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.MineAgentActivity;

import java.util.Map;

import server.Server;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** What the agent, client and warehouse job tests share: the agent login, tapping a shown text, a stored record. */
abstract class BackOffice extends Jobs {
    static final String AGENT = "agent501";

    /** Logs in as the seeded user, then binds (and so logs in) the seeded agent through the agent screen. */
    static void agentLogIn() {
        logIn();
        Activity bind = open(MineAgentActivity.class, null);
        type(bind, R.id.tv_user_name, AGENT);
        type(bind, R.id.tv_user_psw, "123456");
        RunApp.click(bind, R.id.login_login);
        assertTrue("agent login did not finish", RunApp.waitFor(bind::isFinishing));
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
        view.performClick();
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

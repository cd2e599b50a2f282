package com.sylefen.ant.jobs;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.fragment.IndexFragment;
import com.tellelia.utils.RouterUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens no code of the app starts (jobs.md "ORPHAN"): each is opened the one way the program can, by the
 * android_url route an ad banner or a message carries ("<activity class>?key=value"), through RouterUtil.openRoute.
 */
@RunWith(RobolectricTestRunner.class)
public class OrphanJobsTest extends Jobs {
    static final String ACT = "com.sylefen.ant.ui.activity.";

    /**
     * Logs in and opens the route as the home tab opens an ad's android_url (IndexFragment.openAdUrl, which hands
     * it to RouterUtil.openRoute); fails unless the route's screen opens.
     */
    static Activity route(String url) {
        FragmentActivity main = (FragmentActivity) main();
        IndexFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) {
                home = (IndexFragment) f;
            }
        }
        assertTrue("the main screen shows no home tab", home != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        home.openAdUrl(url, "1");
        Activity screen = RunApp.follow();
        assertTrue("the route opened no screen: " + url, screen != null);
        assertEquals(RouterUtil.stripQuery(url), screen.getClass().getName());
        return screen;
    }

    /** Taps the shown view whose text is the text (or the nearest clickable view holding it). */
    static void clickText(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        assertTrue("no view shows " + text + " in " + RunApp.texts(screen), view != null);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        RunApp.idle();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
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
}

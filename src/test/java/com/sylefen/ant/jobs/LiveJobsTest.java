/*
 * Tests the live stream screen, opened directly with the media url extra its starter passes, after
 * a login as the seeded user. One test goes to the message wall tab and scrolls its list to a
 * seeded question. The other starts the screen in landscape and checks that back turns it upright
 * instead of closing it.
 */
package com.sylefen.ant.jobs;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.RidingActivity;
import com.tellelia.utils.BundleBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Live stream (jobs.md 3.13): the stream screen with its intro, message wall and list tabs. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest extends Jobs {

    @Test
    public void liveScreenShowsTheQuestionsOnItsWall() {
        logIn();
        Activity live = open(RidingActivity.class, new BundleBuilder().putString("url", "media/live.mp4").getBundle());
        // the wall is the second tab: the user taps it and swipes its list up to the question
        FindJobsTest.tapTab(live, live.getString(R.string.message_wall));
        // Passes only once the question shows after the wall's list is swiped; the texts are
        // printed if it never does.
        assertTrue(RunApp.texts(live).toString(), Scroll.toText(live, "主播今天讲什么？"));
    }

    @Test
    public void backOnTheLandscapeStreamTurnsItUprightAndStaysOnIt() {
        logIn();
        // Set before the screen opens, so it is created in landscape; "+land" adds landscape to
        // the current qualifiers.
        RuntimeEnvironment.setQualifiers("+land");
        Activity live = open(RidingActivity.class, new BundleBuilder().putString("url", "media/live.mp4").getBundle());
        // A full press is sent, down and then up, as the system delivers it.
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Runs the main looper so anything the back handling posted has run before the checks.
        RunApp.idle();
        // One back press only rotates: the requested orientation is portrait and the activity is
        // not finishing.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, live.getRequestedOrientation());
        assertFalse(live.isFinishing());
    }
}

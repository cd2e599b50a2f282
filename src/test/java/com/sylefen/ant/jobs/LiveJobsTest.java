package com.sylefen.ant.jobs;

import android.app.Activity;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.RidingActivity;
import com.tellelia.utils.BundleBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertTrue(RunApp.texts(live).toString(), Scroll.toText(live, "主播今天讲什么？"));
    }
}

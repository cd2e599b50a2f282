package com.sylefen.ant.jobs;

import android.app.Activity;

import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.RidingActivity;
import com.tellelia.utils.BundleBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/** Live stream (jobs.md 3.13): the stream screen with its intro, message wall and list tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class LiveJobsTest extends Jobs {

    @Test
    public void liveScreenShowsTheQuestionsOnItsWall() {
        logIn();
        Activity live = open(RidingActivity.class, new BundleBuilder().putString("url", "media/live.mp4").getBundle());
        assertTrue(RunApp.texts(live).toString(), shows(live, "主播今天讲什么？"));
    }
}

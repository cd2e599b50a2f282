package com.sylefen.ant.jobs;

import android.app.Activity;

import com.sylefen.ant.RunApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Social feed "conditions" (jobs.md 3.8). */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest extends Jobs {

    @Test
    public void conditionsTabShowsTheShowAndFollowedPosts() {
        Trace.on();
        Activity main = main();
        RunApp.openTab(main, 2);
        RunApp.settle();
        RunApp.show(main, "conditions");
        Trace.dump(main.findViewById(com.sylefen.ant.R.id.view_pager), "");
        assertTrue(RunApp.texts(main).toString(), shows(main, "晚餐只吃了七分饱"));
    }
}

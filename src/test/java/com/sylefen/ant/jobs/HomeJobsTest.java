package com.sylefen.ant.jobs;

import android.app.Activity;

import com.sylefen.ant.RunApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Home tab (jobs.md 3.3): the plan day's tasks, all tasks of a day, the hot articles. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends Jobs {

    @Test
    public void homeTabShowsTodaysTasksOfTheStartedPlan() {
        Activity main = main();
        RunApp.openTab(main, 0);
        RunApp.show(main, "home");
        // The seeded user started plan 1 yesterday: day 2 holds these tasks.
        assertTrue(RunApp.texts(main).toString(), shows(main, "分享运动"));
    }
}

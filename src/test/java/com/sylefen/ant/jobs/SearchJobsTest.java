package com.sylefen.ant.jobs;

import android.app.Activity;

import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.SearchConditionActivity;
import com.tellelia.utils.BundleBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Global search (jobs.md 3.17); its entry, SuperSearchActivity, is started by no code. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest extends Jobs {

    @Test
    public void searchPostsShowsTheMatchingPosts() {
        logIn();
        // As the global search's "posts" entry starts it.
        Activity results = open(SearchConditionActivity.class,
                new BundleBuilder().putString("key", "晚餐").putString("type", "4").getBundle());
        assertTrue(RunApp.texts(results).toString(), shows(results, "晚餐只吃了七分饱"));
        assertFalse(RunApp.texts(results).contains("今天完成了五公里慢跑！"));
    }
}

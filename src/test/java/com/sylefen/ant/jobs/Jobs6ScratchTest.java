package com.sylefen.ant.jobs;

import android.app.Activity;

import com.sylefen.ant.RunApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scratch (jobs6 debugging only; deleted before the report). */
@RunWith(RobolectricTestRunner.class)
public class Jobs6ScratchTest extends Jobs {
    @Test
    public void run() {
        Trace.on();
        for (String url : System.getProperty("scratch.url").split(",")) {
            System.out.println("==== " + url);
            Activity a = OrphanJobsTest.route(url);
            RunApp.settle();
            Trace.dump(a.getWindow().getDecorView(), "");
            System.out.println("TEXTS " + RunApp.texts(a));
            RunApp.closeAll();
        }
    }
}

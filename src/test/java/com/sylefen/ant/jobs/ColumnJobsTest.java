package com.sylefen.ant.jobs;

import android.app.Activity;

import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.MineSubActivity;
import com.sylefen.ant.ui.activity.TrainColumActivity;
import com.sylefen.ant.ui.activity.TrainColumMoresActivity;
import com.tellelia.utils.BundleBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/** Columns and lessons (jobs.md 3.12), as the seeded user 1 who subscribed to column 601. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ColumnJobsTest extends Jobs {

    @Test
    public void columnsListShowsTheColumns() {
        logIn();
        Activity columns = open(TrainColumActivity.class, null);
        assertTrue(RunApp.texts(columns).toString(), shows(columns, "营养师的厨房"));
        assertTrue(shows(columns, "减脂问答课"));
    }

    @Test
    public void columnDetailListsItsLessons() {
        logIn();
        Activity column = open(TrainColumMoresActivity.class, new BundleBuilder().putString("column_id", "601").putString("title", "营养师的厨房").getBundle());
        assertTrue(RunApp.texts(column).toString(), shows(column, "低油烹饪技巧"));
    }

    @Test
    public void mySubscribedColumns() {
        logIn();
        Activity subs = open(MineSubActivity.class, null);
        assertTrue(RunApp.texts(subs).toString(), shows(subs, "营养师的厨房"));
    }
}

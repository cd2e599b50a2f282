package com.tellelia.widget;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetsTitleBarTest {

    @Test
    public void titleShowsAndBackFinishesTheScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TitleBar titleBar = new TitleBar(activity);
        activity.setContentView(titleBar);
        titleBar.setView(activity);
        titleBar.setTitle("Orders");

        assertEquals("Orders", titleBar.getTvTitle().getText().toString());
        assertFalse(activity.isFinishing());
        titleBar.getImgLeft().performClick();
        assertTrue(activity.isFinishing());
    }
}

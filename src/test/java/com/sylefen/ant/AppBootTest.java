/*
 * Robolectric tests of the App object created from the manifest. At startup it must register
 * itself and create AppStateManager's instance and App.wxapi. A screen-off broadcast must start
 * TrackerService with the command COMMAND_CLOSE only once isaudio is set and audioSaveNews holds a
 * track.
 */
package com.sylefen.ant;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;

import com.sylefen.ant.ui.manager.AppStateManager;
import com.sylefen.ant.ui.mvp.model.AudioSaveNews;
import com.sylefen.ant.ui.windowsbase.TrackerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppBootTest {

    @Test
    public void theManifestsAppRunsInitApp() {
        Application app = RuntimeEnvironment.getApplication();
        // App.getInstance must return the very application Robolectric created, not a separate
        // object.
        assertSame(app, App.getInstance());
        assertNotNull(AppStateManager.getInstance());
        assertNotNull(App.wxapi);
    }

    @Test
    public void screenOffClosesThePlayingAudioOnlyWhileAudioPlays() {
        App app = App.getInstance();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Idling the main looper delivers the broadcast before the check; without it the assertion
        // would pass whatever the receiver does.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());

        app.isaudio = true;
        // The MediaPlayer and strings only fill the constructor; the test checks the started
        // service, not playback.
        app.audioSaveNews = new AudioSaveNews(new MediaPlayer(), "", "title", "author", 0, 0, "", "", "");
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(TrackerService.class.getName(), started.getComponent().getClassName());
        assertEquals("COMMAND_CLOSE", started.getStringExtra("COMMAND"));
    }
}

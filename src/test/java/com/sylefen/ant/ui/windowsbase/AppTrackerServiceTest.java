/*
 * Starts TrackerService with COMMAND extras and checks their effect on a Robolectric MediaPlayer
 * and on SuspendWindowManager's floating window. Each test begins with a player that is already
 * playing and saved in App as the current audio, so the service has something to act on. tearDown
 * removes the window because SuspendWindowManager is a shared instance whose state would otherwise
 * carry into the next test.
 */
package com.sylefen.ant.ui.windowsbase;

import android.content.Intent;
import android.media.MediaPlayer;

import com.sylefen.ant.App;
import com.sylefen.ant.ui.mvp.model.AudioSaveNews;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The floating player does what its COMMAND extras say, on the player the screens saved in App.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTrackerServiceTest {
    private MediaPlayer player;

    @Before
    public void setUp() throws Exception {
        // Robolectric's MediaPlayer shadow prepares only a source it has media info for; this
        // registers a 60000 ms track with no preparation delay, so prepare() and start() succeed
        // at once.
        DataSource source = DataSource.toDataSource("audio.mp3");
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(60000, 0));
        player = new MediaPlayer();
        player.setDataSource("audio.mp3");
        player.prepare();
        player.start();
        // The saved entry wraps this same player, so commands the service applies to App's entry
        // show up in player.isPlaying().
        App.getInstance().audioSaveNews = new AudioSaveNews(player, null, "Lesson", "Teacher", 60000, 1, "lesson_id", "7", null);
        App.getInstance().isaudio = true;
    }

    @After
    public void tearDown() {
        SuspendWindowManager.getInstance().removeWindow(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds a new service for each command and hands it the intent through onStartCommand with
     * flags 0 and startId 1.
     */
    private void send(String command) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackerService.class).putExtra("COMMAND", command);
        Robolectric.buildService(TrackerService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void pauseAndPlayDriveTheSavedPlayer() {
        assertTrue(App.getInstance().audioSaveNews.isplay);
        send("COMMAND_PAUSE");
        assertFalse(player.isPlaying());
        assertFalse(App.getInstance().audioSaveNews.isplay);
        send("COMMAND_PLAY");
        assertTrue(player.isPlaying());
        assertTrue(App.getInstance().audioSaveNews.isplay);
    }

    @Test
    public void stopEndsTheAudioAndForgetsIt() {
        send("COMMAND_STOP");
        assertFalse(player.isPlaying());
        assertNull(App.getInstance().audioSaveNews);
        assertFalse(App.getInstance().isaudio);
    }

    @Test
    public void openShowsTheWindowOnlyWithOverlayPermissionAndCloseTakesItAway() {
        // With overlay permission off, COMMAND_OPEN must leave no window; the same command shows
        // one only after permission is granted.
        ShadowSettings.setCanDrawOverlays(false);
        send("COMMAND_OPEN");
        assertFalse(SuspendWindowManager.getInstance().isWindowShowing());

        ShadowSettings.setCanDrawOverlays(true);
        send("COMMAND_OPEN");
        assertTrue(SuspendWindowManager.getInstance().isWindowShowing());

        send("COMMAND_CLOSE");
        assertFalse(SuspendWindowManager.getInstance().isWindowShowing());
        assertTrue("closing the window keeps the audio playing", player.isPlaying());
    }
}

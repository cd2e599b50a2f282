/*
 * Robolectric tests that open demo, test and stub screens by their fully qualified class name
 * through route, then check which views are shown or what the screen hands back. Most tests only
 * call showsViews on the opened screen. The list tests first read the adapter count. The media
 * tests do more: they register metadata on Robolectric's retriever shadow before opening, read the
 * path the video shadow recorded, or read a private field of the subtitle player by reflection.
 */
package com.sylefen.ant.jobs;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.VideoViewSubtitle;
import com.sylefen.ant.ui.MediaPlayerDemo_setSurface;
import com.tellelia.utils.DateUtil;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.util.HashMap;

import static com.sylefen.ant.jobs.OrphanJobsTest.route;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Media-player demos, test and stub screens (jobs.md 3.28), opened by the route a server link would carry. */
@RunWith(RobolectricTestRunner.class)
public class DemoJobsTest extends Jobs {
    /**
     * UI and ACT are package prefixes joined to a simple class name to form the name passed to
     * route: screens in the ui package use UI and those in ui.activity use ACT.
     */
    private static final String UI = "com.sylefen.ant.ui.";
    private static final String ACT = "com.sylefen.ant.ui.activity.";

    /**
     * Asserts each id in turn, using the id's resource entry name as the failure message so the
     * failing view is named. An id with no view on the screen throws a NullPointerException at
     * isShown instead of failing the assertion. With no ids, nothing is checked.
     */
    private static void showsViews(Activity screen, int... ids) {
        for (int id : ids) {
            assertTrue(screen.getResources().getResourceEntryName(id), screen.findViewById(id).isShown());
        }
    }

    @Test
    public void advertisingStubShowsItsTitleBar() {
        showsViews(route(ACT + "AdvertisingActivity"), R.id.title_bar);
    }

    @Test
    public void animationStubShowsItsThreeButtons() {
        Activity screen = route(ACT + "AnimationActivity");
        showsViews(screen, R.id.title_bar, R.id.one, R.id.two, R.id.three);
    }

    @Test
    public void bigImageStubShowsItsTitleBar() {
        showsViews(route(ACT + "BigImageActivityActivity"), R.id.title_bar);
    }

    @Test
    public void errorStubShowsItsDetailsAndButtons() {
        Activity screen = route(ACT + "CustomErrorActivity");
        showsViews(screen, R.id.error_details, R.id.restart_button, R.id.clear_restart_button, R.id.close_button);
    }

    @Test
    public void demoArticleListShowsTheLiveReplayArticles() {
        Activity screen = route(ACT + "DemoTextActivity");
        IRecyclerView list = screen.findViewById(R.id.iRecyclerView);
        // ArticlePresenter lists category 53 (seed: the two live replays); the rows show the demo layout as it is.
        assertTrue(RunApp.waitFor(() -> list.getIAdapter().getItemCount() == 2));
        // The condition never turns true, so this call only lets the 1700 given to waitFor pass
        // before the rows are checked; its result is ignored.
        RunApp.waitFor(() -> false, 1700);
        showsViews(screen, R.id.hight_light_condition, R.id.lay_mw);
    }

    @Test
    public void rankStubShowsItsTitleBar() {
        showsViews(route(ACT + "MineRankActivity"), R.id.title_bar);
    }

    @Test
    public void recipeClassDemoShowsItsThreeGrids() {
        Activity screen = route(ACT + "RecipesClassDemoActivity");
        // settle runs before the check so that work the screen starts on opening has run before
        // the grids and their titles are checked.
        RunApp.settle();
        showsViews(screen, R.id.gv, R.id.gv_two, R.id.gv_three, R.id.tv_title, R.id.tv_title_two, R.id.tv_title_three);
    }

    @Test
    public void recipeTextStubShowsItsList() {
        Activity screen = route(ACT + "RecipesTextActivity");
        showsViews(screen, R.id.title_bar, R.id.iRecyclerView);
    }

    @Test
    public void selfAnswerStubListsSixBlankComments() {
        Activity screen = route(ACT + "SelfAnswerActivity");
        IRecyclerView list = screen.findViewById(R.id.iRecyclerView);
        // The count is read right after route returns, with no wait, so all six items must already
        // be in the adapter by then.
        assertEquals(6, list.getIAdapter().getItemCount());
        // The first row (after the list's refresh header and header container) is laid out with its comment views.
        android.view.View row = list.getLayoutManager().findViewByPosition(2);
        for (int id : new int[]{R.id.tv_name, R.id.tv_content, R.id.image_avtor}) {
            // Folding row != null into each assertion makes a row that was never laid out fail the
            // assertion instead of throwing.
            assertTrue(row != null && row.findViewById(id) != null && row.findViewById(id).isShown());
        }
    }

    @Test
    public void yearPickerGivesTheChosenYearAndMonth() {
        Activity screen = route(ACT + "YearSelectActivity");
        // The year and month texts from DateUtil carry the R.string.year and R.string.month
        // suffixes. The taps use the text with the suffix removed, while the result extras must
        // hold the full strings: the first year and the third month (index 2).
        String year = DateUtil.getYears().get(0);
        String month = DateUtil.getMonths().get(2);
        tap(screen, year.replace(screen.getString(R.string.year), ""));
        tap(screen, month.replace(screen.getString(R.string.month), ""));
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(year, result.getStringExtra("year"));
        assertEquals(month, result.getStringExtra("month"));
        // The picker must also close itself after the second tap, not just set the result.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void vitamioMenuOpensTheTextureViewPlayback() {
        Activity menu = route(UI + "MediaPlayerDemo");
        showsViews(menu, R.id.localaudio, R.id.localvideo, R.id.localvideo_setsurface, R.id.streamvideo);
        RunApp.click(menu, R.id.localvideo_setsurface);
        Activity player = next(MediaPlayerDemo_setSurface.class);
        // The default of 0 in getIntExtra means a missing extra fails the check as well as a wrong
        // value.
        assertEquals(7, player.getIntent().getIntExtra("media", 0));
    }

    @Test
    public void vitamioMetadataDemoShowsDurationArtistAndTitle() {
        // The metadata is registered on the shadow for this exact data source before the screen
        // opens, so the retriever the screen creates reads these three values. The expected text
        // "15000AT" is duration, artist and title joined in that order with no separator.
        DataSource media = DataSource.toDataSource("http://gslb.miaopai.com/stream/3D~8BM-7CZqjZscVBEYr5g__.mp4", new HashMap<>());
        ShadowMediaMetadataRetriever.addMetadata(media, android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
        ShadowMediaMetadataRetriever.addMetadata(media, android.media.MediaMetadataRetriever.METADATA_KEY_ARTIST, "A");
        ShadowMediaMetadataRetriever.addMetadata(media, android.media.MediaMetadataRetriever.METADATA_KEY_TITLE, "T");
        Activity screen = route(UI + "MediaMetadataRetrieverDemo");
        assertEquals("15000AT", ((TextView) screen.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void vitamioVideoViewDemoPlaysItsStream() {
        Activity screen = route(UI + "VideoViewDemo");
        io.vov.vitamio.widget.VideoView video = screen.findViewById(R.id.surface_view);
        // The cast gives shadowOf the platform VideoView type, whose shadow records the path that
        // was set; the player must also be playing once the screen is open.
        assertEquals("rtmp://media.example/v/stream", shadowOf((android.widget.VideoView) video).getVideoPath());
        assertTrue(video.isPlaying());
    }

    @Test
    public void vitamioSubtitleListOpensTheVideoViewSubtitle() throws Exception {
        ListActivity list = (ListActivity) route(UI + "VideoSubtitleList");
        assertEquals(2, list.getListAdapter().getCount());
        // Position 1 with id 1 clicks the second of the two entries; no row view is passed.
        list.getListView().performItemClick(null, 1, 1);
        Activity player = next(VideoViewSubtitle.class);
        assertNotNull(player.findViewById(R.id.subtitle_view));
        // Its button steps the video through the layout modes (the stand-in player draws none of them).
        tap(player, "switch video size");
        tap(player, "switch video size");
        // layoutMode is private, so reflection reads it; after two taps of the size button it must
        // hold 2.
        java.lang.reflect.Field mode = VideoViewSubtitle.class.getDeclaredField("layoutMode");
        mode.setAccessible(true);
        assertEquals(2, mode.getInt(player));
    }
}

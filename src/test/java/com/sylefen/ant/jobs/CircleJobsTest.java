/*
 * Drives the circle, theme and talk screens in Robolectric, each opened through route with an
 * activity path and query string, then checked against the visible texts or against
 * Server.store(). Both publishing cases read the same shared theme list: the plain case reads the
 * new theme at index 0 and leaves it there, while the picture case removes its entry after
 * checking it.
 */
package com.sylefen.ant.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import server.Server;

import static com.sylefen.ant.RunApp.idle;
import static com.sylefen.ant.RunApp.texts;
import static com.sylefen.ant.RunApp.waitFor;
import static com.sylefen.ant.jobs.OrphanJobsTest.ACT;
import static com.sylefen.ant.jobs.OrphanJobsTest.route;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Circles, themes and talks (jobs.md 3.10), opened by the routes a server link carries. */
@RunWith(RobolectricTestRunner.class)
public class CircleJobsTest extends Jobs {

    @Test
    public void talkDetailShowsTheTalkAndItsComments() {
        // The query carries the talk's id 261 and a name. The first two assertions print every
        // visible text when they fail, so a missing string can be traced to what the screen
        // actually shows.
        Activity screen = route(ACT + "TalkDetailActivity?id=261&name=话题");
        assertTrue(texts(screen).toString(), shows(screen, "你的减脂秘诀"));
        assertTrue(texts(screen).toString(), shows(screen, "每天坚持"));
        assertTrue(shows(screen, "加油"));
    }

    @Test
    public void discussionListShowsOneRowPerComment() {
        Activity screen = route(ACT + "DiscussActivity");
        IRecyclerView list = screen.findViewById(R.id.iRecyclerView);
        // The expected count is read from the store when the list opens, so the check holds for
        // any number of seeded comments. waitFor polls because the list may fill only after the
        // screen has opened.
        int comments = Server.store().all("comment").size();
        assertTrue(waitFor(() -> list.getIAdapter().getItemCount() == comments));
    }

    @Test
    public void themeIsPublishedInTheCircleTheLinkNames() {
        // Id 282 in the link is the circle the new theme must carry, and the screen is expected to
        // show that circle's name first.
        Activity screen = route(ACT + "AddCircleActivity?id=282");
        assertTrue(texts(screen).toString(), shows(screen, "跑步圈"));
        ((EditText) screen.findViewById(R.id.edt_content)).setText("晨跑五公里");
        // The title bar's right text publishes the theme. idle runs the posted work so the request
        // can go out and the screen can close.
        RunApp.tap(((TitleBar) screen.findViewById(R.id.title_bar)).getTvRight());
        idle();
        assertTrue(waitFor(() -> screen.isFinishing()));
        // Index 0 assumes the new theme is the first entry of the store's theme list. The cid is
        // compared with the string "282", the form it had in the link, not with a number.
        Map<String, Object> theme = Server.store().all("theme").get(0);
        assertEquals("晨跑五公里", theme.get("theme_name"));
        assertEquals("282", theme.get("cid"));
    }

    @Test
    public void themeWithAPictureIsPublishedWithThePicture() throws Exception {
        Activity screen = route(ACT + "AddCircleActivity?id=282");
        ((EditText) screen.findViewById(R.id.edt_content)).setText("晨跑的照片");
        // The add tile opens the gallery, which hands back the picked file.
        RecyclerView pics = screen.findViewById(R.id.pics_rv);
        // Adapter position 0 holds the add tile. findViewHolderForAdapterPosition gives null
        // before the list is laid out, and this line would then fail.
        RunApp.tap(pics.findViewHolderForAdapterPosition(0).itemView);
        idle();
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A real temporary file whose name starts with "morning" is handed back as the pick, so
        // the later check can find that prefix inside theme_content.
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(File.createTempFile("morning", ".jpg").getPath()));
        // The picked paths go back as a string list under the extra key select_result.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        idle();
        RunApp.tap(((TitleBar) screen.findViewById(R.id.title_bar)).getTvRight());
        assertTrue(waitFor(() -> screen.isFinishing()));
        // Taken out of the store again, so the other cases find it as they left it.
        Map<String, Object> theme = Server.store().all("theme").remove(0);
        assertEquals("晨跑的照片", theme.get("theme_name"));
        // The stored content only has to contain the file's prefix, not equal it, because it holds
        // a path or name built from the temporary file.
        assertTrue(String.valueOf(theme.get("theme_content")), String.valueOf(theme.get("theme_content")).contains("morning"));
    }
}

/*
 * Robolectric tests of user search, following, followers and likers, run as seeded user 1.
 * findUsers goes from the main screen to the conditions tab, opens the friend search and submits
 * the query with Enter. The follow tests check the screen text and also the store mark for user 1
 * following user 3, and they wait on that mark because a follow request finishes asynchronously.
 */
package com.sylefen.ant.jobs;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.FindFriendsActivity;
import com.sylefen.ant.ui.activity.MyFenSiActivity;
import com.sylefen.ant.ui.activity.PraisePersonListActivity;
import com.tellelia.utils.BundleBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Friends, followers, likers (jobs.md 3.9), as the seeded user 1: user 2 and user 1 follow each other. */
@RunWith(RobolectricTestRunner.class)
public class FriendsJobsTest extends Jobs {

    @Test
    public void searchingAUserFromTheConditionsTabAndFollowingThem() {
        // The query matches the dietitian's name.
        Activity find = findUsers("营养师");
        assertTrue(RunApp.texts(find).toString(), shows(find, "营养师李老师"));
        // the Enter also lands in the box and searches again: let that answer land before the tap
        RunApp.settle();
        tap(find, "+关注");
        // Waits until the store records user 1 following user 3.
        assertTrue(RunApp.waitFor(() -> Server.store().marked("friend|1|user|3")));
        assertTrue(RunApp.texts(find).toString(), shows(find, "已关注"));
    }

    @Test
    public void followingAUserThenAnotherThenTheFirstAgainShowsTheFirstUnfollowed() {
        // The query is a phone prefix that matches both seeded users, so both rows are listed.
        Activity find = findUsers("1380000000");
        assertTrue(RunApp.texts(find).toString(), shows(find, "小蚂蚁") && shows(find, "营养师李老师"));
        RunApp.settle();
        // The starting follow state is recorded, so the test holds whether or not user 3 is
        // already followed.
        boolean followed = Server.store().marked("friend|1|user|3");
        tapInRow(find, "营养师李老师", R.id.tv_attention);
        // The first tap flips the mark.
        assertTrue(RunApp.waitFor(() -> Server.store().marked("friend|1|user|3") != followed));
        // Toggling another user in between checks that the second tap on the first row still acts
        // on user 3.
        tapInRow(find, "小蚂蚁", R.id.tv_attention);
        RunApp.settle();
        tapInRow(find, "营养师李老师", R.id.tv_attention);
        // The second tap on user 3 brings the mark back to where it started.
        assertTrue(RunApp.waitFor(() -> Server.store().marked("friend|1|user|3") == followed));
        assertEquals("+关注", ((TextView) inRow(find, "营养师李老师", R.id.tv_attention)).getText().toString());
    }

    @Test
    public void myFollowersFromTheMineTab() {
        Activity main = main();
        RunApp.openTab(main, 3);
        RunApp.click(main, R.id.text_menu_four);
        Activity fans = next(MyFenSiActivity.class);
        assertTrue(RunApp.texts(fans).toString(), shows(fans, "健康达人"));
    }

    @Test
    public void theUsersIFollowFromTheMineTab() {
        Activity main = main();
        RunApp.openTab(main, 3);
        RunApp.click(main, R.id.text_menu_two);
        Activity follows = next(PraisePersonListActivity.class);
        assertTrue(RunApp.texts(follows).toString(), shows(follows, "健康达人"));
    }

    @Test
    public void theUsersWhoLikedAPost() {
        logIn();
        // Logs in first, then opens the likers list for post 201.
        Activity likers = open(PraisePersonListActivity.class, new BundleBuilder().putString("twitter_id", "201").getBundle());
        assertTrue(RunApp.texts(likers).toString(), shows(likers, "小蚂蚁"));
    }

    /** Opens the user search from the conditions tab and searches the query with Enter. */
    private static Activity findUsers(String query) {
        Activity main = main();
        // Tab index 2 is the conditions tab; linear_look opens the friend search.
        RunApp.openTab(main, 2);
        RunApp.click(main, R.id.linear_look);
        Activity find = next(FindFriendsActivity.class);
        EditText search = find.findViewById(R.id.edit_search);
        search.setText(query);
        // The Enter key-down on the box submits the search.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        return find;
    }
}

/*
 * Robolectric tests of the social feed screens, run against an in-process Server whose store holds
 * the seeded posts ("twitter"), comments, messages and marks such as likes and follows. Each test
 * drives the UI through RunApp and the Jobs helpers. It then checks both what the screens show and
 * what the store now holds. Tests that add or change records remove or restore them, mostly in
 * finally blocks, so other tests see the seed. The private helpers find views by text, climb
 * parent chains to a row or grid cell, open a hot user's page, search places and publish posts
 * with pictures picked through a gallery result.
 */
package com.sylefen.ant.jobs;

import android.app.Activity;
import android.content.ClipData;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.ConditionDetailActivity;
import com.sylefen.ant.ui.activity.LabelConditionActivity;
import com.sylefen.ant.ui.activity.MsgConditionsActivity;
import com.sylefen.ant.ui.activity.MyPositionActivity;
import com.sylefen.ant.ui.activity.PersonsConditionActivity;
import com.sylefen.ant.ui.activity.PraisePersonListActivity;
import com.sylefen.ant.ui.activity.ReleaseConditionClassActivity;
import com.sylefen.ant.ui.activity.ReleaseConditionsActivity;
import com.sylefen.ant.ui.activity.ReportDeticalActivity;
import com.sylefen.ant.ui.activity.TaConditionActivity;
import com.sylefen.ant.ui.fragment.DyAnimationFragment;
import com.sylefen.ant.ui.fragment.CdFragment;
import com.sylefen.ant.ui.widget.SearchView;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.widget.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Social feed "conditions" (jobs.md 3.8), as the seeded user 1 who follows user 2. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest extends Jobs {


    /**
     * Scans the store's post records and compares ids as strings, because the stored twitter_id
     * need not be a String. It returns the live record, so a put on it changes the store, and
     * returns null when no post has the id.
     */
    private static Map<String, Object> twitter(String id) {
        for (Map<String, Object> t : Server.store().all("twitter")) {
            if (id.equals(String.valueOf(t.get("twitter_id")))) {
                return t;
            }
        }
        return null;
    }

    private static Activity post(String id) {
        // Logging in first makes the detail screen load as the seeded user; the post is chosen by
        // the twitter_id extra.
        logIn();
        return open(ConditionDetailActivity.class, new BundleBuilder().putString("twitter_id", id).getBundle());
    }

    /** Opens the post that shows the given text and, once its comment list has landed, its comment box. */
    private static Activity commentBoxOf(String id, String text) {
        Activity detail = post(id);
        assertTrue(shows(detail, text));
        RunApp.settle();
        RunApp.click(detail, R.id.linear_comment);
        return detail;
    }

    @Test
    public void conditionsTabShowsHotUsersAndEveryonesPosts() {
        Activity main = main();
        RunApp.openTab(main, 2);
        // The message lists the screen's texts, so a failed check shows what the tab did show.
        assertTrue(RunApp.texts(main).toString(), shows(main, "营养师李老师"));
        // everyone's posts follow the hot users: swiping up the list reaches the older ones
        assertTrue(RunApp.texts(main).toString(), Scroll.toText(main, "分享一份低脂午餐搭配"));
        // A post row shows no word of its views' ids.
        for (String placeholder : new String[]{"titleto", "timeto", "forwarding"}) {
            assertFalse(RunApp.texts(main).toString(), RunApp.texts(main).contains(placeholder));
        }
    }

    @Test
    public void aPostRowOfTheConditionsTabShowsWhoPostedItAndWhen() {
        Activity main = main();
        RunApp.openTab(main, 2);
        assertTrue(RunApp.texts(main).toString(), Scroll.toText(main, "分享一份低脂午餐搭配"));
        // The row holding the post's text: its header names the poster and the time of the post.
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, "分享一份低脂午餐搭配", View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches views whose text contains the string; the first match is
        // taken. findViewById also searches the view itself, so the climb stops at the first
        // ancestor that holds a tv_name: the post's row.
        View row = found.get(0);
        while (row.findViewById(R.id.tv_name) == null) {
            row = (View) row.getParent();
        }
        assertEquals("营养师李老师", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2024-05-07 10:00:00", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void postDetailShowsThePostAndItsComments() {
        Activity detail = post("201");
        assertTrue(RunApp.texts(detail).toString(), shows(detail, "今天完成了五公里慢跑"));
        // the comments follow the post: the user swipes up to them
        assertTrue(RunApp.texts(detail).toString(), Scroll.toText(detail, "太厉害了，向你学习"));
    }

    @Test
    public void commentingOnAPostStoresItAndListsIt() {
        Activity detail = commentBoxOf("202", "分享一份低脂午餐搭配");
        ((EditText) detail.findViewById(R.id.edit_content)).setText("学到了");
        RunApp.click(detail, R.id.tv_send);
        assertTrue(RunApp.texts(detail).toString(), Scroll.toText(detail, "学到了"));
        // The store check proves the comment reached the server, not just the list. The post's
        // comment count must then read "2".
        assertTrue(Server.store().all("comment").stream().anyMatch(c -> "202".equals(c.get("twitter_id")) && "学到了".equals(c.get("comment"))));
        assertEquals("2", String.valueOf(twitter("202").get("comment")));
    }

    @Test
    public void theKeyboardsSendKeyPostsTheComment() {
        Activity detail = commentBoxOf("201", "今天完成了五公里慢跑");
        EditText box = detail.findViewById(R.id.edit_content);
        box.setText("一起跑吧");
        // onEditorAction with IME_ACTION_SEND acts as the keyboard's send key, so tv_send is never
        // tapped.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        try {
            assertTrue(RunApp.waitFor(() -> Server.store().all("comment").stream().anyMatch(c -> "201".equals(c.get("twitter_id")) && "一起跑吧".equals(c.get("comment")))));
        } finally {
            // The comment is removed and post 201's count set back to "1" whether or not the wait
            // succeeded, so other tests of post 201 see its seeded comment count.
            Server.store().all("comment").removeIf(c -> "一起跑吧".equals(c.get("comment")));
            twitter("201").put("comment", "1");
        }
    }

    @Test
    public void likingAPostCountsItAndASecondLikeTakesItBack() {
        Activity detail = post("204");
        assertTrue(shows(detail, "晚餐只吃了七分饱"));
        RunApp.click(detail, R.id.linear_like);
        // The mark key names the user (1), the kind of record and its id. The first click must set
        // the mark and the likes to 1, and the second must clear the mark and bring the likes back
        // to 0.
        assertTrue(RunApp.waitFor(() -> Server.store().marked("like|1|twitter|204")));
        assertEquals("1", String.valueOf(twitter("204").get("likes")));
        RunApp.click(detail, R.id.linear_like);
        assertTrue(RunApp.waitFor(() -> !Server.store().marked("like|1|twitter|204")));
        assertEquals("0", String.valueOf(twitter("204").get("likes")));
    }

    @Test
    public void talkLabelShowsOnlyThePostsUnderIt() {
        Activity main = main();
        RunApp.openTab(main, 2);
        // A post of the show tab starts with its #label#: tapping the label opens the posts under it.
        assertTrue(RunApp.texts(main).toString(), shows(main, "#健康饮食#晚餐只吃了七分饱"));
        // The two-argument find matches by prefix, so the full text reaches the TextView holding
        // the label and the post body together.
        TextView post = find(CdFragment.getInstance().getView(), "#健康饮食#晚餐只吃了七分饱");
        // Only spans starting within the label's length are asked for, so span[0] is the one over
        // the label; calling onClick directly does what a tap on it would.
        ClickableSpan[] span = ((Spanned) post.getText()).getSpans(0, "#健康饮食#".length(), ClickableSpan.class);
        span[0].onClick(post);
        Activity label = next(LabelConditionActivity.class);
        assertTrue(RunApp.texts(label).toString(), shows(label, "分享一份低脂午餐搭配"));
        assertTrue(shows(label, "晚餐只吃了七分饱"));
        // A post that is not under the label must be absent from the list.
        assertFalse(Scroll.allTexts(label).toString().contains("五公里慢跑"));
    }

    @Test
    public void aPictureOfAPostUnderALabelOpensInTheViewer() {
        logIn();
        // The seeded pictures' addresses carry no query.
        Activity label = open(LabelConditionActivity.class, new BundleBuilder().putString("talk_type", "健康饮食").getBundle());
        assertTrue(RunApp.texts(label).toString(), shows(label, "晚餐只吃了七分饱"));
        RunApp.tap(label.findViewById(R.id.condition_image));
        // The tapped picture must fire a view intent whose data ends in ".png" instead of opening
        // an in-app screen.
        Intent viewer = shadowOf(label).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertTrue(String.valueOf(viewer.getData()), String.valueOf(viewer.getData()).endsWith(".png"));
    }

    @Test
    public void aHotUserTappedListsThatUsersPosts() {
        View page = hotUsersPage(logIn());
        // The post list is looked up only after it appears, since the page is filled in after the
        // grid tap.
        assertTrue(RunApp.waitFor(() -> page.findViewById(R.id.iRecyclerView) != null));
        RecyclerView posts = page.findViewById(R.id.iRecyclerView);
        assertTrue(RunApp.waitFor(() -> {
            // Each try scrolls two thirds of the list's height, so consecutive views overlap, then
            // idles so new rows bind before the search.
            posts.scrollBy(0, posts.getHeight() * 2 / 3);
            RunApp.idle();
            return find(posts, "分享一份低脂午餐搭配", RunApp::inSight) != null;
        }));
        // A predicate that accepts anything makes this check that no bound row of the page shows
        // the other user's post.
        assertTrue(find(posts, "今天完成了五公里慢跑", v -> true) == null);
    }

    @Test
    public void followingAHotUserFromHisPageTurnsTheButtonToFollowed() {
        // As user 2, whom no other test here has follow 营养师李老师 (user 3, no followers yet): the tap follows him.
        assertFalse(Server.store().marked("friend|2|user|3"));
        View page = hotUsersPage(logIn("13800000002"));
        assertTrue(RunApp.waitFor(() -> page.findViewById(R.id.tv_attention) != null));
        TextView follow = page.findViewById(R.id.tv_attention);
        // Toasts are cleared so the final check only sees toasts raised by this tap.
        ShadowToast.reset();
        RunApp.tap(follow);
        assertTrue(RunApp.waitFor(() -> Server.store().marked("friend|2|user|3")));
        assertTrue(RunApp.waitFor(() -> "已关注".equals(follow.getText().toString())));
        // The page's header counts him followed once, and the follow shows no network error.
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_fensi_count)).getText().toString());
        // With no toast shown, getTextOfLatestToast yields no text, which also passes.
        assertFalse(follow.getContext().getString(R.string.net_error).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Opens the main screen of the logged-in user (its first-run guides off), its conditions tab's page "秀场", and
     * taps the hot user 营养师李老师 in the grid; returns the frame his page opens in.
     */
    private static View hotUsersPage(Intent loggedIn) {
        // The four flags are stored as true before the screen opens, so it finds the guides
        // already seen when it starts.
        for (String guide : new String[]{"isFirstLoadView", "isHightLoghtFind", "isHightLoghtCondition", "isHightLoghtMine"}) {
            PreferenceUtil.getInstance().putBooleanObject(guide, true);
        }
        Activity main = RunApp.open(loggedIn);
        RunApp.openTab(main, 2);
        // The tab "秀场" (its page, without the slide a tap animates): the hot users head it.
        ((ViewPager) DyAnimationFragment.getInstance().getView().findViewById(R.id.view_pager)).setCurrentItem(0, false);
        RunApp.idle();
        assertTrue(RunApp.texts(main).toString(), shows(main, "营养师李老师"));
        // The hot users are a grid: a tap on one is the grid's item click, and opens his page of posts below it.
        View cell = find(main.getWindow().getDecorView(), "营养师李老师", v -> cellOf(v) != null);
        cell = cellOf(cell);
        AdapterView<?> grid = (AdapterView<?>) cell.getParent();
        assertTrue(RunApp.inSight(cell));
        // The position comes from the grid itself and the id is 0; this is the item click a tap on
        // the cell would raise.
        grid.performItemClick(cell, grid.getPositionForView(cell), 0);
        // The block above slides away and fades for about a second as his page opens.
        RunApp.settle();
        // His posts follow the page's header: the user swipes the page's list up to them.
        View tab = grid;
        // The climb starts at the grid and stops at the first ancestor containing add_linear; that
        // view is the frame returned.
        while (tab.findViewById(R.id.add_linear) == null) {
            tab = (View) tab.getParent();
        }
        return tab.findViewById(R.id.add_linear);
    }

    /** The grid cell that holds the view, or null outside a grid. */
    private static View cellOf(View view) {
        // The climb stops either when the parent is an AdapterView, so the view is a cell, or when
        // the parent is not a View (the window's root), which yields null.
        while (view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        return view.getParent() instanceof AdapterView ? view : null;
    }

    /**
     * Depth first, the view itself before its children, returns the first TextView whose text
     * starts with the given text. For example, "分享" matches a view reading "分享一份低脂午餐搭配". A
     * non-group view ends the loop at once, and no match gives null.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aCommentUnderMyPostOpensThePageOfWhoWroteIt() {
        // Post 201 is user 2's; the seeded user 1 wrote its comment.
        Intent intent = logIn("13800000002");
        // The same four first-run guide flags are set as in hotUsersPage, here for user 2 before
        // the main screen opens.
        for (String guide : new String[]{"isFirstLoadView", "isHightLoghtFind", "isHightLoghtCondition", "isHightLoghtMine"}) {
            PreferenceUtil.getInstance().putBooleanObject(guide, true);
        }
        Activity main = RunApp.open(intent);
        RunApp.openTab(main, 2);
        assertTrue(RunApp.texts(main).toString(), Scroll.toText(main, "太厉害了，向你学习"));
        tap(main, "太厉害了，向你学习");
        Activity page = next(TaConditionActivity.class);
        // user_id "1" shows the page opened for the comment's writer, not for user 2, who owns the
        // post.
        assertEquals("1", page.getIntent().getStringExtra("user_id"));
    }

    @Test
    public void feedMessagesListTheCommentsOthersLeft() {
        logIn();
        Activity msgs = open(MsgConditionsActivity.class, new BundleBuilder().putString("user_id", "1").putString("num", "2").getBundle());
        assertTrue(RunApp.texts(msgs).toString(), shows(msgs, "坚持就是胜利"));
        assertTrue(shows(msgs, "欢迎新朋友"));
    }

    @Test
    public void myOwnPostsPageShowsMyPosts() {
        logIn();
        // With type "3" the page lists the logged-in user's own posts; another user's post must be
        // absent.
        Activity mine = open(PersonsConditionActivity.class, new BundleBuilder().putString("type", "3").getBundle());
        assertTrue(RunApp.texts(mine).toString(), shows(mine, "第一次发动态，大家好"));
        assertFalse(Scroll.allTexts(mine).toString().contains("五公里慢跑"));
    }

    @Test
    public void talkLabelPickerListsTheLabels() {
        logIn();
        Activity labels = open(ReleaseConditionClassActivity.class, null);
        assertTrue(RunApp.texts(labels).toString(), shows(labels, "运动打卡"));
        assertTrue(shows(labels, "新人报到"));
    }

    @Test
    public void anotherUsersPageShowsTheirPostsAndFollowsThem() {
        logIn();
        Activity ta = open(TaConditionActivity.class, new BundleBuilder().putString("user_id", "3").getBundle());
        assertTrue(RunApp.texts(ta).toString(), shows(ta, "分享一份低脂午餐搭配"));
        // The follow button takes its state from the user's page header before it is tapped.
        assertTrue(shows(ta, "focus on"));
        RunApp.click(ta, R.id.tv_attention);
        // The store must gain the mark of user 1 following user 3, and the button must then read
        // "已关注".
        assertTrue(RunApp.waitFor(() -> Server.store().marked("friend|1|user|3")));
        assertTrue(RunApp.texts(ta).toString(), shows(ta, "已关注"));
    }

    @Test
    public void aLabelPickedUnderMoreStartsThePostText() {
        logIn();
        Activity release = open(ReleaseConditionsActivity.class, null);
        tap(release, "more");
        Activity labels = next(ReleaseConditionClassActivity.class);
        // The picker lists the labels twice (hot ones and all): let both load before choosing.
        assertTrue(RunApp.waitFor(() -> Collections.frequency(RunApp.texts(labels), "#新人报到#") == 2));
        tap(labels, "#新人报到#");
        // The title bar's right button confirms the chosen label; idle lets the picker finish and
        // its result reach the posting screen.
        RunApp.tap(((TitleBar) labels.findViewById(R.id.title_bar)).getTvRight());
        RunApp.idle();
        assertTrue(labels.isFinishing());
        assertTrue(RunApp.texts(release).toString(), shows(release, "#新人报到#"));
        assertTrue(((EditText) release.findViewById(R.id.edit_content)).getText().toString().startsWith("#新人报到#"));
    }

    @Test
    public void aLabelPickedAfterTextWithAHashKeepsAllTheText() {
        logIn();
        Activity release = open(ReleaseConditionsActivity.class, null);
        ((EditText) release.findViewById(R.id.edit_content)).setText("跑了五公里#开心");
        tap(release, "more");
        Activity labels = next(ReleaseConditionClassActivity.class);
        assertTrue(RunApp.waitFor(() -> Collections.frequency(RunApp.texts(labels), "#新人报到#") == 2));
        tap(labels, "#新人报到#");
        RunApp.tap(((TitleBar) labels.findViewById(R.id.title_bar)).getTvRight());
        RunApp.idle();
        // The label is put in front of the whole typed text, and the text's own '#' stays as
        // typed.
        assertEquals("#新人报到#跑了五公里#开心", ((EditText) release.findViewById(R.id.edit_content)).getText().toString());
    }

    @Test
    public void publishingATextPostStoresItAndListsIt() {
        logIn();
        Activity release = open(ReleaseConditionsActivity.class, null);
        ((EditText) release.findViewById(R.id.edit_content)).setText("今天喝了八杯水");
        RunApp.tap(((TitleBar) release.findViewById(R.id.title_bar)).getTvRight());
        // The store gains the post before the page of own posts is opened, so that page can list
        // it.
        assertTrue(RunApp.waitFor(() -> Server.store().all("twitter").stream().anyMatch(t -> "今天喝了八杯水".equals(t.get("content")))));
        Activity mine = open(PersonsConditionActivity.class, new BundleBuilder().putString("type", "3").getBundle());
        assertTrue(RunApp.texts(mine).toString(), shows(mine, "今天喝了八杯水"));
        // The new post is removed after the checks so other tests see only the seeded posts.
        Server.store().all("twitter").removeIf(t -> "今天喝了八杯水".equals(t.get("content")));
    }

    @Test
    public void theNewMessageBarOfTheFollowingTabOpensTheMessages() {
        Activity main = main();
        RunApp.openTab(main, 2);
        // The tab "关注" (its page, without the slide a tap animates).
        TabLayout tabs = DyAnimationFragment.getInstance().getView().findViewById(R.id.tab_layout);
        // Checking the title of tab 1 makes sure that switching the pager to item 1 shows the
        // following tab.
        assertEquals("关注", tabs.getTabAt(1).getText());
        ((ViewPager) DyAnimationFragment.getInstance().getView().findViewById(R.id.view_pager)).setCurrentItem(1, false);
        RunApp.idle();
        // The seeded user has two unread comments.
        assertTrue(RunApp.texts(main).toString(), Scroll.toText(main, "2new message"));
        tap(main, "2new message");
        Activity msgs = next(MsgConditionsActivity.class);
        assertTrue(RunApp.texts(msgs).toString(), shows(msgs, "坚持就是胜利"));
        // After the messages screen opens, the bar must be gone from the main screen.
        assertFalse(RunApp.texts(main).contains("2new message"));
    }

    @Test
    public void aPostsLikersShowAsAStripThatOpensTheirList() {
        Activity main = main();
        RunApp.openTab(main, 2);
        assertTrue(RunApp.texts(main).toString(), Scroll.toText(main, "分享一份低脂午餐搭配"));
        tap(main, "分享一份低脂午餐搭配");
        Activity detail = next(ConditionDetailActivity.class);
        View strip = detail.findViewById(R.id.praise_list);
        // The likers strip shows only after the likers load, hence the wait before tapping it.
        assertTrue(RunApp.waitFor(strip::isShown));
        RunApp.tap(strip);
        Activity likers = next(PraisePersonListActivity.class);
        assertTrue(RunApp.texts(likers).toString(), shows(likers, "健康达人"));
    }

    @Test
    public void reportingAPostCountsTheReport() {
        Activity detail = post("202");
        assertTrue(shows(detail, "分享一份低脂午餐搭配"));
        // image_bottom opens a dialog whose report entry opens the report screen; linear_one picks
        // a reason before submitting.
        RunApp.click(detail, R.id.image_bottom);
        RunApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_report));
        Activity report = next(ReportDeticalActivity.class);
        RunApp.click(report, R.id.linear_one);
        RunApp.click(report, R.id.btn_submmit);
        // The submit must raise the post's report_num to "1" and show an alert dialog, with no
        // network error toast.
        assertTrue(RunApp.waitFor(() -> "1".equals(String.valueOf(twitter("202").get("report_num")))));
        assertTrue(RunApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        assertFalse(ShadowToast.showedToast(report.getString(R.string.net_error)));
    }

    @Test
    public void publishingAPostWithAPickedPlaceStoresThePlace() {
        // A network location fix in the city 深圳市 is set on LocationClient before the main screen
        // opens, so the place search uses that city. The finally clears it so other tests run with
        // no fix, as the default-city test relies on.
        BDLocation fix = new BDLocation();
        fix.setLocType(BDLocation.TypeNetWorkLocation);
        fix.setCity("深圳市");
        LocationClient.setTestLocation(fix);
        try {
            Activity main = main();
            RunApp.openTab(main, 2);
            RunApp.click(main, R.id.tv_find);
            RunApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_text));
            Activity release = next(ReleaseConditionsActivity.class);
            Activity picker = searchPlace(release, "公园");
            assertTrue(RunApp.texts(picker).toString(), shows(picker, "南山区深圳湾公园"));
            // A park that is not in the fixed city must not be offered.
            assertFalse(Scroll.allTexts(picker).toString().contains("朝阳公园"));
            tap(picker, "南山区深圳湾公园");
            RunApp.tap(((TitleBar) picker.findViewById(R.id.title_bar)).getTvRight());
            // The picker's result is not passed back on its own here, so its result code and
            // intent are delivered to the posting screen as the answer to a MyPositionActivity
            // request.
            shadowOf(release).receiveResult(new Intent(release, MyPositionActivity.class), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            assertTrue(RunApp.texts(release).toString(), shows(release, "南山区深圳湾公园"));
            ((EditText) release.findViewById(R.id.edit_content)).setText("在海边散步");
            RunApp.tap(((TitleBar) release.findViewById(R.id.title_bar)).getTvRight());
            assertTrue(RunApp.waitFor(() -> Server.store().all("twitter").stream()
                    .anyMatch(t -> "在海边散步".equals(t.get("content")) && "南山区深圳湾公园".equals(t.get("position")))));
            RunApp.settle();
            assertFalse(ShadowToast.showedToast(release.getString(R.string.net_error)));
            Server.store().all("twitter").removeIf(t -> "在海边散步".equals(t.get("content")));
        } finally {
            LocationClient.setTestLocation(null);
        }
    }

    @Test
    public void afterMyPostsPageTheMainScreenStillCountsANewComment() {
        Activity main = main();
        RunApp.openTab(main, 2);
        // The badge is the unread count inside the main menu; the seeded user starts with two
        // unread comments.
        TextView badge = main.findViewById(R.id.main_menu).findViewById(R.id.image_count);
        assertTrue(RunApp.waitFor(() -> "2".equals(badge.getText().toString())));
        // My own post's avatar opens my posts page, which passes my unread count on.
        assertTrue(RunApp.texts(main).toString(), Scroll.toText(main, "第一次发动态，大家好"));
        tapInRow(main, "第一次发动态，大家好", R.id.dynamicheadview);
        Activity mine = next(PersonsConditionActivity.class);
        assertTrue(RunApp.texts(mine).toString(), shows(mine, "2new message"));
        // Someone comments on my post; back on the main screen a tab tap reloads the counts.
        Map<String, Object> comment = new java.util.LinkedHashMap<>(QaJobsTest.stored("message", "msg_id", "905"));
        comment.put("msg_id", "999");
        Server.store().all("message").add(comment);
        try {
            RunApp.openTab(main, 0);
            // Switching to tab 0 must reload the counts, so the badge goes from 2 to 3.
            assertTrue(badge.getText().toString(), RunApp.waitFor(() -> "3".equals(badge.getText().toString())));
        } finally {
            Server.store().all("message").remove(comment);
        }
    }

    @Test
    public void withoutALocationFixThePlaceSearchLooksInTheDefaultCity() {
        logIn();
        Activity picker = searchPlace(open(ReleaseConditionsActivity.class, null), "公园");
        assertTrue(RunApp.texts(picker).toString(), shows(picker, "兰山区人民公园"));
        // Without a fix, the search's results must not include the park found when the fixed city
        // was set.
        assertFalse(Scroll.allTexts(picker).toString().contains("深圳湾公园"));
    }

    /** Taps the post's position line and searches places for the keyword as a user types it; returns the picker. */
    private static Activity searchPlace(Activity release, String keyword) {
        RunApp.click(release, R.id.linear_position);
        Activity picker = next(MyPositionActivity.class);
        EditText box = ((SearchView) picker.findViewById(R.id.search_view)).getEdit();
        // The box gets focus both in the view and in the shadow's current focus before the Enter
        // key is dispatched to it, as a user typing and pressing Enter would have it.
        box.requestFocus();
        shadowOf(picker).setCurrentFocus(box);
        box.setText(keyword);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        return picker;
    }

    @Test
    public void aVideoPostOpensTheVideoScreenWhichPlaysItAndOffersToSaveIt() {
        // Another user's video post (affix type 2: the video, with its cover).
        Map<String, Object> video = new java.util.LinkedHashMap<>(twitter("201"));
        video.put("twitter_id", "299");
        video.put("content", "晨跑的视频");
        video.put("images", new java.util.ArrayList<>(Collections.singletonList("img/t299.png")));
        video.put("affix", "video/t299.mp4");
        video.put("affix_type", "2");
        Server.store().all("twitter").add(video);
        try {
            Activity main = main();
            RunApp.openTab(main, 2);
            tapInRow(main, "晨跑的视频", R.id.frame);
            Activity player = next(com.sylefen.ant.ui.activity.VideoPlayActivity.class);
            // The loading cover and its spinner leave a second after the player has started the video.
            assertTrue(RunApp.waitFor(() -> {
                // Each try advances the main looper by one second, so delayed work the player
                // schedules has run before the cover is checked.
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
                return player.findViewById(R.id.lay_load).getVisibility() == View.GONE;
            }));
            assertEquals(View.GONE, player.findViewById(R.id.avi).getVisibility());
            // Tapping save must show a dialog whose text is the save_video string.
            RunApp.click(player, R.id.iv_save);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(player.getString(R.string.save_video),
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_savevideo)).getText().toString());
        } finally {
            Server.store().all("twitter").remove(video);
        }
    }

    @Test
    public void publishingAPostWithTwoPickedPicturesStoresBoth() throws Exception {
        // Two temporary files named with a ".jpg" suffix are picked; the stored post must list two
        // images.
        java.util.List<?> images = publishPictures("两张早餐照片", File.createTempFile("egg", ".jpg"), File.createTempFile("milk", ".jpg"));
        try {
            assertEquals(String.valueOf(images), 2, images.size());
        } finally {
            Server.store().all("twitter").removeIf(t -> "两张早餐照片".equals(t.get("content")));
        }
    }

    @Test
    public void aLargePickedPictureIsPostedWithinTheMaximumSize() throws Exception {
        // 4000 px wide: halving twice would leave 1000, so the app halves once (2000) and must still scale.
        File photo = jpeg(Files.createTempDirectory("camera").toFile(), "sunrise.jpg", 4000, 1000);
        java.util.List<?> images = publishPictures("一张日出大图", photo);
        try {
            assertEquals(String.valueOf(images), 1, images.size());
            java.awt.image.BufferedImage sent = javax.imageio.ImageIO.read(sentFile(images.get(0)));
            // Neither side of the uploaded file may exceed 1280 pixels.
            assertTrue(sent.getWidth() + "x" + sent.getHeight(), Math.max(sent.getWidth(), sent.getHeight()) <= 1280);
        } finally {
            Server.store().all("twitter").removeIf(t -> "一张日出大图".equals(t.get("content")));
        }
    }

    @Test
    public void twoPickedPicturesWithTheSameNameArePostedAsTwoPictures() throws Exception {
        // The same file name in two folders, as two albums give it.
        File wide = jpeg(Files.createTempDirectory("album1").toFile(), "breakfast.jpg", 300, 200);
        File tall = jpeg(Files.createTempDirectory("album2").toFile(), "breakfast.jpg", 200, 300);
        java.util.List<?> images = publishPictures("两张同名早餐照片", wide, tall);
        try {
            assertEquals(String.valueOf(images), 2, images.size());
            java.awt.image.BufferedImage first = javax.imageio.ImageIO.read(sentFile(images.get(0)));
            java.awt.image.BufferedImage second = javax.imageio.ImageIO.read(sentFile(images.get(1)));
            assertEquals(String.valueOf(images), 300, first.getWidth());
            assertEquals(String.valueOf(images), 200, second.getWidth());
        } finally {
            Server.store().all("twitter").removeIf(t -> "两张同名早餐照片".equals(t.get("content")));
        }
    }

    @Test
    public void aPickedFileThatIsNoPictureShowsTheUploadFailure() throws Exception {
        // A text file under a picture's name: as on a device, no picture decodes from it.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File notes = File.createTempFile("notes", ".jpg");
        Files.write(notes.toPath(), "早餐清单".getBytes("UTF-8"));
        logIn();
        Activity release = open(ReleaseConditionsActivity.class, null);
        ((EditText) release.findViewById(R.id.edit_content)).setText("一张坏掉的照片");
        Intent gallery = galleryFrom(release, release.findViewById(R.id.pics_rv), 0);
        Intent result = new Intent();
        // The raw URI clip carries the text file as the single picked item; its label is empty.
        result.setClipData(ClipData.newRawUri("", Uri.fromFile(notes)));
        shadowOf(release).receiveResult(gallery, Activity.RESULT_OK, result);
        RunApp.idle();
        ShadowToast.reset();
        RunApp.tap(((TitleBar) release.findViewById(R.id.title_bar)).getTvRight());
        // Publishing must show the upload failure toast and store no post with this text.
        assertTrue(RunApp.waitFor(() -> "上传失败,请重试！".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(Server.store().all("twitter").stream().anyMatch(t -> "一张坏掉的照片".equals(t.get("content"))));
    }

    private static File jpeg(File dir, String name, int width, int height) throws Exception {
        File file = new File(dir, name);
        // Writes a black RGB image of the given size as a JPEG at dir/name, so decoding it gives
        // back that width and height.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /**
     * Picks the pictures in the gallery (the add tile offers it, where the user picks them at once), publishes them with
     * the text and returns the stored post's images.
     */
    private static java.util.List<?> publishPictures(String text, File... pictures) {
        logIn();
        Activity release = open(ReleaseConditionsActivity.class, null);
        ((EditText) release.findViewById(R.id.edit_content)).setText(text);
        Intent gallery = galleryFrom(release, release.findViewById(R.id.pics_rv), 0);
        // The first picture starts the clip and the rest are added in argument order; at least one
        // picture is required, or pictures[0] throws.
        ClipData picked = ClipData.newRawUri("", Uri.fromFile(pictures[0]));
        for (int i = 1; i < pictures.length; i++) {
            picked.addItem(new ClipData.Item(Uri.fromFile(pictures[i])));
        }
        Intent result = new Intent();
        result.setClipData(picked);
        // The gallery result is delivered as RESULT_OK for the intent the add tile started, and
        // idle lets the screen take in the picked pictures before publishing.
        shadowOf(release).receiveResult(gallery, Activity.RESULT_OK, result);
        RunApp.idle();
        RunApp.tap(((TitleBar) release.findViewById(R.id.title_bar)).getTvRight());
        assertTrue(RunApp.waitFor(() -> Server.store().all("twitter").stream().anyMatch(t -> text.equals(t.get("content")))));
        // Returns the images value of the first stored post whose content equals the text.
        return (java.util.List<?>) Server.store().all("twitter").stream().filter(t -> text.equals(t.get("content"))).findFirst().get().get("images");
    }

    /** The local file the app uploaded for a posted picture: the last part of its path, in the app's cache. */
    private static File sentFile(Object posted) {
        // The part after the last '/' is the file name; for a path with no '/', lastIndexOf gives
        // -1 and the whole path is kept. For example "img/abc.jpg" becomes abc.jpg in the cache
        // folder.
        String path = String.valueOf(posted);
        return new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), path.substring(path.lastIndexOf('/') + 1));
    }

    @Test
    public void aVideoPostWithoutACoverOpensTheVideoScreenFromItsPage() {
        Map<String, Object> video = new java.util.LinkedHashMap<>(twitter("201"));
        video.put("twitter_id", "298");
        video.put("content", "没有封面的晨跑视频");
        // An empty images list gives the video post no cover; the frame on the post's own page
        // must still open the video screen.
        video.put("images", new java.util.ArrayList<>());
        video.put("affix", "video/t299.mp4");
        video.put("affix_type", "2");
        Server.store().all("twitter").add(video);
        try {
            Activity detail = post("298");
            assertTrue(RunApp.texts(detail).toString(), shows(detail, "没有封面的晨跑视频"));
            RunApp.click(detail, R.id.frame);
            next(com.sylefen.ant.ui.activity.VideoPlayActivity.class);
        } finally {
            Server.store().all("twitter").remove(video);
        }
    }
}

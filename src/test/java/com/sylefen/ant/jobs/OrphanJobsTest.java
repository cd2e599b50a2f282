/*
 * Robolectric tests for screens that nothing in the app starts. Each one is opened through route,
 * which reaches the screen by an ad's android_url on the home tab; OrphanAgentJobsTest imports ACT
 * and route for the same purpose. Tests check shown texts or list row counts against
 * Server.store(). Some act on a screen and then check the store record it changed. user and find
 * read records from the store, and tests that change seeded records put the seed values back so
 * that later tests count the same data.
 */
package com.sylefen.ant.jobs;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.App;
import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.NewMsgSystemActivity;
import com.sylefen.ant.ui.fragment.IndexFragment;
import com.sylefen.ant.ui.fragment.RegisteredMemberFragment;
import com.tellelia.utils.RouterUtil;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens no code of the app starts (jobs.md "ORPHAN"): each is opened the one way the program can, by the
 * android_url route an ad banner or a message carries ("<activity class>?key=value"), through RouterUtil.openRoute.
 */
@RunWith(RobolectricTestRunner.class)
public class OrphanJobsTest extends Jobs {
    /**
     * Package prefix of the app's activities; a route names a full class, optionally followed by a
     * "?key=value" query.
     */
    static final String ACT = "com.sylefen.ant.ui.activity.";

    /**
     * Logs in and opens the route as the home tab opens an ad's android_url (IndexFragment.openAdUrl, which hands
     * it to RouterUtil.openRoute); fails unless the route's screen opens.
     */
    static Activity route(String url) {
        // main() comes from Jobs and gives the main screen, which must hold the home tab fragment.
        FragmentActivity main = (FragmentActivity) main();
        IndexFragment home = null;
        // Keeps the last IndexFragment the fragment manager lists; no match leaves home null and
        // the next assertion fails with a clear message.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) {
                home = (IndexFragment) f;
            }
        }
        assertTrue("the main screen shows no home tab", home != null);
        // Forgets the activities already recorded as started, so the screen checked below can only
        // have come from this route.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        home.openAdUrl(url, "1");
        Activity screen = RunApp.follow();
        assertTrue("the route opened no screen: " + url, screen != null);
        // The opened class must equal what RouterUtil.stripQuery makes of the url. For example,
        // ACT + "RaiseOrderActivity?zid=5" must open
        // com.sylefen.ant.ui.activity.RaiseOrderActivity, so a route that falls back to another
        // screen fails here.
        assertEquals(RouterUtil.stripQuery(url), screen.getClass().getName());
        return screen;
    }

    /**
     * Stops at the first missing text and reports everything the screen shows.
     */
    private static void sees(Activity screen, String... seeded) {
        for (String text : seeded) {
            assertTrue(text + " not in " + RunApp.texts(screen), shows(screen, text));
        }
    }

    /**
     * The list loads asynchronously, so the main thread is settled before the adapter count is
     * read. The count is whatever the IRecyclerView adapter reports for R.id.iRecyclerView.
     */
    private static int rows(Activity screen) {
        IRecyclerView list = screen.findViewById(R.id.iRecyclerView);
        RunApp.settle();
        return list.getIAdapter().getItemCount();
    }

    // ---- 3.2 auth
    @Test
    public void memberProxyLoginShowsBothTabs() {
        sees(route(ACT + "LoginNewActivity"), "agent", "member");
    }

    @Test
    public void memberTabLogsInAsTheTypedUser() {
        FragmentActivity login = (FragmentActivity) route(ACT + "LoginNewActivity");
        // The member tab takes the tap itself (no click listener); its page then slides in.
        RunApp.tap(((ViewGroup) ((ViewGroup) login.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(1));
        View member = null;
        // The member page exists only after the tab switch. If no RegisteredMemberFragment is
        // found, member stays null and the lookup below throws.
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof RegisteredMemberFragment) {
                member = f.getView();
            }
        }
        ((EditText) member.findViewById(R.id.login_user)).setText("13800000002");
        ((EditText) member.findViewById(R.id.login_pwd)).setText(RunApp.PASSWORD);
        RunApp.tap(member.findViewById(R.id.login_login));
        // Login is asynchronous; a successful login finishes the login screen and sets App.login.
        assertTrue(RunApp.waitFor(login::isFinishing));
        assertTrue(App.login);
        // Back on the main screen, the Mine tab shows the account typed on the member tab.
        Activity main = IndexFragment.getInstance().getActivity();
        // Tab index 3 is the Mine tab, which shows the logged-in account.
        RunApp.openTab(main, 3);
        assertTrue(RunApp.texts(main).toString(), shows(main, "13800000002"));
    }

    @Test
    public void registrationDetailStubOpens() {
        // A stub screen only has to come up: its title bar must be shown.
        assertTrue(route(ACT + "RegisteredActivity").findViewById(R.id.title_bar).isShown());
    }

    // ---- 3.3 home
    @Test
    public void daysMissionStubListsEightDays() {
        assertEquals(8, rows(route(ACT + "DaysAllMissionActivity")));
    }

    @Test
    public void missionMessageStubOpens() {
        assertTrue(route(ACT + "MsgMissionActivity").findViewById(R.id.title_bar).isShown());
    }

    // ---- 3.4 sign-in
    @Test
    public void checkInPopupSignsTheUserIn() {
        route(ACT + "CheckInActivity");
        // Opening the screen is enough to sign in. The check waits for user 1's is_sign to become
        // "1", using String.valueOf so that a stored number or a stored string both compare.
        assertTrue(RunApp.waitFor(() -> "1".equals(String.valueOf(user("1").get("is_sign")))));
    }

    @Test
    public void redPacketRewardSignsTheUserIn() {
        route(ACT + "SignRewardActivity");
        assertTrue(RunApp.waitFor(() -> "1".equals(String.valueOf(user("1").get("is_sign")))));
    }

    // ---- 3.5 find
    @Test
    public void healthClassTabsListEachTheirOwnArticles() {
        Activity screen = route(ACT + "HealthCourseActivity");
        sees(screen, "养生课堂", "运动课堂");
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // Each row names the article one tab must show and the one it must not. The two articles
        // swap places between the tabs, so each tab is shown to list only its own category.
        String[][] tabs = {{"四季养生小常识", "零基础跳绳课"}, {"零基础跳绳课", "四季养生小常识"}};
        for (int tab = 0; tab < tabs.length; tab++) {
            ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(tab).select();
            RunApp.settle();
            // instantiateItem on the current position returns the page's existing fragment, whose
            // view holds that tab's list.
            View page = ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
            String shown = texts(page);
            assertTrue(shown, shown.contains(tabs[tab][0]));
            assertFalse(shown, shown.contains(tabs[tab][1]));
        }
    }

    /** The texts a view and its children show. */
    static String texts(View view) {
        // Walks the tree depth first and appends each TextView's text, plus a '|' separator.
        // Unlike ProfileJobsTest.find, it also reads hidden views, so a text present in a hidden
        // view would still count as shown here.
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    @Test
    public void smallTestTabsShowTheTestCategories() {
        sees(route(ACT + "SmallTestActivity"), "饮食习惯测试");
    }

    // ---- 3.6 articles
    @Test
    public void recommendedTemplatesListTheRoutesCategory() {
        // Copies seeded article 111 under a new id and subtitle. Every other field is kept, so the
        // copy is listed wherever the original is. The finally block removes the copy so other
        // tests see the seed list unchanged, even if the check fails.
        Map<String, Object> template = new java.util.LinkedHashMap<>(find("article", "article_id", "111"));
        template.put("article_id", "119");
        template.put("subtitle", "朋友圈模板：喝水提醒");
        Server.store().all("article").add(template);
        try {
            sees(route(ACT + "RecommendCircleModelActivity?cat_id=80"), "朋友圈模板：喝水提醒", "朋友圈模板：运动日记：要点速览");
        } finally {
            Server.store().all("article").remove(template);
        }
    }

    // ---- 3.7 diet
    @Test
    public void recipeCategoriesScreenOpens() {
        // showRecipeCats shows nothing of what it loads.
        assertTrue(route(ACT + "RecipeSelectActivity").findViewById(R.id.title_bar).isShown());
    }

    // ---- 3.8 feed
    @Test
    public void myPostsListShowsTheUsersPosts() {
        sees(route(ACT + "MySelfConditionActivity?user_id=1&type=1"), "第一次发动态，大家好");
    }

    @Test
    public void reportingAPostCountsTheReport() {
        // The query carries the post's id, author, topic and text; the screen shows the topic
        // between '#' marks, directly before the text.
        Activity screen = route(ACT + "ReportDeticalActivity?twitter_id=201&name=健康达人&talkName=运动打卡&content=今天完成了五公里慢跑！");
        sees(screen, "健康达人", "#运动打卡#今天完成了五公里慢跑！");
        RunApp.click(screen, R.id.linear_one);
        RunApp.click(screen, R.id.btn_submmit);
        // Submitting with linear_one selected must raise the stored report_num of post 201 to "1".
        assertTrue(RunApp.waitFor(() -> "1".equals(String.valueOf(find("twitter", "twitter_id", "201").get("report_num")))));
    }

    // ---- 3.9 friends
    @Test
    public void findFriendShowsItsTabs() {
        sees(route(ACT + "FindFriendActivity"), "vitality");
    }

    // ---- 3.11 training
    @Test
    public void myFollowedLessonsListTheCollectedCourse() {
        sees(route(ACT + "MineCourseActivity"), "第一节：认识热量");
    }

    @Test
    public void trainingHomeShowsColumnsAndCourses() {
        sees(route(ACT + "TrainActivity"), "营养师的厨房", "第一节：认识热量");
    }

    @Test
    public void courseDetailsShowTheCourse() {
        sees(route(ACT + "TrainCourseDetailsActivity?course_id=512"), "第二节：徒手深蹲");
    }

    // ---- 3.12 columns
    @Test
    public void olderColumnDetailListsItsLessonsAndItsStarShowsWhetherTheLessonIsCollected() {
        // lesson_id 602 from the query is the lesson whose collect state the star shows and
        // toggles.
        Activity column = route(ACT + "TrainColumMoreActivity?column_id=601&title=营养师的厨房&price=0&lesson_id=602");
        sees(column, "一周备餐计划", "低油烹饪技巧");
        ImageView star = column.findViewById(R.id.image_collect);
        RunApp.click(column, R.id.linear_collect);
        assertTrue(RunApp.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        // The collect mark's key is built from user 1, the kind "lesson" and the lesson id. Two
        // clicks remove it again, so the store ends as it began.
        assertTrue(Server.store().marked("collect|1|lesson|602"));
        // getCreatedFromResId tells which drawable resource the star was given, filled after
        // collecting and plain after cancelling.
        assertEquals(R.drawable.icon_train_collect, shadowOf(star.getDrawable()).getCreatedFromResId());
        RunApp.click(column, R.id.linear_collect);
        assertTrue(RunApp.waitFor(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(Server.store().marked("collect|1|lesson|602"));
        assertEquals(R.drawable.icon_train_collect_normal, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    // ---- 3.14 Q&A
    @Test
    public void questionContentShowsTheQuestionAndItsAnswers() {
        sees(route(ACT + "MyQuestionContentActivity?quiz_id=301"), "晚上吃水果会胖吗？", "适量吃问题不大，注意总热量。");
    }

    @Test
    public void commonQuestionsPageLoadsTheQuestionList() {
        Activity screen = route(ACT + "NormalQuestionActivity");
        android.webkit.WebView web = screen.findViewById(R.id.web_content);
        // Only the end of the loaded url is checked, so the host part may vary with the backend.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("/H5/questionlist.html"));
    }

    @Test
    public void questionCategoriesShowTheCategories() {
        assertEquals(1, rows(route(ACT + "QuestionAndAnswerActivity")));
    }

    // ---- 3.16 messages
    @Test
    public void broadcastDetailLoadsTheMessage() {
        sees(route(ACT + "BroadcastDetailsActivity?msg_id=901&title=公告"), "欢迎加入", "2024-05-03 10:00:00");
    }

    @Test
    public void oldMessageListShowsTheMessages() {
        // The expected count comes from the store, counting messages addressed to user 1, so the
        // check follows changes to the seed.
        long mine = Server.store().all("message").stream().filter(m -> "1".equals(m.get("to_user_id"))).count();
        assertEquals(mine, rows(route(ACT + "MsgActivity")));
    }

    @Test
    public void messageCentreShowsTheUnreadCounts() {
        Activity screen = route(ACT + "NewMsgActivity");
        // A message counts as unread in the system counter when it is addressed to user 1, has
        // send_type "1" and has is_read "0"; both fields are compared as strings.
        long unread = Server.store().all("message").stream().filter(m -> "1".equals(m.get("to_user_id"))
                && "1".equals(String.valueOf(m.get("send_type"))) && "0".equals(String.valueOf(m.get("is_read")))).count();
        TextView system = screen.findViewById(R.id.tv_system_count);
        // The counter is filled after an asynchronous load, so the check waits for its text.
        assertTrue(RunApp.waitFor(() -> String.valueOf(unread).equals(system.getText().toString())));
    }

    @Test
    public void systemMessagesListTheUsersSystemMessagesAndMarkThemRead() {
        RunApp.click(route(ACT + "NewMsgActivity"), R.id.lay_system);
        Activity system = next(NewMsgSystemActivity.class);
        sees(system, "欢迎使用本应用", "五月健步走挑战开始了");
        // A message that is not a system message must not appear on the system list.
        assertFalse(RunApp.texts(system).toString(), RunApp.texts(system).contains("您的订单已发货"));
        RunApp.click(system, R.id.rect_read);
        // rect_read marks the listed system messages read; message 903 must stay unread.
        assertTrue(RunApp.waitFor(() -> "1".equals(String.valueOf(QaJobsTest.stored("message", "msg_id", "902").get("is_read")))));
        assertEquals("0", String.valueOf(QaJobsTest.stored("message", "msg_id", "903").get("is_read")));
        // Sets messages 901 and 902 back to unread so that the unread count test sees the seed
        // again. This runs only if the checks above pass.
        for (String id : new String[]{"901", "902"}) {
            QaJobsTest.stored("message", "msg_id", id).put("is_read", "0");
        }
    }

    // ---- 3.18 profile
    @Test
    public void legacyProfileShowsTheUsersDetails() {
        Map<String, Object> me = user("1");
        // The profile must show user 1's stored name, email and mobile number.
        sees(route(ACT + "PersonInfoActivity"), String.valueOf(me.get("name")), String.valueOf(me.get("member_email")), String.valueOf(me.get("user_mobile")));
    }

    // ---- 3.19 wallet
    @Test
    public void rechargeRecordsListTheUsersPayments() {
        sees(route(ACT + "RechargeRecordingActivity"), "推广佣金", "+12.00", "+8.00");
    }

    // ---- 3.26 store
    @Test
    public void goodsAlbumsShowTheGoods() {
        // Every stored goods record is one row of the album.
        assertEquals(Server.store().all("goods").size(), rows(route(ACT + "AlbumActivity?sid=1")));
    }

    @Test
    public void goodsCategoriesShowTheClassesAndHandAClassWithoutChildrenBack() {
        Activity screen = route(ACT + "GoodsCatSelectActivity");
        Map<String, Object> goods = Server.store().all("goods").get(0);
        sees(screen, String.valueOf(goods.get("goods_name")));
        // tapText climbs from the class name to the nearest clickable view, which hands the class
        // back and finishes the screen at once.
        ProfileJobsTest.tapText(screen, String.valueOf(goods.get("gc_name")));
        assertTrue(screen.isFinishing());
        assertEquals(goods.get("gc_id"), shadowOf(screen).getResultIntent().getStringExtra("gc_id"));
    }

    @Test
    public void storeClassesShowTheClasses() {
        sees(route(ACT + "StoreClassActivity?sc_id=1101"), String.valueOf(Server.store().all("goods").get(0).get("goods_name")));
    }

    // ---- 3.27 web
    @Test
    public void olderWebHostLoadsThePageWithTheUsersId() {
        // The from query gives the page to load; the screen adds the logged-in user's id as uid.
        Activity screen = route("com.utils.WebActivity?from=https://h5.app-host.example/H5/level.html&title=等级&type=2");
        android.webkit.WebView web = screen.findViewById(R.id.webview);
        assertEquals("https://h5.app-host.example/H5/level.html?uid=1", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * user 1 is the account the tests log in as.
     */
    static Map<String, Object> user(String id) {
        return find("user", "user_id", id);
    }

    /**
     * Returns the first record of the kind whose field, turned into a string, equals id, so ids
     * stored as numbers also match. Returns null when no record matches.
     */
    static Map<String, Object> find(String kind, String field, String id) {
        for (Map<String, Object> r : Server.store().all(kind)) {
            if (id.equals(String.valueOf(r.get(field)))) {
                return r;
            }
        }
        return null;
    }
}

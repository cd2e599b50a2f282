/*
 * Robolectric tests for the Mine tab and the screens reached from it. profile logs in and opens
 * user 1's info screen; tests then edit a field, pick an area, change brand pictures or open
 * favourites and courses. After each change they check both what the screens show and user 1's
 * record in the store, read through me. Tests that change user fields put the old values back so
 * that later tests see the seed. tapText and find let a test tap a view by its shown text, much as
 * a user would; OrphanJobsTest also calls tapText.
 */
package com.sylefen.ant.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.AddPicActivity;
import com.sylefen.ant.ui.activity.AreaSelectActivity;
import com.sylefen.ant.ui.activity.EditStringActivity;
import com.sylefen.ant.ui.activity.MineCollectActivity;
import com.sylefen.ant.ui.activity.MineModifyActivity;
import com.sylefen.ant.ui.activity.MineUserInfoActivity;
import com.sylefen.ant.ui.activity.MineCourseToActivity;
import com.sylefen.ant.ui.mvp.model.StoreInfo;
import com.sylefen.ant.ui.widget.validateimg.SwipeCaptchaView;
import com.tellelia.utils.BundleBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile ("Mine" tab) and personal info (jobs.md 3.18). */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest extends Jobs {

    /** Taps the shown text as a finger would: the nearest view around it that takes clicks. */
    static void tapText(Activity screen, String text) {
        // Only views on screen are searched. The first view, depth first, whose trimmed text
        // equals the text exactly is the one tapped.
        View view = find(screen.getWindow().getDecorView(), text);
        assertTrue(text + " not shown in " + RunApp.texts(screen), view != null);
        // Text views often have no listener of their own, so the tap goes to the nearest ancestor
        // that has one. With no such ancestor, the tap lands on the window's root view.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        RunApp.tap(view);
        // Runs the work the click posted, so the caller sees its effect at once.
        RunApp.idle();
    }

    private static View find(View view, String text) {
        // A view that is not shown hides its whole subtree, so text inside a hidden page is never
        // matched.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Map<String, Object> me() {
        // User 1's stored record. Tests put the original values back into it after changing them.
        return QaJobsTest.stored("user", "user_id", "1");
    }

    /** The profile as the Mine tab's info row opens it. */
    static Activity profile() {
        logIn();
        // The info screen is given the user's id and an is_daili flag, as the Mine tab's row
        // supplies them.
        return open(MineUserInfoActivity.class,
                new BundleBuilder().putString("user_id", "1").putString("is_daili", "0").getBundle());
    }

    /** On the tall screen the Mine tab's first-run guide scroll never ends in Robolectric's focus search. */
    @Test
    public void mineTabShowsTheUser() {
        Activity main = main();
        RunApp.openTab(main, 3);
        // The header shows the account name (user_name) and the counts row the points.
        assertTrue(RunApp.texts(main).toString(), shows(main, "13800000001"));
        assertTrue(RunApp.texts(main).contains("120"));
    }

    @Test
    public void myProfileShowsTheUsersInfo() {
        Activity profile = profile();
        assertTrue(RunApp.texts(profile).toString(), shows(profile, "南山区科技园"));
        assertTrue(RunApp.texts(profile).contains("小蚂蚁"));
        assertTrue(RunApp.texts(profile).contains("13800000001"));
        assertTrue(RunApp.texts(profile).contains("88.00"));
        // City and province are shown joined by two spaces.
        assertTrue(RunApp.texts(profile).contains("广东  深圳"));
    }

    @Test
    public void editTheNicknameSavesItAndShowsItOnTheProfile() {
        Activity profile = profile();
        assertTrue(shows(profile, "小蚂蚁"));
        RunApp.click(profile, R.id.info_nick_name);
        Activity modify = next(MineModifyActivity.class);
        QaJobsTest.type(modify, R.id.edit_content, "大蚂蚁");
        RunApp.click(modify, R.id.rect_commit);
        assertTrue(RunApp.waitFor(modify::isFinishing));
        // Saving stores the new nickname for user 1; the profile shows it on return without being
        // reopened.
        assertEquals("大蚂蚁", me().get("name"));
        assertTrue(RunApp.texts(profile).toString(), shows(profile, "大蚂蚁"));
        // Puts the seeded nickname back for the tests that check it.
        me().put("name", "小蚂蚁");
    }

    @Test
    public void aNewBindingCodeCanBeAskedAfterTheMinuteThoughTheScreenWasLeftToReadTheSms() {
        Activity profile = profile();
        RunApp.click(profile, R.id.info_phone);
        Activity bind = next(MineModifyActivity.class);
        ((EditText) bind.findViewById(R.id.tv_user_phone)).setText("13900000066");
        RunApp.click(bind, R.id.tv_send);
        Dialog captcha = ShadowDialog.getLatestDialog();
        SwipeCaptchaView picture = captcha.findViewById(R.id.swipeCaptchaView);
        // The captcha picture loads asynchronously. The test waits until the picture and its gap
        // exist, then drags the bar exactly the gap's distance.
        assertTrue(RunApp.waitFor(() -> picture.getDrawable() != null && AccountJobsTest.gap(picture) > 0));
        AccountJobsTest.slide(captcha.findViewById(R.id.dragBar), picture, AccountJobsTest.gap(picture));
        // A solved captcha sends the code and disables the send button while its countdown runs.
        assertTrue(RunApp.waitFor(() -> !bind.findViewById(R.id.tv_send).isClickable()));
        // A pause and a resume stand for leaving the screen to read the SMS; the countdown must
        // carry on through them.
        new Instrumentation().callActivityOnPause(bind);
        new Instrumentation().callActivityOnResume(bind);
        // Running 61 seconds of the main looper's work passes the one-minute countdown, after
        // which the button must take clicks again.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertTrue(bind.findViewById(R.id.tv_send).isClickable());
    }

    @Test
    public void pickProvinceThenCitySavesTheArea() {
        Activity profile = profile();
        assertTrue(shows(profile, "广东  深圳"));
        // The picker keeps the area list in storage: the user allows it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        RunApp.click(profile, R.id.info_city);
        Activity area = next(AreaSelectActivity.class);
        assertTrue(RunApp.texts(area).toString(), shows(area, "湖南"));
        // Tapping a province replaces the province list with that province's cities, so the old
        // province name is gone.
        tapText(area, "湖南");
        assertTrue(RunApp.texts(area).toString(), shows(area, "长沙"));
        assertFalse(RunApp.texts(area).contains("广东"));
        tapText(area, "长沙");
        // Picking a city finishes the picker at once with its result.
        assertTrue(area.isFinishing());
        // Robolectric does not deliver the finished picker's result to the profile, so the test
        // hands over the picker's result code and intent by hand.
        shadowOf(profile).receiveResult(new Intent(RuntimeEnvironment.getApplication(), AreaSelectActivity.class),
                shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        assertTrue(RunApp.texts(profile).toString(), shows(profile, "湖南  长沙"));
        // Saving the area is asynchronous, so the test waits for the stored city id; the province
        // id is saved with it.
        assertTrue(RunApp.waitFor(() -> "210".equals(me().get("city_id"))));
        assertEquals("20", me().get("province_id"));
        // Restores the seeded area ids.
        me().put("city_id", "200");
        me().put("province_id", "19");
    }

    @Test
    public void singleFieldEditorSavesAndReturnsTheText() {
        logIn();
        Object before = me().get("member_truename");
        // As the profile's contact row starts it.
        Activity editor = open(EditStringActivity.class, new BundleBuilder().putString("title", "联系人")
                .putString("content", "").putString("hint", "请填写联系人")
                .putString("field", "member_truename").putInt("whitch", 0).getBundle());
        // Leading and trailing spaces must be trimmed both from the saved value and from the text
        // handed back.
        QaJobsTest.type(editor, R.id.edt_content, "  王五 ");
        // Saving is done by the title bar's right-hand text, not by a button in the layout.
        RunApp.tap(QaJobsTest.titleBar(editor).getTvRight());
        assertTrue(RunApp.waitFor(editor::isFinishing));
        assertEquals("王五", me().get("member_truename"));
        assertEquals("王五", shadowOf(editor).getResultIntent().getStringExtra("content"));
        me().put("member_truename", before);
    }

    @Test
    public void myFavouritesShowCollectedArticlesAndFinds() {
        logIn();
        Activity collect = open(MineCollectActivity.class, null);
        // Both tabs are built at once; each lists only the collects of its type.
        assertTrue(RunApp.texts(collect).toString(), Scroll.toText(collect, "图文：一周减脂食谱"));
        assertTrue(RunApp.texts(collect).toString(), shows(collect, "图文：一周减脂食谱"));
        ((ViewPager) collect.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        assertTrue(RunApp.texts(collect).toString(), Scroll.toText(collect, "音频：睡前放松引导"));
        assertTrue(RunApp.texts(collect).toString(), shows(collect, "音频：睡前放松引导"));
        // Each title appears exactly once across both built pages, so neither tab lists the other
        // tab's type.
        assertEquals(1, RunApp.texts(collect).stream().filter("图文：一周减脂食谱"::equals).count());
        assertEquals(1, RunApp.texts(collect).stream().filter("音频：睡前放松引导"::equals).count());
    }

    @Test
    public void myCoursesFromTheMineTabListTheCoursesICollected() {
        Activity main = main();
        RunApp.openTab(main, 3);
        // The entry sits lower on the Mine tab, so it is scrolled into view before being tapped.
        assertTrue(RunApp.texts(main).toString(), Scroll.toText(main, "my courses"));
        tapText(main, "my courses");
        Activity courses = next(MineCourseToActivity.class);
        assertTrue(RunApp.texts(courses).toString(), shows(courses, "第一节：认识热量"));
        assertFalse(RunApp.texts(courses).contains("第二节：徒手深蹲"));
    }

    @Test
    public void deletingABrandPictureSavesTheOthers() {
        logIn();
        StoreInfo store = new StoreInfo();
        // Picture urls are the backend base plus the relative path; the base comes from the
        // backend.url property or the local default.
        String base = System.getProperty("backend.url", "http://127.0.0.1:8089/");
        for (String img : new String[]{"agent/a1.png", "agent/a2.png"}) {
            store.agent_image.add(img);
            store.agent_image_url.add(base + img);
        }
        Activity editor = open(AddPicActivity.class, new BundleBuilder().putParcelable("params", store).getBundle());
        RecyclerView pics = editor.findViewById(R.id.pics_rv);
        // Two pictures give three items, so the grid holds one extra item besides the pictures.
        assertEquals(3, pics.getAdapter().getItemCount());
        // Deletes the first picture; one picture plus the extra item leaves two.
        RunApp.tap(pics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete));
        RunApp.idle();
        assertEquals(2, pics.getAdapter().getItemCount());
        tapText(editor, "save");
        assertTrue(RunApp.waitFor(editor::isFinishing));
        // Only the kept picture's relative path is saved for the user.
        assertEquals("agent/a2.png", me().get("agent_image[]"));
        // The result hands back the edited StoreInfo, with the relative paths and the full urls
        // kept in step.
        StoreInfo back = shadowOf(editor).getResultIntent().getExtras().getParcelable("params");
        assertEquals(java.util.Collections.singletonList("agent/a2.png"), back.agent_image);
        assertEquals(java.util.Collections.singletonList(base + "agent/a2.png"), back.agent_image_url);
    }

    @Test
    public void addingABrandPictureUploadsItAndSavesItAfterTheOthers() throws Exception {
        logIn();
        StoreInfo store = new StoreInfo();
        store.agent_image.add("agent/a1.png");
        store.agent_image_url.add(System.getProperty("backend.url", "http://127.0.0.1:8089/") + "agent/a1.png");
        Activity editor = open(AddPicActivity.class, new BundleBuilder().putParcelable("params", store).getBundle());
        // The add tile offers the gallery, which hands back the picked file.
        RecyclerView pics = editor.findViewById(R.id.pics_rv);
        // With one picture at position 0, position 1 is the add tile, and tapping it opens the
        // gallery.
        Intent gallery = galleryFrom(editor, pics, 1);
        // A real temporary file gives the upload something to send, and its name contains "shop"
        // so it can be found in the saved value.
        String shop = File.createTempFile("shop", ".jpg").getPath();
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(java.util.Collections.singletonList(shop))));
        RunApp.idle();
        assertEquals(3, pics.getAdapter().getItemCount());
        tapText(editor, "save");
        assertTrue(RunApp.waitFor(editor::isFinishing));
        String saved = String.valueOf(me().get("agent_image[]"));
        // The saved value lists the old path first, then a comma, then the uploaded file's path,
        // which starts with "android/" and keeps the temporary file's name.
        assertTrue(saved, saved.startsWith("agent/a1.png,android/") && saved.contains("shop"));
    }
}

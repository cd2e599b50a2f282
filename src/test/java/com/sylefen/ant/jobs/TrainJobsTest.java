/*
 * Robolectric tests of the training screens: the course list, the topic page, a course question,
 * the teacher page and the topic intro sheet. Most tests open a screen directly with extras naming
 * seeded ids (topic 501, teacher 3, question 381, course 511). One test goes from the home tab
 * down to writing a note. touchInRow() sends raw down and up events where a real finger would
 * land. topicsBefore501() adds nine unbought topics to the front of the server's topic list, and
 * its caller removes them in finally. The audio test uses ShadowMediaPlayer to give the course
 * file a length and a load delay.
 */
package com.sylefen.ant.jobs;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.CourseNoteEditActivity;
import com.sylefen.ant.ui.activity.TrainCourseActivity;
import com.sylefen.ant.ui.activity.TrainCourseCommentActivity;
import com.sylefen.ant.ui.activity.TrainCourseNewsActivity;
import com.sylefen.ant.ui.activity.TrainCourseTeacherActivity;
import com.sylefen.ant.ui.activity.TrainDialogActivity;
import com.tellelia.utils.BundleBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import server.Server;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Training: courses, topics, teachers, notes, course Q&A (jobs.md 3.11), as the seeded user 1. */
@RunWith(RobolectricTestRunner.class)
public class TrainJobsTest extends Jobs {

    @Test
    public void coursesScreenListsTheTopicsOfTheFirstCategory() {
        logIn();
        // No extras: the screen shows the topics of its first category.
        Activity courses = open(TrainCourseActivity.class, null);
        assertTrue(RunApp.texts(courses).toString(), shows(courses, "七天减脂训练营"));
    }

    @Test
    public void aFingerOnABoughtTopicsCoverOpensTheTopic() {
        logIn();
        Activity courses = open(TrainCourseActivity.class, null);
        // A raw touch on the cover image is used instead of a click, to check the cover's own
        // touch handling.
        touchInRow(courses, "七天减脂训练营", R.id.course_pic);
        next(TrainCourseNewsActivity.class);
    }

    @Test
    public void courseQuestionShowsItsReplies() {
        logIn();
        // The question is named by quiz_id, and the topic it belongs to by zhuanti_id.
        Activity quiz = open(TrainCourseCommentActivity.class, new BundleBuilder().putString("quiz_id", "381").putString("zhuanti_id", "501").getBundle());
        assertTrue(RunApp.texts(quiz).toString(), shows(quiz, "保持背部挺直，慢慢下蹲。"));
    }

    @Test
    public void teacherPageShowsTheTeacherAndTheirTopics() {
        logIn();
        Activity teacher = open(TrainCourseTeacherActivity.class, new BundleBuilder().putString("author_id", "3").getBundle());
        assertTrue(RunApp.texts(teacher).toString(), shows(teacher, "营养师李老师"));
        assertTrue(RunApp.texts(teacher).toString(), shows(teacher, "七天减脂训练营"));
        // a finger on the cover of the bought topic opens it
        touchInRow(teacher, "七天减脂训练营", R.id.course_pic);
        next(TrainCourseNewsActivity.class);
    }

    @Test
    public void topicIntroSheetShowsTheTopic() {
        logIn();
        // The type extra is passed as the string "gone".
        Activity sheet = open(TrainDialogActivity.class, new BundleBuilder().putString("zhuanti_id", "501").putString("author_id", "3").putString("type", "gone").getBundle());
        assertTrue(RunApp.texts(sheet).toString(), shows(sheet, "七天减脂训练营"));
    }

    @Test
    public void topicPageShowsTheCourseItsQuestionsAndNotesAndTakesANote() {
        Activity main = main();
        RunApp.openTab(main, 0);
        RunApp.click(main, R.id.lay_4);
        // Runs the main looper 300 ms ahead so the course list has started before next() looks for
        // it.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        Activity courses = next(TrainCourseActivity.class);
        // This time the row's detail area is tapped, not its cover.
        tapInRow(courses, "七天减脂训练营", R.id.linear_detials);
        Activity topic = next(TrainCourseNewsActivity.class);
        // no play log yet: the topic opens on its first course, listed in the catalog
        assertTrue(RunApp.texts(topic).toString(), shows(topic, "第一节：认识热量"));
        assertTrue(RunApp.texts(topic).toString(), shows(topic, "第二节：徒手深蹲"));
        FindJobsTest.tapTab(topic, topic.getString(R.string.question_answer));
        assertTrue(RunApp.texts(topic).toString(), shows(topic, "每周练几次合适？"));
        FindJobsTest.tapTab(topic, topic.getString(R.string.notes));
        assertTrue(RunApp.texts(topic).toString(), shows(topic, "深蹲膝盖不超过脚尖"));
        // None of the three tab loads may have shown the network error toast.
        assertFalse(ShadowToast.showedToast(topic.getString(R.string.net_error)));
        RunApp.click(topic, R.id.exit_note);
        Activity edit = next(CourseNoteEditActivity.class);
        ((EditText) edit.findViewById(R.id.ed_content)).setText("先认识热量再减脂");
        // The title bar's right-hand text saves the note.
        RunApp.click(edit, R.id.tv_right);
        // The note must be stored with both ids: topic 501 and course 511, the first course the
        // topic opened on.
        assertTrue(RunApp.waitFor(() -> Server.store().all("note").stream()
                .anyMatch(n -> "先认识热量再减脂".equals(n.get("content")) && "501".equals(n.get("zhuanti_id")) && "511".equals(n.get("course_id")))));
    }

    /** Touches the view id of the list row that shows the text with a finger (down, up), as a tap on a device does. */
    private static void touchInRow(Activity screen, String text, int id) {
        // The touch point is 5 px inside the view's top-left corner. This places it inside the
        // view without needing its size.
        int[] at = new int[2];
        inRow(screen, text, id).getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up share down time and event time 0, so they arrive as one quick tap.
            screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 5, at[1] + 5, 0));
        }
        RunApp.idle();
    }

    @Test
    public void aBoughtTopicFurtherDownTheTeachersListShowsNoStar() {
        // The added topics are removed in finally, so a failing assertion cannot leave them in the
        // shared store.
        java.util.List<java.util.Map<String, Object>> added = topicsBefore501();
        try {
            logIn();
            Activity teacher = open(TrainCourseTeacherActivity.class, new BundleBuilder().putString("author_id", "3").getBundle());
            // The first added topic shows at the top, which pushes topic 501 further down the
            // list.
            assertTrue(RunApp.texts(teacher).toString(), shows(teacher, "减脂第1课"));
            assertTrue(Scroll.toText(teacher, "七天减脂训练营"));
            // A star icon would be a set drawable. No drawable means the bought topic shows no
            // star.
            org.junit.Assert.assertNull(((android.widget.ImageView) inRow(teacher, "七天减脂训练营", R.id.image_star)).getDrawable());
        } finally {
            Server.store().all("zhuanti").removeAll(added);
        }
    }

    /** Nine topics of the bought topic 501's teacher that the user has not bought, listed before it. */
    static java.util.List<java.util.Map<String, Object>> topicsBefore501() {
        java.util.List<java.util.Map<String, Object>> added = new java.util.ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            // Each copy starts from topic 501's stored record. Copying into a new LinkedHashMap
            // leaves 501 itself unchanged.
            java.util.Map<String, Object> topic = new java.util.LinkedHashMap<>(QaJobsTest.stored("zhuanti", "zhuanti_id", "501"));
            // The ids are built as 581 to 589. Title and subtitle carry the copy's number.
            topic.put("zhuanti_id", "58" + i);
            topic.put("title", "减脂第" + i + "课");
            topic.put("subtitle", "第" + i + "课");
            added.add(topic);
        }
        // Inserting at index 0 puts all nine ahead of 501 in the list the server returns.
        Server.store().all("zhuanti").addAll(0, added);
        return added;
    }

    /** A topic whose course is audio, on a slow network: the topic shows at once, and the audio's length once it is ready. */
    @Test
    public void anAudioCourseShowsBeforeItsAudioHasLoaded() {
        logIn();
        // Switches course 511 to audio for this test only. The last line sets it back to "1".
        QaJobsTest.stored("course", "course_id", "511").put("affix_type", "2");
        String audio = "http://127.0.0.1:" + Server.port() + "/media/c511.mp3";
        // The file gets a 60000 ms length and a 10000 ms preparation delay, which stands for the
        // slow network.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(60000, 10000));
        long start = SystemClock.uptimeMillis();
        Activity topic = open(TrainCourseNewsActivity.class, new BundleBuilder().putString("zhuanti_id", "501").getBundle());
        assertTrue(RunApp.texts(topic).toString(), shows(topic, "第一节：认识热量"));
        // The topic text has to appear before the 10 s preparation delay has passed on the uptime
        // clock.
        assertTrue("the screen waited for the audio", SystemClock.uptimeMillis() - start < 10000);
        // Running 12 s of main-looper time gets past the 10 s delay, so the player reports that it
        // is ready.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        // The 60000 ms length shows as 01:00.
        assertTrue(RunApp.texts(topic).toString(), shows(topic, "01:00"));
        QaJobsTest.stored("course", "course_id", "511").put("affix_type", "1");
    }
}

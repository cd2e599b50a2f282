package com.sylefen.ant.jobs;

import android.app.Activity;
import android.widget.EditText;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.CourseNoteEditActivity;
import com.sylefen.ant.ui.activity.TrainCourseActivity;
import com.sylefen.ant.ui.activity.TrainCourseCommentActivity;
import com.sylefen.ant.ui.activity.TrainCourseTeacherActivity;
import com.sylefen.ant.ui.activity.TrainDialogActivity;
import com.tellelia.utils.BundleBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Server;

import static org.junit.Assert.assertTrue;

/** Training: courses, topics, teachers, notes, course Q&A (jobs.md 3.11), as the seeded user 1. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class TrainJobsTest extends Jobs {

    @Test
    public void coursesScreenListsTheTopicsOfTheFirstCategory() {
        logIn();
        Activity courses = open(TrainCourseActivity.class, null);
        assertTrue(RunApp.texts(courses).toString(), shows(courses, "七天减脂训练营"));
    }

    @Test
    public void courseQuestionShowsItsReplies() {
        logIn();
        Activity quiz = open(TrainCourseCommentActivity.class, new BundleBuilder().putString("quiz_id", "381").putString("zhuanti_id", "501").getBundle());
        assertTrue(RunApp.texts(quiz).toString(), shows(quiz, "保持背部挺直，慢慢下蹲。"));
    }

    @Test
    public void teacherPageShowsTheTeacherAndTheirTopics() {
        logIn();
        Activity teacher = open(TrainCourseTeacherActivity.class, new BundleBuilder().putString("author_id", "3").getBundle());
        assertTrue(RunApp.texts(teacher).toString(), shows(teacher, "营养师李老师"));
        assertTrue(RunApp.texts(teacher).toString(), shows(teacher, "七天减脂训练营"));
    }

    @Test
    public void topicIntroSheetShowsTheTopic() {
        logIn();
        Activity sheet = open(TrainDialogActivity.class, new BundleBuilder().putString("zhuanti_id", "501").putString("author_id", "3").putString("type", "gone").getBundle());
        assertTrue(RunApp.texts(sheet).toString(), shows(sheet, "七天减脂训练营"));
    }

    @Test
    public void writingANoteOnACourseStoresIt() {
        logIn();
        Activity edit = open(CourseNoteEditActivity.class, new BundleBuilder().putString("zhuanti_id", "501").putString("course_id", "511")
                .putString("play_time", "").putString("type", "2").getBundle());
        ((EditText) edit.findViewById(R.id.ed_content)).setText("热量缺口是关键");
        RunApp.click(edit, R.id.tv_right);
        assertTrue(RunApp.waitFor(() -> Server.store().all("note").stream()
                .anyMatch(n -> "热量缺口是关键".equals(n.get("content")) && "501".equals(n.get("zhuanti_id")) && "1".equals(n.get("user_id")))));
    }
}

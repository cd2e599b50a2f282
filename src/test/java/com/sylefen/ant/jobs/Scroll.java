package com.sylefen.ant.jobs;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.sylefen.ant.RunApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrolls a screen as a user's finger does, two thirds of a list at a time, until a text lies inside the window:
 * a list longer than the phone lays out only the rows in sight, so a row further down is reached by scrolling.
 */
final class Scroll {
    private Scroll() {
    }

    /** Scrolls the screen's lists down until a shown text holding the text is drawn inside the window; waits for it to load. */
    static boolean toText(Activity screen, String text) {
        return RunApp.waitFor(() -> {
            for (int step = 0; step < 60; step++) {
                if (inWindow(screen.getWindow().getDecorView(), text)) {
                    return true;
                }
                if (!down(screen)) {
                    // at the bottom: back to the top, where rows loaded meanwhile start
                    top(screen);
                    return inWindow(screen.getWindow().getDecorView(), text);
                }
            }
            return false;
        });
    }

    /** Every text the screen's lists hold, read as the user swipes them from the top to the bottom (then back to the top). */
    static List<String> allTexts(Activity screen) {
        top(screen);
        List<String> texts = new ArrayList<>(RunApp.texts(screen));
        for (int step = 0; step < 60 && down(screen); step++) {
            texts.addAll(RunApp.texts(screen));
        }
        top(screen);
        return texts;
    }

    private static boolean inWindow(View view, String text) {
        return Jobs.find(view, text, RunApp::inSight) != null;
    }

    /** One swipe up on every shown list or scroll view that can still scroll down; false when none could. */
    private static boolean down(Activity screen) {
        boolean moved = false;
        for (View list : scrollers(screen.getWindow().getDecorView(), new ArrayList<>())) {
            if (!list.canScrollVertically(1)) {
                continue;
            }
            int by = Math.max(1, list.getHeight() * 2 / 3);
            if (list instanceof RecyclerView) {
                swipe((RecyclerView) list, by);
            } else if (list instanceof AbsListView) {
                ((AbsListView) list).scrollListBy(by);
            } else {
                list.scrollBy(0, by);
            }
            RunApp.idle();
            moved = true;
        }
        return moved;
    }

    /**
     * A finger's drag up the list by that much, held still before it lifts: the list moves under the finger and then
     * comes to rest, which a list is told (its scroll state goes dragging, then idle), as on a phone.
     */
    private static void swipe(RecyclerView list, int by) {
        float x = list.getWidth() / 2f;
        float from = list.getHeight() - 1;
        float dragging = from - ViewConfiguration.get(list.getContext()).getScaledTouchSlop() - 1;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, dragging, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, dragging - by, 0));
        for (int held = 200; held <= 400; held += 100) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + held, MotionEvent.ACTION_MOVE, x, dragging - by, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, dragging - by, 0));
    }

    private static void top(Activity screen) {
        for (View list : scrollers(screen.getWindow().getDecorView(), new ArrayList<>())) {
            if (list instanceof RecyclerView) {
                ((RecyclerView) list).scrollToPosition(0);
            } else if (list instanceof AbsListView) {
                ((AbsListView) list).setSelection(0);
            } else {
                list.scrollTo(0, 0);
            }
        }
        RunApp.idle();
    }

    private static List<View> scrollers(View view, List<View> found) {
        if (!view.isShown()) {
            return found;
        }
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView || view instanceof NestedScrollView) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollers(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}

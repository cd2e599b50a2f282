package com.sylefen.ant.jobs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylefen.ant.RunApp;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Scrolls a screen's lists as a user swipes up through them, half a list at a time, until a text comes into the window;
 * and runs the frames of a screen's animations (a pager sliding to the tapped tab), as the display draws them.
 */
final class Swipe {
    private Swipe() {
    }

    /** Swipes the shown lists and scroll views down until the text is drawn inside the window; false when it never is. */
    static boolean to(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        return RunApp.waitFor(() -> {
            if (inWindow(root, text)) {
                return true;
            }
            swipe(root);
            RunApp.idle();
            return inWindow(root, text);
        }, 8000);
    }

    /** Scrolls each shown view that can still scroll down by half its height, as one swipe does. */
    private static void swipe(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view.canScrollVertically(1) && view.getHeight() > 0) {
            view.scrollBy(0, view.getHeight() / 2);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                swipe(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static boolean inWindow(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)
                && view.getGlobalVisibleRect(new Rect())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (inWindow(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Draws the screen for a second of 60 frames, the clock moving on between them: what moves a pager to the page of
     * a tapped tab (it scrolls as it is drawn), which the host does not draw on its own.
     */
    static void frames(Activity screen) {
        View root = screen.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
        RunApp.idle();
    }
}

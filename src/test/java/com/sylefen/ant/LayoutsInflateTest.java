/*
 * Inflates every XML file in src/main/res/layout, found through the file system relative to the
 * working directory, inside a set-up AppCompatActivity themed with AppTheme. Each file name is
 * mapped to its R.layout id by reflection. Failures are collected instead of stopping at the first
 * one, and a single assertion reports them all, each with a short cause chain.
 */
package com.sylefen.ant;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** Every layout of the app's own res/layout inflates inside a themed activity. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        File[] files = new File("src/main/res/layout").listFiles((dir, name) -> name.endsWith(".xml"));
        // Guards against a wrong working directory: with no files the loop would pass without
        // checking anything.
        assertTrue("no layouts found", files != null && files.length > 0);
        // Sorted so that failures are listed in a stable alphabetical order.
        Arrays.sort(files);
        List<String> failures = new ArrayList<>();
        for (File file : files) {
            // Strips the four characters of ".xml": "item_news.xml" gives "item_news", the field
            // name in R.layout.
            String name = file.getName().substring(0, file.getName().length() - 4);
            try {
                int id = R.layout.class.getField(name).getInt(null);
                // A layout whose root is <merge> can only be inflated with attachToRoot true, so
                // the flag comes from a plain substring search of the file's text.
                boolean merge = new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("<merge");
                FrameLayout parent = new FrameLayout(activity);
                inflater.inflate(id, parent, merge);
            } catch (Throwable e) {
                failures.add(name + ": " + describe(e));
            }
        }
        assertTrue(failures.size() + " of " + files.length + " layouts fail:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    /**
     * Walks the cause chain from the outermost cause inward, prefixing each link with " <- ", and
     * adds up to four stack frames for the innermost cause only.
     */
    private static String describe(Throwable e) {
        StringBuilder sb = new StringBuilder();
        for (Throwable t = e; t != null; t = t.getCause()) {
            sb.append(" <- ").append(t);
            if (t.getCause() == null) {
                StackTraceElement[] st = t.getStackTrace();
                for (int i = 0; i < Math.min(4, st.length); i++) {
                    sb.append("\n      at ").append(st[i]);
                }
            }
        }
        return sb.toString();
    }
}

package com.sylefen.ant;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.Server;
import server.Store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program: starts the backend stand-in, boots the app from its manifest, opens the launcher and
 * follows where it goes (guide, login with the seeded account, the four tabs of the main screen),
 * printing what each screen shows and saving a PNG of it under the build folder's screens/.
 * Run it with mvn -B test -Dtest=RunApp. The helpers below are shared with the start-flow tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    public static final String USER = "13800000001";
    public static final String PASSWORD = "123456";
    static final String[] TABS = {"Home", "Find", "Conditions", "Mine"};

    private static final List<ActivityController<?>> controllers = new ArrayList<>();
    private static int shots;

    @Before
    public void startServer() throws Exception {
        Server.start(URI.create(System.getProperty("backend.url", "http://127.0.0.1:8089/")).getPort());
    }

    @After
    public void stopAll() {
        closeAll();
        Server.stop();
    }

    @Test
    public void run() {
        Activity screen = launch();
        show(screen, "launcher");
        while ((screen = follow()) != null) {
            show(screen, "opened");
            String name = screen.getClass().getSimpleName();
            if (name.equals("GuidActivity")) {
                lastGuidePage(screen);
                show(screen, "last guide page");
                click(screen, R.id.btn_enter);
            } else if (name.equals("LoginActivity")) {
                logIn(screen, USER, PASSWORD);
            } else if (name.equals("MainActivity")) {
                for (int i = 0; i < TABS.length; i++) {
                    openTab(screen, i);
                    show(screen, "tab " + TABS[i]);
                }
                break;
            }
        }
        assertTrue("the app reached no main screen", screen != null);
    }

    /** Opens the activity the manifest names as the launcher. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public static Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the app to start its next screen and opens it; null when it starts none. */
    public static Activity follow() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0] == null ? null : open(next[0]);
    }

    /**
     * Destroys every screen opened so far, as ending the process would (the tab fragments are shared): what the screens
     * left queued on the main looper dies with them and is not run.
     */
    public static void closeAll() {
        // Answers still on their way would reach screens that are gone: let them land first.
        waitFor(() -> com.utils.NetEngine.getClient().dispatcher().runningCallsCount() == 0);
        waitFor(() -> false, 100);
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = controllers.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        controllers.clear();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    public static void lastGuidePage(Activity guide) {
        ViewPager pager = guide.findViewById(R.id.viewpager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        idle();
    }

    public static void logIn(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.login_user)).setText(user);
        ((EditText) login.findViewById(R.id.login_pwd)).setText(password);
        click(login, R.id.login_login);
    }

    public static void openTab(Activity main, int tab) {
        int[] menus = {R.id.menu_one, R.id.menu_two, R.id.menu_three, R.id.menu_four};
        // The tabs' own layouts hold views of the same ids: the tap goes to the bottom bar's button.
        tap(main.findViewById(R.id.main_menu).findViewById(menus[tab]));
        settle();
    }

    public static void click(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /**
     * Taps the view as a user would: it must be shown and take room on the screen; a view below the window is first
     * scrolled into sight, as a user scrolls, and must then lie inside the window.
     */
    public static void tap(View view) {
        frames(view);
        assertTrue("tapped a view that is not shown: " + view, view.isShown());
        assertTrue("tapped a view of 0 px: " + view, view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue("tapped a view outside the window: " + view, inSight(view));
        view.performClick();
        idle();
    }

    /** Scrolls the view into sight as a user scrolls; tells whether it then takes room inside the window. */
    public static boolean inSight(View view) {
        // Content that lands meanwhile (a list above filling in) can push the view away again: scroll until it stays.
        int[] was = new int[2];
        int[] at = new int[2];
        for (int i = 0; i < 10; i++) {
            view.getLocationInWindow(was);
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            idle();
            view.getLocationInWindow(at);
            if (was[0] == at[0] && was[1] == at[1]) {
                break;
            }
        }
        return view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(new Rect());
    }

    /**
     * Plays the screen's frames until the view stops moving, as a user waits for a page that slides in after a tab's
     * tap: a device draws a frame each 16 ms, and views that move by their scroller (a ViewPager's page, a smooth
     * scroll) move only when they are drawn; the looper here never draws on its own.
     */
    private static void frames(View view) {
        View root = view.getRootView();
        if (root.getWidth() <= 0 || root.getHeight() <= 0) {
            return;
        }
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        int[] was = new int[2];
        int[] at = new int[2];
        for (int i = 0; i < 120; i++) {
            view.getLocationInWindow(was);
            root.draw(frame);
            view.getLocationInWindow(at);
            if (was[0] == at[0] && was[1] == at[1]) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Gives the screen's requests a moment to answer. */
    public static void settle() {
        waitFor(() -> false, 1500);
    }

    public static boolean waitFor(BooleanSupplier cond) {
        return waitFor(cond, 5000);
    }

    /**
     * Runs the main looper until cond holds (background requests post their answers to it). cond is
     * read under the lock the backend stand-in serves each request under, so it never walks a record
     * list while a request is adding to it.
     */
    public static boolean waitFor(BooleanSupplier cond, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            idle();
            if (holds(cond)) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        idle();
        return holds(cond);
    }

    private static boolean holds(BooleanSupplier cond) {
        synchronized (Store.class) {
            return cond.getAsBoolean();
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the screen's visible text views, in layout order. */
    public static List<String> texts(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Prints the screen's visible texts and saves what it draws as a PNG. */
    public static void show(Activity screen, String step) {
        File png = new File(screensDir(), String.format("%02d-%s.png", ++shots, screen.getClass().getSimpleName()));
        View root = screen.getWindow().getDecorView();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        System.out.println("== " + screen.getClass().getSimpleName() + " (" + step + ") -> " + png);
        for (String text : texts(screen)) {
            System.out.println("   " + text);
        }
    }

    /** screens/ beside test-classes, in the build folder Maven uses. */
    private static File screensDir() {
        try {
            File classes = new File(RunApp.class.getClassLoader().getResource("com/sylefen/ant/RunApp.class").toURI());
            File dir = new File(classes.getParentFile().getParentFile().getParentFile().getParentFile().getParentFile(), "screens");
            dir.mkdirs();
            return dir;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

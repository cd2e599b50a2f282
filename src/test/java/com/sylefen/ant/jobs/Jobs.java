package com.sylefen.ant.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.LoginActivity;
import com.sylefen.ant.ui.activity.MainActivity;
import com.tellelia.utils.PreferenceUtil;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.Server;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the job tests share: one backend stand-in per class, a login as the seeded user, opening a screen. */
public abstract class Jobs {
    @BeforeClass
    public static void startServer() throws Exception {
        Server.start(URI.create(System.getProperty("backend.url", "http://127.0.0.1:8089/")).getPort());
    }

    @AfterClass
    public static void stopServer() {
        Server.stop();
    }

    @After
    public void closeScreens() {
        RunApp.closeAll();
    }

    /** From now on records the address, query included, of each request the app sends through OkHttpUtils. */
    static List<String> sentAddresses() {
        List<String> sent = Collections.synchronizedList(new ArrayList<>());
        OkHttpUtils.initClient(NetEngine.getClient().newBuilder().addInterceptor(chain -> {
            sent.add(chain.request().url().toString());
            return chain.proceed(chain.request());
        }).build());
        return sent;
    }

    /**
     * Takes the step, then leaves every screen before the backend stand-in, held meanwhile, answers what the step sent;
     * the answers then land, as they do when a user leaves a screen while it is still loading.
     */
    static void leaveBeforeTheAnswer(Runnable step) {
        synchronized (Store.class) {
            step.run();
            RunApp.closeAll();
        }
        RunApp.waitFor(() -> NetEngine.getClient().dispatcher().runningCallsCount() == 0);
        RunApp.idle();
    }

    /** Logs in through the login screen; returns the main screen's intent it starts. */
    static Intent logIn() {
        return logIn(RunApp.USER);
    }

    /** Logs in as the seeded user with that mobile (all seeded users share the password). */
    static Intent logIn(String user) {
        Application app = RuntimeEnvironment.getApplication();
        Activity login = RunApp.open(new Intent(app, LoginActivity.class));
        RunApp.logIn(login, user, RunApp.PASSWORD);
        Intent[] next = new Intent[1];
        assertTrue("login started no screen", RunApp.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Logs in and opens the main screen, its first-run guides turned off as the settings screen does. */
    static Activity main() {
        Intent main = logIn();
        for (String guide : new String[]{"isFirstLoadView", "isHightLoghtFind", "isHightLoghtCondition", "isHightLoghtMine"}) {
            PreferenceUtil.getInstance().putBooleanObject(guide, true);
        }
        return RunApp.open(main);
    }

    /** Opens a screen as its starter does, with the extras it passes. */
    static Activity open(Class<? extends Activity> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return RunApp.open(intent);
    }

    /** Waits until one of the screen's visible texts holds the text. */
    static boolean shows(Activity screen, String text) {
        return RunApp.waitFor(() -> RunApp.texts(screen).stream().anyMatch(t -> t.contains(text)));
    }

    /** Taps the shown text as a user would: the click goes to the nearest view under it that listens. */
    static void tap(Activity screen, String text) {
        assertTrue("no " + text + " in " + RunApp.texts(screen), shows(screen, text));
        View view = find(screen.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        RunApp.tap(view);
    }

    /** Clicks the view id of the list row that shows the text. */
    static void tapInRow(Activity screen, String text, int id) {
        RunApp.tap(inRow(screen, text, id));
    }

    /** The view id of the list row that shows the text. */
    static View inRow(Activity screen, String text, int id) {
        assertTrue("no " + text + " in " + RunApp.texts(screen), shows(screen, text));
        View view = find(screen.getWindow().getDecorView(), text);
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    private static View find(View view, String text) {
        return find(view, text, v -> true);
    }

    /** The first shown text view holding the text that also passes the check. */
    static View find(View view, String text, java.util.function.Predicate<View> check) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && check.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, check);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A picture grid's add tile at that position, tapped with the storage granted, and "choose picture" in the sheet it
     * offers: the gallery the screen then starts for its result.
     */
    static Intent galleryFrom(Activity screen, RecyclerView pics, int position) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        RunApp.tap(pics.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image));
        RunApp.idle();
        RunApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_pic));
        RunApp.idle();
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    /** The next screen the app starts, opened; fails when it starts none or another one. */
    static Activity next(Class<? extends Activity> expected) {
        Activity screen = RunApp.follow();
        assertTrue("no screen started", screen != null);
        assertEquals(expected, screen.getClass());
        return screen;
    }
}

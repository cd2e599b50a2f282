/*
 * A started service that owns the floating audio window and acts on one COMMAND extra per start.
 * The audio itself lives in App.audioSaveNews; getAudio treats it as absent unless it has a
 * player, and each command reads it fresh. open asks SuspendWindowManager to add the view that
 * createWindowView builds, update copies the title, author, cover and play state into that view,
 * and close removes it and stops the service. The window's buttons do not act directly but start
 * this service again with a command, so every change passes through onStartCommand.
 */
package com.sylefen.ant.ui.windowsbase;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.App;
import com.sylefen.ant.ui.activity.ArticleAndCommentDetialActivity;
import com.sylefen.ant.ui.activity.ArticleDetailActivity;
import com.sylefen.ant.ui.activity.TrainCourseNewsActivity;
import com.sylefen.ant.ui.mvp.model.AudioSaveNews;
import com.tellelia.utils.image.ImageLoader2;

/**
 * The floating audio player. Screens hand their player to App.audioSaveNews and send
 * COMMAND extras: COMMAND_OPEN shows the floating window, COMMAND_UPDATE redraws it from the
 * saved audio, COMMAND_CLOSE takes it away (the audio goes on). The window's own buttons send
 * COMMAND_PLAY / COMMAND_PAUSE (toggle the player) and COMMAND_STOP (stop the player, forget
 * the audio and close); tapping the title opens the screen the audio came from.
 */
public class TrackerService extends Service {
    public static final String COMMAND = "COMMAND";
    public static final String COMMAND_OPEN = "COMMAND_OPEN";
    public static final String COMMAND_UPDATE = "COMMAND_UPDATE";
    public static final String COMMAND_CLOSE = "COMMAND_CLOSE";
    public static final String COMMAND_PLAY = "COMMAND_PLAY";
    public static final String COMMAND_PAUSE = "COMMAND_PAUSE";
    public static final String COMMAND_STOP = "COMMAND_STOP";

    /**
     * This is non-null only while the window built here is in use; update checks it so that a
     * command arriving after close does not touch old views.
     */
    private LinearLayout windowView;
    private ImageView imgCover;
    private TextView tvTitle;
    private TextView tvAuthor;
    private ImageView imgPlay;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start with no intent, or with an intent that lacks the extra, does nothing.
        // START_NOT_STICKY keeps the system from recreating the service on its own after killing
        // it.
        String command = intent == null ? null : intent.getStringExtra(COMMAND);
        if (command == null) {
            return START_NOT_STICKY;
        }
        switch (command) {
            case COMMAND_OPEN:
                open();
                break;
            case COMMAND_UPDATE:
                update();
                break;
            case COMMAND_CLOSE:
                close();
                break;
            case COMMAND_PLAY:
                play();
                break;
            case COMMAND_PAUSE:
                pause();
                break;
            case COMMAND_STOP:
                stopAudio();
                break;
            default:
                break;
        }
        return START_NOT_STICKY;
    }

    private AudioSaveNews getAudio() {
        AudioSaveNews news = App.getInstance().audioSaveNews;
        return news != null && news.audioplayer != null ? news : null;
    }

    private void open() {
        // Without audio there is nothing to show, so any remaining window is removed and the
        // service stops.
        if (getAudio() == null) {
            close();
            return;
        }
        // When the manager already shows a window, no new view is built.
        if (!SuspendWindowManager.getInstance().isWindowShowing()) {
            // addWindow returns false without the overlay permission, and the service then stops
            // rather than running with no window.
            if (!SuspendWindowManager.getInstance().addWindow(this, createWindowView())) {
                stopSelf();
                return;
            }
        }
        update();
    }

    private void update() {
        AudioSaveNews news = getAudio();
        if (news == null || windowView == null) {
            return;
        }
        tvTitle.setText(news.title);
        tvAuthor.setText(news.author);
        // With an empty image, the previous cover stays in place.
        if (!TextUtils.isEmpty(news.image)) {
            ImageLoader2.loadImage(this, news.image, imgCover, true);
        }
        // Shows pause while playing and play while paused, matching what a tap will do.
        imgPlay.setImageResource(news.isplay ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private void close() {
        SuspendWindowManager.getInstance().removeWindow(this);
        windowView = null;
        stopSelf();
    }

    private void play() {
        AudioSaveNews news = getAudio();
        if (news == null) {
            return;
        }
        news.audioplayer.start();
        news.isplay = true;
        // isaudio is set when playback starts here; pause leaves it unchanged and only stopAudio
        // clears it.
        App.getInstance().isaudio = true;
        update();
    }

    private void pause() {
        AudioSaveNews news = getAudio();
        if (news == null) {
            return;
        }
        MediaPlayer player = news.audioplayer;
        // pause is called only on a player that is playing; isplay is cleared either way so the
        // icon shows play.
        if (player.isPlaying()) {
            player.pause();
        }
        news.isplay = false;
        update();
    }

    private void stopAudio() {
        AudioSaveNews news = getAudio();
        if (news != null) {
            news.audioplayer.stop();
            news.isplay = false;
        }
        // This is cleared even when getAudio returned null, so a saved item without a player is
        // dropped too.
        App.getInstance().audioSaveNews = null;
        App.getInstance().isaudio = false;
        close();
    }

    private Intent command(String command) {
        return new Intent(this, TrackerService.class).putExtra(COMMAND, command);
    }

    private View createWindowView() {
        int pad = dp(6);
        // The root is also stored in windowView, which update and close rely on.
        windowView = new LinearLayout(this);
        windowView.setOrientation(LinearLayout.HORIZONTAL);
        windowView.setGravity(Gravity.CENTER_VERTICAL);
        // #CC000000 is black at about 80 percent opacity.
        windowView.setBackgroundColor(Color.parseColor("#CC000000"));
        windowView.setPadding(pad, pad, pad, pad);

        imgCover = new ImageView(this);
        windowView.addView(imgCover, new LinearLayout.LayoutParams(dp(40), dp(40)));

        LinearLayout texts = new LinearLayout(this);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, pad, 0);
        tvTitle = new TextView(this);
        tvTitle.setTextColor(Color.WHITE);
        // The title is limited to one line at most 8 ems wide, so a long title does not widen the
        // window.
        tvTitle.setMaxEms(8);
        tvTitle.setSingleLine(true);
        tvAuthor = new TextView(this);
        tvAuthor.setTextColor(Color.LTGRAY);
        tvAuthor.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvAuthor.setSingleLine(true);
        texts.addView(tvTitle);
        texts.addView(tvAuthor);
        texts.setOnClickListener(v -> openSource());
        windowView.addView(texts);

        imgPlay = new ImageView(this);
        imgPlay.setOnClickListener(v -> {
            AudioSaveNews news = getAudio();
            // The choice is made from the saved state at tap time: pause when isplay is true,
            // otherwise play, including when no audio is left, in which case play does nothing.
            startService(command(news != null && news.isplay ? COMMAND_PAUSE : COMMAND_PLAY));
        });
        windowView.addView(imgPlay, new LinearLayout.LayoutParams(dp(32), dp(32)));

        ImageView imgClose = new ImageView(this);
        imgClose.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        imgClose.setOnClickListener(v -> startService(command(COMMAND_STOP)));
        windowView.addView(imgClose, new LinearLayout.LayoutParams(dp(32), dp(32)));
        return windowView;
    }

    /**
     * Opens the screen the audio belongs to, with the id it was saved under.
     */
    private void openSource() {
        AudioSaveNews news = getAudio();
        if (news == null) {
            return;
        }
        Class<?> target;
        // type 1 opens ArticleAndCommentDetialActivity, 3 opens TrainCourseNewsActivity, and any
        // other value opens ArticleDetailActivity; the saved key and value become the single
        // extra.
        if (news.type == 1) {
            target = ArticleAndCommentDetialActivity.class;
        } else if (news.type == 3) {
            target = TrainCourseNewsActivity.class;
        } else {
            target = ArticleDetailActivity.class;
        }
        Intent intent = new Intent(this, target).putExtra(news.key, news.value);
        // A service has no task of its own, so an activity started from it needs NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private int dp(int value) {
        // Converts dp to pixels for this display and truncates the result; for example, 6 dp at a
        // density of 2.0 gives 12 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

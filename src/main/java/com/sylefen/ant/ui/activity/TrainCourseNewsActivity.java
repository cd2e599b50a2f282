/*
 * Shows one course item of a topic and plays its attachment, choosing by a type string: "3" goes
 * to a ManualPlayer video view, "2" to a MediaPlayer with a spinning cover and seek bar, and any
 * other value to a still image. The presenter's showNews sets up the first item and the tab pager.
 * Later items arrive through RxBus event 56 or through loadPlayData, which reads the catalog
 * fragment's fields. One Handler on the main thread runs the timed steps: the once-a-second
 * progress tick, the delayed audio start, closing the loading dialog and applying a blurred
 * background built on a worker thread. Before an item switch or on leaving, the position in whole
 * seconds is sent to the presenter's savePlayerInfo when it is above zero, and on exit the audio
 * player is either released or handed to the App singleton, depending on App.chosesuspend.
 */
package com.sylefen.ant.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import chuangyuan.ycj.videolibrary.video.ManualPlayer;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.jaeger.library.StatusBarUtil;
import com.sylefen.ant.App;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.fragment.AnswersFragment;
import com.sylefen.ant.ui.fragment.NoteFragment;
import com.sylefen.ant.ui.fragment.CatalogFragment;
import com.sylefen.ant.ui.mvp.presenter.TrainNewsPresenter;
import com.sylefen.ant.ui.mvp.view.CourseNewsView;
import com.sylefen.ant.ui.mvp.model.AudioSaveNews;
import com.sylefen.ant.ui.mvp.model.TrainCourseNews;
import com.sylefen.ant.ui.windowsbase.TrackerService;
import com.tellelia.http.TabPagerAdapter;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.base.FragmentTabItem;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.ColorUtils;
import com.tellelia.utils.DensityUtils;
import com.tellelia.utils.ListBuilder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.DialogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import com.sylefen.ant.ui.util.TimeFormatter;
import rx.functions.Action0;
import net.qiujuer.genius.blur.StackBlur;

@SuppressWarnings("unused")
public class TrainCourseNewsActivity extends BaseMvpActivity implements CourseNewsView {

    /**
     * 当前播放的item页
     */
    String courseId = "", topicId = "";
    /**
     * URL of the attachment now shown; loadPlayData only switches items while this still equals
     * currentUrl.
     */
    private String affixUrl = "";
    boolean windowFlagsChanging = false;
    /**
     * Set first thing in onDestroy; the progress tick and the prepared listener check it so they
     * stop driving the player once the screen is gone.
     */
    boolean destroyed = false;
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Progress tick: reads duration and position and re-posts itself every 1000 ms
                // until the position reaches the duration. It does nothing while the player is
                // preparing or after destroy.
                case 0:
                    if (!destroyed && !isPreparing) {
                        int duration = 0;
                        // MediaPlayer throws IllegalStateException on a released player, and a
                        // null player throws too; either one breaks out without re-posting, which
                        // ends the tick chain.
                        try {
                            duration = audioPlayer.getDuration();
                            currentPosition = audioPlayer.getCurrentPosition();
                        } catch (Exception e) {
                            destroyed = false;
                            break;
                        }
                        // In the last 5 s the play button is swapped for the replay button; e.g.
                        // with a duration of 180000 ms the swap happens once the position reaches
                        // 175000.
                        if ((currentPosition + 5000) >= duration) {
                            if (imgReplay != null) {
                                imgPlayerA.setVisibility(View.GONE);
                                imgReplay.setVisibility(View.VISIBLE);
                            }
                        }
                        // At the end the rotation stops and no further tick is queued; otherwise
                        // the label and seek bar take the position in milliseconds, matching the
                        // max that startAudio sets.
                        if (currentPosition >= duration) {
                            stopRotateAnimation();
                        } else {
                            if (tvStart != null && progressbar != null) {
                                tvStart.setText(TimeFormatter.formatTime(currentPosition));
                                progressbar.setProgress(currentPosition);
                            }
                            handler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }
                    break;
                // Swaps the loading spinner for the pause icon; showNews and showContent queue
                // this 3 s after audio loading starts, and onActivityResult sends it at once.
                case 1:
                    if (proAudio != null && imgPlayerA != null) {
                        proAudio.setVisibility(View.GONE);
                        isPlaying = true;
                        imgPlayerA.setVisibility(View.VISIBLE);
                        imgPlayerA.setBackgroundResource(R.drawable.ic_exo_pause);
                    }
                    break;
                // Runs loadPlayData on the UI thread when this message is delivered.
                case 100:
                    loadPlayData();
                    break;
                // Codes 101 and 102 do the same thing: put a white background behind the video and
                // start the video player again.
                case 101:
                    if (videoPlayerView != null) {
                        linear.setBackgroundColor(Color.WHITE);
                        manualPlayer.startPlayer();
                    }
                    break;
                case 102:
                    if (videoPlayerView != null) {
                        linear.setBackgroundColor(Color.WHITE);
                        manualPlayer.startPlayer();
                    }
                    break;
                // Closes the loading dialog; prepareAudio and loadPlayData queue this 2 s ahead,
                // and removeMessages drops any further 103 still waiting so the dialog is not
                // closed twice.
                case 103:
                    DialogUtil.dismissLoading();
                    handler.removeMessages(103);
                    break;
                // Applies the blurred cover; the field is written on the worker thread and only
                // read here, after the message hand-off.
                case 105:
                    if (blurredBitmap != null) {
                        imgBgA.setImageBitmap(blurredBitmap);
                    }
                    break;
                // Starts audio; the prepared listener queues this 1 s after it clears isPreparing.
                case 200:
                    startAudio();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * playVideo also writes this field, so the check in loadPlayData works for video items as well
     * as audio.
     */
    private String currentUrl = "";
    boolean isClosing=false;


    /**
     * Downloads and decodes an image synchronously, so it must run off the main thread, as both
     * callers do. A bad URL or an I/O error (an HTTP error status also makes getInputStream throw)
     * is printed and leaves the stream null, and decodeStream returns null for it, which callers
     * treat as no bitmap. The finally block closes the stream and disconnects whether or not
     * decoding succeeded.
     */
    public static Bitmap loadBitmap(String url) {
        InputStream is;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url)
                    .openConnection();
            is = conn.getInputStream();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            is = null;
        } catch (IOException e) {
            e.printStackTrace();
            is = null;
        }
        try {
            return BitmapFactory.decodeStream(is);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Sets or clears only FLAG_FULLSCREEN on the window's current attributes, leaving other flags
     * as they were. The attributes must be written back with setAttributes for the window to
     * change.
     */
    private void setFullscreen(boolean fullScreen, boolean statusBar) {
        windowFlagsChanging = true;
        WindowManager.LayoutParams attrs;
        if (fullScreen) {
            attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            attrs = getWindow().getAttributes();
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        getWindow().setAttributes(attrs);
    }

    /**
     * Inflated from the ViewStub on the first video play and kept; a stub can be inflated only
     * once, so later calls must reuse this reference.
     */
    private VideoPlayerView videoPlayerView;
    /**
     * Rebuilt around the same view on each playVideo call.
     */
    private ManualPlayer manualPlayer;

    /**
     * Does nothing unless affixType is "3". It shows the video view, hides the title bar, records
     * the URL in currentUrl and seeks to startSeconds in milliseconds before starting; e.g.
     * startSeconds 90 seeks to 90000.
     */
    private void playVideo(String url) {
        if ("3".equals(affixType)) {
            DialogUtil.dismissLoading();
            if (videoPlayerView == null) {
                ViewStub stubOne = (ViewStub) findViewById(R.id.stub_one);
                videoPlayerView = (VideoPlayerView) stubOne.inflate();
            }
            manualPlayer = new ManualPlayer(TrainCourseNewsActivity.this, videoPlayerView);
            setFullscreen(true, false);
            videoPlayerView.setVisibility(View.VISIBLE);
            titleBar.setVisibility(View.GONE);
            currentUrl = url;
            manualPlayer.setPlayUri(url);
            if (startSeconds > 0) {
                manualPlayer.setPosition(startSeconds * 1000);
            }
            manualPlayer.startPlayer();
        }
    }

    /**
     * Redraws the screen after the RxBus handler or loadPlayData has set the item fields. Video
     * goes straight to playVideo. Audio shows the disc and cover, starts the blur download and
     * prepares a new MediaPlayer. Other types show the still background.
     */
    private void showContent(String affixType) {
        tvTitle.setText("" + title);
        tvNum.setText(learnerCount + getString(R.string.human_learning));
        if ("3".equals(affixType)) {
            if (!TextUtils.isEmpty(affixUrl)) {
                playVideo(affixUrl);
                setFullscreen(true, true);
            }
        } else if ("2".equals(affixType)) {
            // Clears the old seek bar value so startAudio does not seek the new track to where the
            // previous one was dragged.
            seekProgress = 0;
            imgBgA.setVisibility(View.VISIBLE);
            frameBg.setVisibility(View.VISIBLE);
            imgGuangpan.setVisibility(View.VISIBLE);
            imgBgCircle.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageLoader2.load(getContext(), imageUrl, imgBgCircle, true);
                // Fetches the cover again as a raw bitmap for blurring with radius 20; the result
                // reaches the view only through message 105.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = loadBitmap(imageUrl);
                        if (bitmap != null) {
                            blurredBitmap = StackBlur.blur(bitmap, 20, false);
                            handler.sendEmptyMessage(105);
                        }
                    }
                }).start();
            } else {
                imgBgCircle.setBackgroundResource(R.drawable.bg_need_error);
            }
            if (linearAudio != null) {
                linearAudio.setVisibility(View.VISIBLE);
            }
            // The spinner gives way to the pause icon after a fixed 3 s, whether or not
            // preparation has finished by then.
            handler.sendEmptyMessageDelayed(1, 3000);
            if (!TextUtils.isEmpty(affixUrl)) {
                prepareAudio();
            }
        } else {
            imgBgA.setVisibility(View.VISIBLE);
            frameBg.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageLoader2.load(getContext(), imageUrl, imgBgA, false);
            } else {
                imgBgA.setBackgroundResource(R.drawable.bg_need_error);
            }
        }
    }


    /**
     * Switches to the item selected in the catalog fragment by reading its public fields. The
     * switch only happens while currentUrl is set and equals affixUrl, that is, while the loaded
     * media is still the one this screen last set.
     */
    private void loadPlayData() {
        if (directoryFragment != null) {
            if (!TextUtils.isEmpty(currentUrl)) {
                if (currentUrl.equals(affixUrl)) {
                    affixType = directoryFragment.affixType;
                    stopTrackerService();
                    affixUrl = directoryFragment.affix;
                    // courseId is kept before it is overwritten, so the position saved below is
                    // filed under the item that was playing.
                    String previousCourseId = courseId;
                    courseId = directoryFragment.catalogCourseId;
                    imageUrl = directoryFragment.image;
                    title = directoryFragment.title;
                    // playTime is read as whole seconds; a non-numeric value throws
                    // NumberFormatException.
                    if (!TextUtils.isEmpty(directoryFragment.playTime)) {
                        startSeconds = Integer.parseInt(directoryFragment.playTime);
                    } else {
                        startSeconds = 0;
                    }
                    // The old player's position is read before stop and release and sent in whole
                    // seconds; e.g. 65432 ms saves 65, and anything under 1000 ms saves nothing.
                    if ("2".equals(affixType)) {
                        if (audioPlayer != null) {
                            proAudio.setVisibility(View.VISIBLE);
                            imgPlayerA.setVisibility(View.GONE);
                            imgReplay.setVisibility(View.GONE);
                            currentPosition = audioPlayer.getCurrentPosition();
                            audioPlayer.stop();
                            audioPlayer.release();
                            int pushVaue = currentPosition / 1000;
                            if (pushVaue > 0) ((TrainNewsPresenter) presenter).savePlayerInfo(topicId, previousCourseId, pushVaue);
                            if (audioPlayer != null) {
                                imgPlayerA.setBackgroundResource(R.drawable.ic_play);
                                isPlaying = false;
                                progressbar.setProgress(0);
                                tvStart.setText("00:00");
                            }
                        }
                        showContent(affixType);
                    } else if ("3".equals(affixType)) {
                        if (audioPlayer != null) {
                            audioPlayer.stop();
                            audioPlayer.release();
                            audioPlayer = null;
                        }
                        if (manualPlayer != null) {
                            videoPosition = (int) manualPlayer.getCurrentPosition();
                            int pushVaue = (int) manualPlayer.getCurrentPosition() / 1000;
                            if (pushVaue > 0) ((TrainNewsPresenter) presenter).savePlayerInfo(topicId, previousCourseId, pushVaue);
                        }
                    }
                    // Called for every type, but playVideo returns at once unless the type is "3";
                    // message 103 closes the dialog 2 s later.
                    playVideo(affixUrl);
                    handler.sendEmptyMessageDelayed(103, 2000);
                }
            }
            // Runs whether or not the switch above happened. For image items it hides the audio
            // and large backgrounds and shows the single image frame; the local imageUrl shadows
            // the field, so the field is not updated here.
            if ("1".equals(affixType)) {
                String imageUrl = directoryFragment.image;
                if (linearImage != null) {
                    linearImage.setVisibility(View.GONE);
                }
                frameBg.setVisibility(View.GONE);
                if (linearAudio != null) {
                    linearAudio.setVisibility(View.GONE);
                }
                frameBgOne.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(imageUrl)) {
                    ImageLoader2.load(getContext(), imageUrl, imgBgOne, false);
                } else {
                    imgBgOne.setBackgroundResource(R.drawable.bg_need_error);
                }
            }
        }
    }

    /**
     * Pads the title bar by the status bar height so its content sits below the translucent status
     * bar set in setStatusBar, and gives it a white background through ColorUtils.applyAlpha.
     */
    private void setupTitleBar() {
        int top = DensityUtils.getStatusBarHeight(getContext());
        titleBar.setPadding(0, top, 0, 0);
        int whiteTrans = ColorUtils.applyAlpha(Color.WHITE, 255.0F);
        titleBar.setBackgroundColor(whiteTrans);
    }

    /**
     * Subscribes to every EventMessage posted on the RxBus and keeps the subscription through
     * addRxBus, acting only on the codes tested below. Errors are only printed; the completion
     * callback subscribes again, so a completed stream is replaced by a new subscription.
     */
    private void registerRxEvents() {
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(event -> {
            // Code 56 with text "1" loads a new item. event.extra gives the type, and event.data a
            // String array read in order as attachment URL, title, course id, learner count, image
            // URL and start seconds.
            if (event.code == 56) {
                if ("1".equals(event.text)) {
                    affixType = event.extra;
                    // The current audio or video position is saved under the old courseId, which
                    // is only replaced further down.
                    if ("3".equals(affixType)) {
                        int pushVaue = 0;
                        if (audioPlayer != null) {
                            pushVaue = audioPlayer.getCurrentPosition() / 1000;
                            audioPlayer.stop();
                            audioPlayer.release();
                            audioPlayer = null;
                        } else if (manualPlayer != null) {
                            pushVaue = (int) manualPlayer.getCurrentPosition() / 1000;
                        }
                        if (pushVaue > 0) ((TrainNewsPresenter) presenter).savePlayerInfo(topicId, TrainCourseNewsActivity.this.courseId, pushVaue);
                        imgBgA.setVisibility(View.GONE);
                        frameBg.setVisibility(View.GONE);
                        titleBar.setVisibility(View.GONE);
                    } else if ("2".equals(affixType)) {
                        proAudio.setVisibility(View.VISIBLE);
                        imgPlayerA.setVisibility(View.GONE);
                        if (audioPlayer != null) {
                            currentPosition = audioPlayer.getCurrentPosition();
                            audioPlayer.stop();
                            audioPlayer.release();
                        }
                        int value = currentPosition / 1000;
                        if (value > 0) {
                            ((TrainNewsPresenter) presenter).savePlayerInfo(topicId, TrainCourseNewsActivity.this.courseId, value);
                        }
                        if (audioPlayer != null) {
                            progressbar.setProgress(0);
                            tvStart.setText("00:00");
                        }
                    }
                    String[] strings = (String[]) event.data;
                    String affix = strings[0];
                    String title = strings[1];
                    String courseId = strings[2];
                    String learnerCount = strings[3];
                    String imageUrl = strings[4];
                    String starttimes = strings[5];
                    affixUrl = affix.toString();
                    TrainCourseNewsActivity.this.title = title.toString();
                    TrainCourseNewsActivity.this.courseId = courseId;
                    TrainCourseNewsActivity.this.learnerCount = learnerCount;
                    TrainCourseNewsActivity.this.imageUrl = imageUrl;
                    // When the sixth value is empty, startSeconds keeps its previous value.
                    if (!TextUtils.isEmpty(starttimes)) {
                        startSeconds = Integer.parseInt(starttimes);
                    }
                    showContent(affixType);
                }
            } else if (event.code == 59) {
                String pid_type = event.text;
                if ("3".equals(pid_type)) {
                    if (manualPlayer != null) {
                        manualPlayer.onPause();
                    }
                } else if ("2".equals(pid_type)) {
                    if (audioPlayer == null) return;
                    Log.e("SDadkaj", "TRAIN_COURSE_STOP=  ");
                    savePlayPosition();
                    pauseAudio();
                }
            } else if (event.code == 62) {
                return;
            } else if (event.code == 63) {
                if (imgPlayerA != null) {
                    if (!isPlaying) {
                        imgPlayerA.setBackgroundResource(R.drawable.ic_exo_pause);
                        startAudio();
                    } else {
                        imgPlayerA.setBackgroundResource(R.drawable.ic_play);
                        pauseAudio();
                    }
                }
            }
        }, Throwable::printStackTrace, new Action0() {
            @Override
            public void call() {
                registerRxEvents();
            }
        }));
    }

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Builds three tabs (catalog, answers, notes), each given the topic and course ids as
     * arguments under "zhuanti_id" and "course_id". The ids are copied now, so this must run after
     * showNews has set courseId. The catalog fragment is kept because loadPlayData reads the
     * selected item from it.
     */
    private void setupViewPager() {
        // Keeps one page on each side of the visible tab alive.
        viewPager.setOffscreenPageLimit(1);
        directoryFragment = CatalogFragment.getInstance();
        ArrayList<FragmentTabItem> items = new ListBuilder<FragmentTabItem>()
                .add(new FragmentTabItem(getString(R.string.directory), directoryFragment, new BundleBuilder()
                        .putString("zhuanti_id", topicId)
                        .putString("course_id", courseId)
                        .getBundle()))
                .add(new FragmentTabItem(getString(R.string.question_answer), AnswersFragment.getInstance(), new BundleBuilder()
                        .putString("zhuanti_id", topicId)
                        .putString("course_id", courseId)
                        .getBundle()))
                .add(new FragmentTabItem(getString(R.string.notes), NoteFragment.getInstance(), new BundleBuilder()
                        .putString("zhuanti_id", topicId)
                        .putString("course_id", courseId)
                        .getBundle()))
                .getItems();
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), items);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Created in prepareAudio and released on item switches, on replay and on exit; on exit it may
     * instead be passed to App by saveAudioState and left running.
     */
    private MediaPlayer audioPlayer;
    /**
     * Cleared only by the prepared listener in prepareAudio.
     */
    boolean isPreparing = false;

    /**
     * currentUrl records the loaded URL for the check in loadPlayData. The player is prepared in
     * the background: while isPreparing is set it is only stopped, released or asked its position,
     * and message 200 starts playback 1 s after it is ready. 103 closes the dialog after 2 s.
     */
    private void prepareAudio() {
        try {
            audioPlayer = new MediaPlayer();
            isPreparing = true;
            currentUrl=affixUrl;
            handler.sendEmptyMessageDelayed(103, 2000);
            // If the screen was destroyed during preparation, the new player is released here;
            // onDestroy does not hand a player that is still preparing over to App.
            audioPlayer.setOnPreparedListener(mp -> {
                if (destroyed) {
                    mp.release();
                    return;
                }
                isPreparing = false;
                handler.sendEmptyMessageDelayed(200, 1000);
            });
            // An IOException or IllegalStateException from setDataSource or prepareAsync is
            // printed, and isPreparing then stays true, so startAudio and pauseAudio leave this
            // player alone.
            audioPlayer.setDataSource(this, Uri.parse(affixUrl));
            audioPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so the value is shared by every instance of this activity and outlives it; it holds
     * milliseconds from the last tick or item switch.
     */
    public static int currentPosition;
    /**
     * Also static; holds the video position in milliseconds read during loadPlayData.
     */
    public static int videoPosition;

    /**
     * Sends the position in whole seconds to the presenter, choosing the source by affixType: the
     * video player for "3", or the static currentPosition for "2", but only when App.chosesuspend
     * is set. Any other type, a missing video player, or a value under one second sends nothing.
     */
    private void savePlayPosition() {
        int pushVaue;
        if ("3".equals(affixType)) {
            if (manualPlayer != null) {
                pushVaue = (int) manualPlayer.getCurrentPosition() / 1000;
                if (pushVaue <= 0) return;
            } else {
                return;
            }
        } else if ("2".equals(affixType)) {
            if (App.getInstance().chosesuspend) {
                if (audioPlayer != null) {
                    audioPlayer.getCurrentPosition();
                }
                pushVaue = currentPosition / 1000;
                Log.e("SDadkaj", "pushVaue=  " + pushVaue);
                if (pushVaue <= 0) return;
            } else {
                return;
            }
        } else {
            return;
        }
        ((TrainNewsPresenter) presenter).savePlayerInfo(topicId, TrainCourseNewsActivity.this.courseId, pushVaue);
    }

    /**
     * Taken from the launching intent; a non-empty value makes initThings close the background
     * audio service.
     */
    private String style = "0";

    @Override
    protected void initThings(Bundle state) {
        titleBar.setView(this);
        DialogUtil.showLoadingText(getContext(), getString(R.string.load));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            topicId = bundle.getString("zhuanti_id");
            style = bundle.getString("style");
            if (TextUtils.isEmpty(style)) {
                style = "0";
            } else {
                try {
                    startService(new Intent(getApplication(), TrackerService.class).putExtra(TrackerService.COMMAND, TrackerService.COMMAND_CLOSE));
                    App.getInstance().audioSaveNews.audioplayer.stop();
                    App.getInstance().audioSaveNews = null;
                    App.getInstance().isaudio = false;
                } catch (Exception e) {
                }
            }
        }
        ((TrainNewsPresenter) presenter).loadLastData(topicId);
        registerRxEvents();
        setupTitleBar();
    }

    private Bitmap blurredBitmap;

    private Animation rotateAnimation;

    /**
     * Loads the rotation animation again on each call and gives it a linear interpolator, so the
     * disc turns at constant speed with no easing.
     */
    public void startRotateAnimation() {
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.audio_image_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        if (rotateAnimation != null)
            imgBgCircle.startAnimation(rotateAnimation);
    }

    private String authorName;

    /**
     * Hands the MediaPlayer and its display data to App so playback can outlive this screen. The
     * duration is read from the player now, so callers pass a player only once it is prepared.
     */
    public void saveAudioState(MediaPlayer mediaPlayer) {
        AudioSaveNews audioSaveNews = new AudioSaveNews(mediaPlayer, imageUrl, title, authorName, mediaPlayer.getDuration(), 3, "course_id", courseId, topicId);
        App.getInstance().audioSaveNews = audioSaveNews;
    }

    private String imageUrl;
    private String title;
    private String affixType;
    private String learnerCount;

    @Override
    public void showNews(final TrainCourseNews t) {
        tvTitle.setText("" + t.play_log.title);
        tvNum.setText(t.reader + getString(R.string.human_learning));
        courseId = t.play_log.course_id;
        affixType = t.affix_type;
        // Runs after affixType is set because stopTrackerService reads it to decide whether to
        // close the background audio.
        stopTrackerService();
        affixUrl = t.play_log.affix;
        authorName = t.author_name;
        imageUrl = t.image;
        title = t.title;
        setupViewPager();
        // The branch follows play_log.affix_type, not the t.affix_type stored above.
        if ("3".equals(t.play_log.affix_type)) {
            setFullscreen(true, true);
            titleBar.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(t.play_log.value)) {
                // Integer.valueOf is unboxed into the int field; a non-numeric value throws
                // NumberFormatException.
                startSeconds = Integer.valueOf(t.play_log.value);
            }
            if (!TextUtils.isEmpty(affixUrl)) {
                playVideo(affixUrl);
            }
        } else if ("2".equals(t.play_log.affix_type)) {
            RxBus.getInstance().post(new EventMessage(57, courseId));
            setFullscreen(false, true);
            // Keeps the screen on while audio plays.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            imgBgA.setVisibility(View.VISIBLE);
            frameBg.setVisibility(View.VISIBLE);
            if (linearAudio != null) {
                linearAudio.setVisibility(View.VISIBLE);
            }
            imgPlayerA.setVisibility(View.VISIBLE);
            // Set before preparation ends, so a tap meanwhile goes to pauseAudio, which only
            // clears App.isaudio while isPreparing is set.
            isPlaying = true;
            if (!TextUtils.isEmpty(t.play_log.value)) {
                startSeconds = Integer.valueOf(t.play_log.value);
            }
            imgGuangpan.setVisibility(View.VISIBLE);
            imgBgCircle.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(t.play_log.image)) {
                ImageLoader2.load(getContext(), t.play_log.image, imgBgCircle, true);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = loadBitmap(t.play_log.image);
                        if (bitmap != null) {
                            blurredBitmap = StackBlur.blur(bitmap, 20, false);
                            handler.sendEmptyMessage(105);
                        }
                    }
                }).start();
            } else {
                imgBgCircle.setBackgroundResource(R.drawable.bg_need_error);
            }
            DialogUtil.showLoading(getContext());
            handler.sendEmptyMessageDelayed(1, 3000);
            if (!TextUtils.isEmpty(affixUrl)) {
                prepareAudio();
            }
        } else {
            // Both image branches do the same steps: enter fullscreen, show the single image
            // frame, then leave fullscreen and close the dialog.
            if ("1".equals(t.play_log.affix_type)) {
                setFullscreen(true, false);
                if (linearImage != null) {
                    linearImage.setVisibility(View.GONE);
                }
                frameBgOne.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(t.play_log.image)) {
                    ImageLoader2.load(getContext(), t.play_log.image, imgBgOne, false);
                } else {
                    imgBgOne.setBackgroundResource(R.drawable.bg_need_error);
                }
                DialogUtil.dismissLoading();
                setFullscreen(false, true);
            } else {
                setFullscreen(true, false);
                frameBgOne.setVisibility(View.VISIBLE);
                if (linearImage != null) {
                    linearImage.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(t.play_log.image)) {
                    ImageLoader2.load(getContext(), t.play_log.image, imgBgOne, false);
                } else {
                    imgBgOne.setBackgroundResource(R.drawable.bg_need_error);
                }
                setFullscreen(false, true);
                DialogUtil.dismissLoading();
            }
        }
    }

    public void stopRotateAnimation() {
        imgBgCircle.clearAnimation();
    }

    /**
     * Resume point in seconds: startAudio seeks to it once and clears it, while playVideo
     * multiplies it by 1000 for ManualPlayer.
     */
    private int startSeconds = 0;

    public TrainNewsPresenter newPresenter() {
        return new TrainNewsPresenter();
    }

    /**
     * Play and pause toggle state shared by the button, RxBus code 63 and message 1.
     */
    boolean isPlaying = false;
    /**
     * False while the user is dragging the seek bar.
     */
    boolean isSeekReady = true;

    /**
     * Marks audio as active in App first; playback only goes ahead once the player exists and
     * preparation has finished, so calls made during preparation only change flags. A pending
     * startSeconds wins over the seek bar: with startSeconds 30 it seeks to 30000 ms and clears
     * it; otherwise a non-zero seekProgress is used as milliseconds. The seek bar max becomes the
     * duration, and message 0 starts the tick chain.
     */
    public void startAudio() {
        App.getInstance().isaudio = true;
        if (imgPlayerA != null) {
            isPlaying = true;
        }
        if (audioPlayer != null && !isPreparing) {
            tvEnd.setText("" + TimeFormatter.formatTime(audioPlayer.getDuration()));
            progressbar.setMax(audioPlayer.getDuration());
            if (startSeconds > 0) {
                audioPlayer.seekTo(startSeconds * 1000);
                startSeconds = 0;
            } else if (seekProgress > 0) {
                audioPlayer.seekTo(seekProgress);
            }
            audioPlayer.start();
            startRotateAnimation();
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Pauses the player and stops the rotation. removeCallbacksAndMessages(null) clears every
     * pending message on this handler, not only the tick, so any queued 1, 103, 105 or 200 is
     * dropped too. With no player, MediaPlayer.create builds one already prepared from affixUrl
     * but does not start it.
     */
    public void pauseAudio() {
        App.getInstance().isaudio = false;
        if (audioPlayer != null && !isPreparing) {
            audioPlayer.pause();
            stopRotateAnimation();
            imgPlayerA.setBackgroundResource(R.drawable.ic_play);
            isPlaying = false;
            handler.removeCallbacksAndMessages(null);
        } else if (audioPlayer == null) {
            audioPlayer = MediaPlayer.create(this, Uri.parse(affixUrl));
        }
    }

    /**
     * Kept from setupViewPager; loadPlayData reads the selected item's fields from it.
     */
    private CatalogFragment directoryFragment;

    /**
     * For video or audio items, tells TrackerService to close, stops the MediaPlayer App holds and
     * clears App's audio state. The first branch runs when App reports audio and holds a player;
     * the second covers every other case inside a try, where a missing saved player throws and is
     * ignored. Other types leave background audio alone.
     */
    public void stopTrackerService() {
        if (App.getInstance().isaudio && App.getInstance().audioSaveNews != null
                && App.getInstance().audioSaveNews.audioplayer != null) {
            if (!TextUtils.isEmpty(affixType) && (affixType.equals("3") || affixType.equals("2"))) {
                startService(new Intent(getApplication(), TrackerService.class).putExtra(TrackerService.COMMAND, TrackerService.COMMAND_CLOSE));
                App.getInstance().audioSaveNews.audioplayer.stop();
                App.getInstance().audioSaveNews = null;
                App.getInstance().isaudio = false;
            }
        } else if (!TextUtils.isEmpty(affixType) && (affixType.equals("3") || affixType.equals("2"))) {
            try {
            startService(new Intent(getApplication(), TrackerService.class).putExtra(TrackerService.COMMAND, TrackerService.COMMAND_CLOSE));
            App.getInstance().audioSaveNews.audioplayer.stop();
            App.getInstance().audioSaveNews = null;
            App.getInstance().isaudio = false;
            }catch (Exception e){}
        }
    }

    @BindView(R.id.frameBg)
    FrameLayout frameBg;
    @BindView(R.id.frameBgOne)
    FrameLayout frameBgOne;
    @BindView(R.id.imgBgOne)
    ImageView imgBgOne;
    @BindView(R.id.imgBackAudioOne)
    ImageView imgBackAudioOne;
    @BindView(R.id.imgBackAudio)
    ImageView imgBackAudio;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.linearMore)
    LinearLayout linearMore;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.imgBgA)
    ImageView imgBgA;
    @BindView(R.id.proAudio)
    ProgressBar proAudio;
    /**
     * Root frame used both for the translucent status bar and as the white backdrop when the video
     * restarts.
     */
    @BindView(R.id.linear)
    FrameLayout linear;
    @BindView(R.id.imgPlayerA)
    ImageView imgPlayerA;
    @BindView(R.id.imgReplay)
    ImageView imgReplay;

    @BindView(R.id.imgBgCircle)
    ImageView imgBgCircle;
    @BindView(R.id.imgGuangpan)
    ImageView imgGuangpan;
    /**
     * Its max is the track duration in milliseconds, so its progress and seekProgress are in
     * milliseconds too.
     */
    @BindView(R.id.progressbar)
    SeekBar progressbar;
    @BindView(R.id.linearAudio)
    LinearLayout linearAudio;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvEnd)
    TextView tvEnd;

    @BindView(R.id.linearImage)
    LinearLayout linearImage;

    /**
     * Hidden while a video plays.
     */
    @BindView(R.id.title)
    TitleBar titleBar;

    /**
     * Saves the position and clears fullscreen before the base class finishes the activity.
     */
    @Override
    public void finishActivity() {
        savePlayPosition();
        setFullscreen(false, true);
        super.finishActivity();
    }

    @Override
    public void initListeners() {
        // Back button on the image screen.
        imgBackAudioOne.setOnClickListener(v -> finishActivity());
        // Applies the same rule as onDestroy and onKeyDown: with App.chosesuspend the player is
        // released here; otherwise a ready player is handed to App to keep playing, and one still
        // preparing is not.
        imgBackAudio.setOnClickListener(v -> {
            if (App.getInstance().chosesuspend) {
                if (audioPlayer != null) {
                    audioPlayer.stop();
                    audioPlayer.release();
                    audioPlayer = null;
                }
            } else {
                if (audioPlayer != null && !isPreparing) {
                    saveAudioState(audioPlayer);
                } else {
                    App.getInstance().isaudio = false;
                }
            }
            savePlayPosition();
            finishActivity();
        });
        // Pauses audio and opens ArticleDetailActivity with request code 1111, passing the audio
        // position in milliseconds under "video", or 0 when there is no player.
        linearMore.setOnClickListener(v -> {
            int current = 0;
            if ((audioPlayer != null)) {
                imgPlayerA.setBackgroundResource(R.drawable.ic_play);
                isPlaying = false;
                pauseAudio();
            }
            if (audioPlayer != null) {
                current = audioPlayer.getCurrentPosition();
            }
            ActivityUtils.startForResult((Activity) getContext(), ArticleDetailActivity.class, new BundleBuilder()
                    .putString("course_id", courseId)
                    .putString("type", "trainCourse")
                    .putInt("video", current).getBundle(), 1111);
        });
        imgPlayerA.setOnClickListener(v -> {
            if (!isPlaying) {
                imgPlayerA.setBackgroundResource(R.drawable.ic_exo_pause);
                startAudio();
            } else {
                imgPlayerA.setBackgroundResource(R.drawable.ic_play);
                pauseAudio();
            }
        });
        // Clearing message 0 first stops the tick from reading the released player. A new player
        // is prepared from affixUrl, and startSeconds and seekProgress are reset so the replay
        // starts from zero.
        imgReplay.setOnClickListener(v -> {
            if (audioPlayer != null) {
                handler.removeMessages(0);
                audioPlayer.release();
                prepareAudio();
                // No start is queued yet: startAudio below waits while the player is prepared,
                // and the 200 sent once it is ready starts playback.
                handler.removeMessages(200);
                startSeconds = 0;
                seekProgress = 0;
                imgReplay.setVisibility(View.GONE);
                imgPlayerA.setVisibility(View.VISIBLE);
                imgPlayerA.setBackgroundResource(R.drawable.ic_exo_pause);
                startAudio();
            }
        });
        // Every progress change is recorded, but the player only seeks when a touch drag ends, so
        // the tick's own setProgress calls never seek the player.
        progressbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                seekProgress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeekReady = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // While preparing, no seek happens, but seekProgress is kept for startAudio to
                // apply once playback starts.
                if (!isSeekReady) {
                    if (!isPreparing) audioPlayer.seekTo(seekProgress);
                    isSeekReady = true;
                }
            }
        });
    }

    /**
     * Forwards the change to the video player and enters fullscreen again; without a video player
     * only the base class handles it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (manualPlayer != null) {
            manualPlayer.onConfigurationChanged(newConfig);
            setFullscreen(true, false);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_train_course_news;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent over the root frame, which is why setupTitleBar pads
        // the title bar by the status bar height.
        StatusBarUtil.setTranslucentForImageView(this, 1, linear);
    }

    /**
     * While a video player exists it gets the back press first, and the activity finishes only
     * when that call returns true; otherwise default back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (manualPlayer != null) {
            if (manualPlayer.onBackPressed()) {
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onRestart() {
        if ("3".equals(affixType)) {
        }
        super.onRestart();
    }

    /**
     * Request 3210 with RESULT_OK loads a returned item from the extras: position in milliseconds
     * under "current", plus the URL, course id and type. The position becomes startSeconds in
     * whole seconds; e.g. 42000 gives 42.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 3210) {
            stopTrackerService();
            Log.e("SDadkaj", "3210=  ");
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                bundle.getString("type");
                Log.e("SDadkaj", "type= 1 ");
                int current = bundle.getInt("current");
                affixUrl = bundle.getString("url");
                courseId = bundle.getString("course_id");
                affixType = bundle.getString("type");
                bundle.getString("image");
                RxBus.getInstance().post(new EventMessage(57, courseId, startSeconds));
                startSeconds = current / 1000;
                if ("3".equals(affixType)) {
                    if (!TextUtils.isEmpty(affixUrl)) {
                        playVideo(affixUrl);
                        setFullscreen(true, true);
                    }
                } else if ("2".equals(affixType)) {
                    startAudio();
                    handler.sendEmptyMessage(1);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 123) {
            if ("3".equals(affixType)) {
            }
        }
    }


    /**
     * Resumes the video, then closes the background audio for video and audio items so the player
     * App holds does not play alongside this screen.
     */
    @Override
    public void onResume() {
        if (manualPlayer != null) {
            manualPlayer.onResume();
        }
        stopTrackerService();
        super.onResume();
    }

    /**
     * Pauses the video while the activity is not in the foreground.
     */
    @Override
    protected void onPause() {
        if (manualPlayer != null) {
            manualPlayer.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Sets destroyed first so a pending prepared listener or tick stops using the player. With
     * App.chosesuspend the audio player is stopped and released; otherwise a ready player goes to
     * App through saveAudioState and is not released, so audio can go on after the screen closes.
     * The video player is destroyed either way.
     */
    @Override
    protected void onDestroy() {
        destroyed = true;
        if (App.getInstance().chosesuspend) {
            if (audioPlayer != null) {
                audioPlayer.stop();
                audioPlayer.release();
                audioPlayer = null;
            }
        } else {
            if (audioPlayer != null && !isPreparing) {
                saveAudioState(audioPlayer);
            } else {
                App.getInstance().isaudio = false;
            }
        }
        if (manualPlayer != null) {
            manualPlayer.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Last seek bar value in milliseconds; startAudio uses it only when startSeconds is zero.
     */
    int seekProgress = 0;

    /**
     * The back key gets the same release-or-hand-over rule as onDestroy and a position save. The
     * base result is still returned, so normal back handling follows.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (App.getInstance().chosesuspend) {
                    if (audioPlayer != null) {
                        audioPlayer.stop();
                        audioPlayer.release();
                        audioPlayer = null;
                    }
                } else {
                    if (audioPlayer != null && !isPreparing) {
                        saveAudioState(audioPlayer);
                    } else {
                        App.getInstance().isaudio = false;
                    }
                }
                Log.e("SDadkaj", "TrainCourse= onKeyDown ");
                savePlayPosition();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns a TrainNewsPresenter; every cast of presenter to TrainNewsPresenter in this class
     * relies on it.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
}

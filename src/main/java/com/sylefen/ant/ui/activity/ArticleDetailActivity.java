/*
 * Shows the detail page for an article, course or lesson: it picks the id from intent extras or a
 * deep-link query, asks the presenter for details and fills the header and bottom views with the
 * result. Once details arrive, the attachment type decides the media path: type "3" inflates a
 * video player from a stub, and type "2" either prepares a new MediaPlayer or reuses the app-wide
 * cached one, depending on style. A Handler loop ticks once a second to move the time label and
 * seek bar while audio plays. That loop, the seek bar listener and the play and pause methods
 * share isSuspended, isPlaying and seekPosition. On leaving, through the back icon, the back key
 * or destruction, the page stops or hands off audio according to the App flags and reports the
 * playback position to the presenter or back to the caller with setResult.
 */
package com.sylefen.ant.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import chuangyuan.ycj.videolibrary.video.ManualPlayer;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.jaeger.library.StatusBarUtil;
import com.sylefen.ant.App;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.GottaDetailsPresenter;
import com.sylefen.ant.ui.mvp.view.GottaDetailsView;
import com.sylefen.ant.ui.mvp.model.AudioSaveNews;
import com.sylefen.ant.ui.mvp.model.GottaDetails;
import com.sylefen.ant.ui.widget.ArticleBottomView;
import com.sylefen.ant.ui.widget.HeadView;
import com.sylefen.ant.ui.widget.dialog.ShareDialog;
import com.sylefen.ant.ui.windowsbase.TrackerService;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ColorUtils;
import com.tellelia.utils.DensityUtils;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.MyScrollView;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.LineView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseImageView;
import com.utils.WechatShareUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/*******************************************************************************************

 *  文章详细信息

 ******************************************************************************************/

public class ArticleDetailActivity extends BaseMvpActivity<GottaDetailsPresenter> implements GottaDetailsView {

    /**
     * Reader count as text from the details; showGottaMessage parses it with Integer.parseInt, so
     * it must hold digits by the time a success message arrives.
     */
    private String reader;
    /**
     * Becomes non-null only once prepareAudio's player has finished preparing, or when
     * playCachedAudio takes the shared App player, so every tap and exit path checks it for null
     * first.
     */
    private MediaPlayer audioPlayer; //音频播放器
    /**
     * Position in milliseconds, refreshed on each progress tick and copied into seekPosition.
     */
    private int currentPosition;   //当前播放音频进度

    private String imgPath;  //图片路径
    private String title;    //文章标题
    private String likes;     //点赞数

    String affixUrl = "";  //文件路径
    private AnimationDrawable gifAnimation; //gif播放动画

    /**
     * Set from the prepared player's getDuration or from the cached record's ztime; the tick loop
     * compares it with the position in whole seconds.
     */
    private int audioDuration;  //音频播放时长 : ms
    /**
     * Copy of the prepared audio length; a reported position counts as finished ("1") only when it
     * equals this exactly.
     */
    private int totalDuration;  //音频总时长：ms
    /**
     * Milliseconds. It is seeded from the server (pay_time × 1000, or play_time as is), follows
     * playback on each tick, is divided by 1000 when reported, and is reset to 0 after a report so
     * a later exit path does not send it again.
     */
    private int seekPosition;  //当为视频时，进度跳到seekPostion ms处
    /**
     * Last seek bar value, applied to the player when a drag ends.
     */
    private int seekProgress;   //进度条进度
    private int screenWidth;   //屏幕宽度:px

    /**
     * "trainCourse" makes prepared audio start on its own, and makes leaving return the position
     * to the caller through setResult.
     */
    private String pageType;    //当为trainCourse时，及时上有报告
    private String affixType;   //文件类型：2 音频 3 视频
    private int isCollected;

    private String sourceType;   //资源类型：1 文章 2 课程 3 课时
    private String courseId;     //课程ID
    private String lessonId;     //课时ID
    private String articleId;    //文章ID
    private String topicId;      //专题ID
    /**
     * Null unless the "folat" extra is present; while null, leaving a trainCourse page stops the
     * player and the shared audio.
     */
    private String floatFlag=null;  //从浮窗进入的标识
    private String msgTitle="";    //消息跳转过来的标题
    String demoVideoUrl = "http://video.example/video/android/i/Screen-20180306-153108-360x480.mp4";

    /**
     * "0" makes this page prepare its own player; any other value reuses the player already cached
     * in App.
     */
    private String style = "0";  //是否只播放一条音频
    /**
     * Set in onPause and cleared in onResume, which restarts the audio tick only after a real
     * pause.
     */
    private boolean isPause = false;  //专场退后台时，是否暂停
    /**
     * Seconds from a route; when extras exist but lack "video", Bundle.getInt gives 0, so -1
     * remains only when there are no extras at all.
     */
    private int videoSeekSeconds = -1;
    String shareType = "";
    /**
     * Formats millisecond counts as minutes:seconds; for example 75000 gives "01:15", and minutes
     * wrap after an hour, so 3675000 also gives "01:15".
     */
    SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");

    /**
     * True only for affix type "2"; the gif tap handler does nothing while it is false.
     */
    private boolean isAudio = false;   //是否有音频

    /**
     * Cleared for the alternate layout, where exitPage, onKeyDown and onDestroy skip audio cleanup
     * and progress reporting.
     */
    private boolean layout_default = true;//默认的文章共课程布局
    private ManualPlayer manualPlayer;
    /**
     * Cleared for the alternate layout so that scrolling no longer fades the title bar in.
     */
    private boolean scrollAble = true;
    /**
     * Set in setupTitle to (240dp in px − bar height) × 3; for example 720 px and a 200 px bar
     * give 1560.
     */
    private int scrollRange;


    @BindView(R.id.articleDetailsView)
    HeadView articleDetailsView;//文章详情
    @BindView(R.id.articleBottomView)
    ArticleBottomView articleBottomView;//文章底部点赞关注分享
    @BindView(R.id.title_bar)
    FrameLayout bar;
    @BindView(R.id.im_Back)
    BaseImageView imgBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.line)
    LineView line;
    @BindView(R.id.line_l)
    LineView lineL;
    @BindView(R.id.obscroll)
    MyScrollView obscroll;
    @BindView(R.id.baseshare)
    BaseImageView baseshare;

    @BindView(R.id.detailTtile)
    TitleBar titleBar;
    @BindView(R.id.viewPlaceholder)
    View viewPlaceholder;


    //用来更新音频播放进度
    Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 drives the audio progress loop and message 1 the video loop; each one
            // reschedules itself one second later.
            switch (msg.what) {
                case 0:
                    // While suspended (dragging the seek bar or after onPause) a tick does nothing
                    // and does not reschedule; onStopTrackingTouch and onResume restart the loop.
                    if (!isSuspended && null != audioPlayer) {
                        currentPosition = audioPlayer.getCurrentPosition();//当前播放音频的进度 ：ms
                        seekPosition = currentPosition;
                        // Whole seconds are compared so the last partial second counts as the end;
                        // for example a duration of 61500 ms and a position of 61020 ms both give
                        // 61, and playback pauses.
                        if (currentPosition / 1000 >= audioDuration / 1000) {
                            if (gifAnimation != null) {
                                gifAnimation.stop();
                            }
                            pausePlayback();
                        } else {
                            if (articleDetailsView != null) {
                                // The label runs one second ahead of the position, so 0 ms shows
                                // "00:01".
                                articleDetailsView.getTvStartTime().setText(sdf.format(currentPosition + 1000));
                                articleDetailsView.getProbar().setProgress(currentPosition);
                            }
                            progressHandler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }
                    break;
                // Keeps itself scheduled every second for as long as manualPlayer is set;
                // pausePlayback's removeCallbacksAndMessages(null) also clears it.
                case 1:
                    if (manualPlayer != null) {
                        manualPlayer.getCurrentPosition();
                        progressHandler.sendEmptyMessageDelayed(1, 1000);
                    }

                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    boolean isSuspended;


    private void updateBarAlpha(int y, int scrollHeight) {
        // Strictly between 0 and the threshold, background and title opacity rise together.
        // For example, y = 50 with a threshold of 100 gives a ratio of 0.5, background alpha 127
        // and title alpha 0.5. y equal to the threshold matches neither branch and keeps the
        // previous state.
        if (y > 0 && y < scrollHeight) {  //滑动过程中
            line.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
            float radio = (float) y / scrollHeight;
            int color = ColorUtils.withAlpha(Color.parseColor("#FFFFFF"), (int) (255 * radio));
            bar.setBackgroundColor(color);//状态栏透明度
            tvTitleName.setAlpha(radio);
            line.setAlpha(radio);
        } else if (y > scrollHeight) { //滑动到阀值变动
            bar.setBackgroundColor(Color.WHITE);//状态栏透明度
            bar.setVisibility(View.VISIBLE);
            lineL.setVisibility(View.VISIBLE);
            lineL.setAlpha(1);
            tvTitleName.setAlpha(1);
            tvTitleName.setVisibility(View.VISIBLE);

        }
    }

    boolean isVideoMode = false;// 是否是视频播放方式


    /**
     * The stub replaces itself on inflate, so findViewById returns null on a second call; this
     * must run only once per page.
     */
    private void playVideo(String affixUrl, String vedioImg) {
        isVideoMode = true;
        videoPlayerView = (VideoPlayerView) ((ViewStub) findViewById(R.id.stub)).inflate();
        manualPlayer = new ManualPlayer(this, videoPlayerView);
        videoPlayerView.setVisibility(View.VISIBLE);
        bar.setVisibility(View.GONE);

        manualPlayer.setPlayUri(affixUrl);//设置播放地址
        // Kept so that a reported position equal to it marks the video as finished.
        videoDuration = (int) manualPlayer.getDuration();

        // A saved server position wins over a route position; a route value of 90 seconds becomes
        // 90000 ms and overwrites videoSeekSeconds in milliseconds.
        if (seekPosition > 0) {  //存在继续播放时间时
            manualPlayer.setPosition(seekPosition);
        } else if (videoSeekSeconds != -1) { //使用路由跳转
            videoSeekSeconds = videoSeekSeconds * 1000;
            manualPlayer.setPosition(videoSeekSeconds);
        }
        manualPlayer.startPlayer();
    }


    /**
     * lip创展后，使用的布局
     *
     * @param gottaDetail
     */
    private void showDetails(GottaDetails gottaDetail) {
        // Returns early when either bound view is missing.
        if (articleBottomView == null || articleDetailsView == null) {
            return;
        }
        //创展后的布局都用这个
        articleDetailsView.sethihe();
        articleBottomView.setVisibility(View.GONE);
        articleDetailsView.setGottaDetails(gottaDetail, sourceType, msgTitle);
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // UTC keeps the formatter from adding the zone offset to millisecond counts; a zone offset
        // by half an hour would otherwise shift the minutes by 30.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The layout is drawn under the status bar with dark status icons, which is why setupTitle
        // pads the bar by the status bar height.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        screenWidth = DensityUtils.getScreenWidth(getContext());
        // Extras are read first; readIntentQuery then may overwrite articleId, courseId or
        // lessonId from the deep-link query.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            articleId = bundle.getString("article_id");
            Log.e("dajkda", "" + articleId);
            courseId = bundle.getString("course_id");
            lessonId = bundle.getString("lesson_id");
            topicId = bundle.getString("zhuanti");
            videoSeekSeconds = bundle.getInt("video");
            pageType = bundle.getString("type");
            msgTitle = bundle.getString("msgTitle");
            floatFlag = bundle.getString("folat");
            style = bundle.getString("style");
            // Without a style extra the page takes the own-player path.
            if (style == null || TextUtils.isEmpty(style)) {
                style = "0";
            }
        }
        readIntentQuery();
        // The id order is article, then course, then lesson, and it fixes sourceType "1", "2" or
        // "3", which later picks the author and position fields; with no id no request is made.
        if (!TextUtils.isEmpty(articleId)) {

            sourceType = "1";
            presenter.showDetail(articleId, sourceType);
        } else if (!TextUtils.isEmpty(courseId)) {
            sourceType = "2";
            presenter.loadNewsCourse(courseId, sourceType);
        } else if (!TextUtils.isEmpty(lessonId)) {
            sourceType = "3";
            presenter.loadLessonDetail(lessonId, sourceType);
        }
        // Event 14 resets the share icon; event 47 with data "4" stops the tick loop and pauses
        // audio.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(data -> {
            if (data.code == 14) {
                if (articleBottomView.getImageShare() != null) {
                    articleBottomView.getImageShare().setImageResource(R.drawable.ic_share_black);
                }
            } else if (data.code == 47) {
                if ("4".equals(data.data)) {
                    progressHandler.removeCallbacksAndMessages(null);
                    pausePlayback();
                }
            }
        }, Throwable::printStackTrace));

        // The bar starts transparent and is faded in by scrolling.
        setTransparentBar();
    }


    VideoPlayerView videoPlayerView;
    private int videoDuration;


    /**
     * 手动设置透明状态栏
     */
    private void setTransparentBar() {
        bar.setBackgroundColor(Color.parseColor("#00000000"));//状态栏透明度
    }

    String shareTargetId = "";

    /**
     * 分享
     */
    public void share() {
        // Sharing needs the cover image; without it a failure toast is shown.
        if (TextUtils.isEmpty(imgPath)) {
            ToastUtil.showToast(this, getString(R.string.sharing_failure));
            return;
        }
        // Same id order as loading; shareType uses the same "1", "2", "3" numbering and is also
        // stored in the course audio record by createAudioSaveNews.
        if (!TextUtils.isEmpty(articleId)) {
            shareTargetId = articleId;
            shareType = "1";
        } else if (!TextUtils.isEmpty(courseId)) {
            shareTargetId = courseId;
            shareType = "2";
        } else if (!TextUtils.isEmpty(lessonId)) {
            shareTargetId = lessonId;
            shareType = "3";
        }

        new ShareDialog(ArticleDetailActivity.this, imgPath, title, shareTargetId, shareType, "1").show();
    }

    /**
     * 详情信息获取后首先显示标题
     *
     * @param title
     */
    private void setupTitle(String title) {

        // Padding the bar by the status bar height keeps the title below the status bar in the
        // fullscreen layout.
        int barHeight = DensityUtils.getStatusBarHeight(getContext());
        bar.setPadding(0, barHeight, 0, 0);
        int color = ColorUtils.applyAlpha(Color.WHITE, 255.0F);
        bar.setBackgroundColor(color);

        int imgHeight = DensityUtils.dip2px(getContext(), 240);
        scrollRange = (imgHeight - bar.getHeight()) * 3;

        tvTitleName.setText(title);
    }

    /**
     * 根据服务器信息填充页面内容
     *
     * @param gottaDetail
     */
    public void showDetail(GottaDetails gottaDetail) {
        // affix_type must be non-null here, since equals is called on it directly.
        reader = gottaDetail.reader;
        imgPath = gottaDetail.image;
        title = gottaDetail.title;
        likes = gottaDetail.likes;
        affixType = gottaDetail.affix_type;
        // Video pages keep the bar hidden, because playVideo sets it GONE.
        if (!affixType.equals("3")) {
            setupTitle(title);
        }

        if (affixType.equals("2")) {
            isAudio = true;
        }
        isCollected = gottaDetail.is_collect;
        articleBottomView.setGottaData(gottaDetail);
        articleDetailsView.setGottaDetails(gottaDetail, sourceType, msgTitle);

        // Articles and lessons give pay_time in seconds, scaled to ms (45 becomes 45000); courses
        // give play_time already in ms as text, which must parse as an integer or a
        // NumberFormatException is thrown.
        if (sourceType.equals("1")) {

            author = gottaDetail.author_name;
            seekPosition = gottaDetail.pay_time * 1000;//ms
        }
        if (sourceType.equals("2")) {
            author = gottaDetail.author;
            if (!TextUtils.isEmpty(gottaDetail.play_time)) {
                seekPosition = Integer.parseInt(gottaDetail.play_time);//ms
            }
        }
        if (sourceType.equals("3")) {
            author = gottaDetail.author;
            seekPosition = gottaDetail.pay_time * 1000;//ms
        }
        // Closes the floating audio window before this page starts its own media.
        closeTrackerService();
        if ("3".equals(affixType)) {
            // The return skips all audio setup for video pages.
            playVideo(gottaDetail.affix, imgPath);
            return;
        } else if ("2".equals(affixType)) {
            // Keeps the screen on while an audio page is open.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            affixUrl = gottaDetail.affix;
            if (App.getInstance().isaudio) {
                startService(new Intent(getApplication(), TrackerService.class).putExtra(TrackerService.COMMAND, TrackerService.COMMAND_CLOSE));
            }

            // The voice bar is shown and made clickable only when the audio URL is non-empty.
            playAudioUrl(affixUrl);

            if (!TextUtils.isEmpty(affixUrl)) {
                if (articleDetailsView != null) {
                    articleDetailsView.getLinearVoice().setVisibility(View.VISIBLE);
                    articleDetailsView.getLinearVoice().setClickable(true);
                    articleDetailsView.getImageGif().setClickable(true);
                }
            } else {
                if (articleDetailsView != null) {
                    articleDetailsView.getImageGif().setClickable(false);
                    articleDetailsView.getLinearVoice().setClickable(false);
                    articleDetailsView.getLinearVoice().setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void showGottaDetails(GottaDetails gottaDetail, String sourceTyp) {
        DialogUtil.dismissLoading();
        // Four fixed article ids get the alternate layout: a fixed TitleBar, no scroll fade, and
        // layout_default false, so the exit paths skip audio cleanup and reporting.
        if (sourceTyp.equals("1") && ("673".equals(gottaDetail.article_id) || "663".equals(gottaDetail.article_id) || "662".equals(gottaDetail.article_id) || "9189".equals(gottaDetail.article_id))) {
            scrollAble = false;
            bar.setVisibility(View.GONE);
            viewPlaceholder.setVisibility(View.VISIBLE);
            titleBar.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            titleBar.setTitle(gottaDetail.title);
            layout_default = false;
            setupTitle(title);
            showDetails(gottaDetail);
        } else {
            showDetail(gottaDetail);
        }
    }


    @Override
    public void showGottaError(String msg) {

        // Success is detected by comparing the message with the success string; the like count
        // then shows the likes value plus one (for example "12" shows 13), so likes must hold
        // digits.
        if (msg.equals(getString(R.string.successful_operation))) {
            if (articleBottomView == null) {
                return;
            }

            int count = Integer.parseInt(likes) + 1;
            articleBottomView.getImageLike().setImageResource(R.drawable.icon_new_articles_like_click);
            articleBottomView.setTvCount(count);
            articleBottomView.getTvLike().setTextColor(Color.parseColor("#FFC118"));
        }
    }

    /**
     * 接收路由跳转传过来的参数
     */
    public void readIntentQuery() {
        // Returns at once when the page was not opened through a URI.
        Uri data = getIntent().getData(); //路由传过来的参数
        if (data == null) {
            return;
        }
        // Expects "<key>=<id>&type=<n>" with the id pair first and the type pair second. For
        // example, "article_id=522&type=1" sets articleId to "522". The first key's name is
        // ignored, and only the type value picks the field. Fewer than two pairs, or a pair
        // without '=', is ignored.
        String query = data.getQuery();
        if (query != null) {
            if (query.equals("")) {
                return;
            }
            String[] split3 = query.split("&");
            if (split3.length < 2 || split3[0].split("=").length < 2 || split3[1].split("=").length < 2) {
                return;
            }
            // 1，文章id （article_id=522&type=1）  2，课程id （course_id=2&type=2）
            String[] split1 = split3[1].split("=");
            // Type values other than 1, 2 or 3 leave every id unchanged.
            if (split1[1].equals("1")) {
                String[] split = split3[0].split("=");
                articleId = split[1];
            }
            if (split1[1].equals("2")) {
                String[] split = split3[0].split("=");
                courseId = split[1];
            }
            if (split1[1].equals("3")) {
                String[] split = split3[0].split("=");
                lessonId = split[1];
            }
        }
    }


    @Override
    public void showGottaMessage(String msg) {
        if (msg.equals(getString(R.string.successful_operation))) {
            if (articleBottomView == null) {
                return;
            }

            // Same success handling as showGottaError, but the count is based on the reader value.
            int count = Integer.parseInt(reader) + 1;
            articleBottomView.getImageLike().setImageResource(R.drawable.icon_new_articles_like_click);
            articleBottomView.setTvCount(count);
            articleBottomView.getTvLike().setTextColor(Color.parseColor("#FFC118"));
        }
    }

    public GottaDetailsPresenter newPresenter() {
        return new GottaDetailsPresenter();
    }


    @Override
    public void showGottaTitle(String title) {
        // Any title other than the collection success string resets the star to its unfilled look.
        if (getString(R.string.collection_success).equals(title)) {
            if (articleBottomView == null) {
                return;
            }
            articleBottomView.getImageStar().setImageResource(R.drawable.icon_new_articles_star_click);
            articleBottomView.getTvStar().setTextColor(Color.parseColor("#F47F96"));
        } else {
            if (articleBottomView == null) {
                return;
            }
            articleBottomView.getImageStar().setImageResource(R.drawable.icon_new_articles_star_normal);
            articleBottomView.getTvStar().setTextColor(Color.parseColor("#a9bcc7"));
        }
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_show_details;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public void showGottaEmpty() {
        // With no details to show, the page closes.
        DialogUtil.dismissLoading();
        finish();
    }

    /**
     * 设置音频播放
     *
     * @param affixUrl
     */
    public void playAudioUrl(String affixUrl) {
        // Style "0" prepares this page's own player from the URL; any other style reuses the
        // player cached in App.
        if (style.equals("0")) {//播放单条音频
            prepareAudio(affixUrl);
        } else {
            playCachedAudio();
        }
    }



    private String author; //作者名字

    /**
     * 播放暂停后继续播放
     */
    public void resumePlayback() {
        if (audioPlayer != null) {
            // Playback restarts from 0 when the saved position is at or past the end, or shows the
            // same mm:ss as the duration; for example 61500 and 61200 both give "01:01", so it
            // restarts.
            if (sdf.format(audioDuration).equals(sdf.format(seekPosition)) || audioDuration <= seekPosition) {
                seekPosition = 0;
                audioPlayer.seekTo(0);
            } else {
                //设置从固定时间播放
                audioPlayer.seekTo(seekPosition);
            }
            // audioSaveNews may be null; the catch lets playback go on without the flag.
            try {
                App.getInstance().audioSaveNews.isplay = true;
            } catch (Exception e) {

            }
            audioPlayer.start();
            // gifAnimation is assigned by prepareAudio or playCachedAudio, so one of them must
            // have run before this.
            gifAnimation.start();
            isPlaying = true;
            // Starts the tick loop at once instead of one second later.
            progressHandler.sendEmptyMessage(0);
        }
    }

    boolean isPlaying;

    /**
     * 暂停音频播放
     */
    public void pausePlayback() {
        if (null != audioPlayer) {
            audioPlayer.pause();
            if (gifAnimation != null) {
                gifAnimation.stop();
            }
            isPlaying = false;
            // Removes every queued message, both audio and video ticks; resumePlayback starts the
            // loop again.
            progressHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * 播放缓存音频
     */
    public void playCachedAudio() {
        if (articleDetailsView != null) {
            gifAnimation = (AnimationDrawable) articleDetailsView.getImageGif().getDrawable();
        }
        // Needs a cached audio record in App; its player and ztime length are taken over as this
        // page's own.
        audioPlayer = App.getInstance().audioSaveNews.audioplayer;
        audioDuration = App.getInstance().audioSaveNews.ztime;
        //音频总时长
        if (articleDetailsView != null) {
            articleDetailsView.getTvAudioEndTime().setText("" + sdf.format(audioDuration));
            articleDetailsView.getProbar().setMax(audioDuration);
        }
        // Replaces the shared player's completion listener so that this page's gif, bar and tick
        // loop react when it ends.
        audioPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (gifAnimation != null) {
                    gifAnimation.stop();
                }
                if (articleDetailsView != null) {
                    articleDetailsView.getProbar().setProgress(audioDuration);
                }
                if (App.getInstance().isaudio && App.getInstance().audioSaveNews != null) {
                    App.getInstance().audioSaveNews.isplay = false;
                }
                isPlaying = false;
                progressHandler.removeCallbacksAndMessages(null);
            }
        });

        try {
            App.getInstance().audioSaveNews.isplay = true;
        } catch (Exception e) {

        }
        // Unlike prepareAudio, cached audio starts playing at once.
        audioPlayer.start();
        gifAnimation.start();
        isPlaying = true;
        progressHandler.sendEmptyMessage(0);
    }


    /**
     * 停止全局服务播放的音频
     */
    public void stopGlobalAudio() {
        // audioPending makes this one-shot: the first call stops any other app-wide audio and
        // registers this page's player as the shared one, and later calls do nothing.
        if (style.equals("0") && audioPending) { //处理多次点击播放时，导致同时播放问题
            audioPending = false;
            if (App.getInstance().isaudio && App.getInstance().audioSaveNews != null && App.getInstance().audioSaveNews.audioplayer != null) {
                App.getInstance().audioSaveNews.audioplayer.stop();
            }
            createAudioSaveNews();
        }
    }

    //准备音频播放
    private void prepareAudio(String affixUrl) {
        if (articleDetailsView != null) {
            gifAnimation = (AnimationDrawable) articleDetailsView.getImageGif().getDrawable();
        }
        // A new player per call; it is handed to audioPlayer only inside the prepared callback.
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(affixUrl);
            // prepareAsync returns at once. The player becomes audioPlayer only when it is
            // prepared, so until then a tap finds no player, and getDuration is valid from there.
            player.setOnPreparedListener(prepared -> {
                // The page was destroyed before preparation finished, so the player is released
                // and not kept.
                if (isDestroyed()) {
                    prepared.release();
                    return;
                }
                audioPlayer = prepared;
                audioDuration = audioPlayer.getDuration();  //audio总时长：ms
                totalDuration = audioDuration;
                if (articleDetailsView != null) {
                    articleDetailsView.getTvAudioEndTime().setText(sdf.format(audioDuration) + "");//音频总时长
                    articleDetailsView.getProbar().setMax(audioDuration);     // 设置音频总时长为SeekBar最大值

                    if (seekPosition > 0) {//存在继续播放时间时
                        articleDetailsView.getTvStartTime().setText(sdf.format(seekPosition));
                        // Equal mm:ss means the saved position is at the end, so the bar is shown
                        // full.
                        if (sdf.format(audioDuration).equals(sdf.format(seekPosition))) {
                            articleDetailsView.getProbar().setProgress(audioDuration);
                        } else {
                            // A route position is converted from seconds to ms here; both branches
                            // set the bar to seekPosition.
                            if (videoSeekSeconds > 0) { //使用路由跳转
                                videoSeekSeconds = videoSeekSeconds * 1000;
                                articleDetailsView.getProbar().setProgress(seekPosition);
                            } else {
                                articleDetailsView.getProbar().setProgress(seekPosition);
                            }
                        }
                    }
                }
                // With no saved position this seeks to 0.
                audioPlayer.seekTo(seekPosition);//若存在播放进度，则设置进度
                // Only trainCourse pages start playing on their own once prepared; other pages
                // wait for a tap.
                if ("trainCourse".equals(pageType)) {
                    resumePlayback();
                }
                audioPlayer.setOnCompletionListener(mp -> {
                    if (gifAnimation != null) {
                        gifAnimation.stop();
                    }
                    if (articleDetailsView != null) {
                        articleDetailsView.getProbar().setProgress(audioDuration);
                    }
                    isPlaying = false;
                    if (App.getInstance().isaudio && App.getInstance().audioSaveNews != null) {
                        App.getInstance().audioSaveNews.isplay = false;
                    }
                    progressHandler.removeCallbacksAndMessages(null);
                });
            });
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // On a failed data source the player is released and audioPlayer stays null, so taps
            // do nothing.
            player.release();
            audioPlayer = null;
        }
    }

    /**
     * 微信分享
     */
    private void shareWeixin() {
        // Shares only when the helper reports the share app available; otherwise a toast says the
        // version is too low.
        if (WechatShareUtil.isWeixinAvilible(this)) {
            share();
        } else {
            ToastUtil.showToast(ArticleDetailActivity.this, getString(R.string.version_low));
        }
    }
    /**
     * 退出播放
     */

    private void exitPage() {
        // Only the default layout cleans up audio or reports; the alternate layout just finishes.
        if (layout_default) {
            // With chosesuspend set, this page's player is stopped and released and the app-wide
            // audio record is cleared.
            if (App.getInstance().chosesuspend && audioPlayer != null) {
                audioPlayer.stop();
                App.getInstance().isaudio = false;
                App.getInstance().audioSaveNews = null;
                audioPlayer.release();
                audioPlayer = null;
            }

            // trainCourse pages report watch time when chosesuspend is set; otherwise they stop
            // the shared audio unless opened from the floating window.
            if ("trainCourse".equals(pageType)) {
                if (App.getInstance().chosesuspend) {
                    reportWatchTime();
                } else {
                    if (floatFlag == null && App.getInstance().isaudio) {
                        if (App.getInstance().audioSaveNews != null && App.getInstance().audioSaveNews.audioplayer != null) {
                            App.getInstance().audioSaveNews.audioplayer.stop();
                            App.getInstance().audioSaveNews = null;
                            App.getInstance().isaudio = false;
                        }
                    }
                }

                // The position returned to the caller is in ms: the video player's current
                // position for video, otherwise the last tracked audio position.
                int finalDuration = 0;
                if ("3".equals(affixType)) {
                    if (manualPlayer != null) {
                        finalDuration = (int) manualPlayer.getCurrentPosition();
                    }
                } else {
                    finalDuration = seekPosition;
                }

                if (floatFlag == null && audioPlayer != null) {
                    audioPlayer.stop();
                }
                // A result is set only for a positive position, so the caller gets none when
                // nothing was played.
                if (finalDuration > 0) {
                    Intent intent = new Intent().putExtras(new BundleBuilder()
                            .putString("type", "1")
                            .putInt("current", finalDuration)
                            .putString("url", affixUrl)
                            .putString("type", affixType)
                            .putString("course_id", courseId)
                            .putString("image", imgPath).getBundle());
                    setResult(RESULT_OK, intent);
                }
            } else if (App.getInstance().chosesuspend) {
                reportProgressAndFinish();
            }
        }
        finish();
    }


    /**
     * 上传观看时间
     */
    private void reportWatchTime() {
        //如果是视频或者音频需要上传学习进度
        int watchTime = 0;
        // Only video and audio report; positions become whole seconds, so 59999 ms sends 59 and
        // anything under one second sends nothing.
        if ("3".equals(affixType)) {
            if (manualPlayer == null) {
                return;
            }
            watchTime = (int) manualPlayer.getCurrentPosition()/1000;
            if (watchTime <= 0) {
                return;
            }
        } else if ("2".equals(affixType)) {
            watchTime = (audioPlayer != null ? audioPlayer.getCurrentPosition() : 0)/1000;
            if (watchTime <= 0) {
                return;
            }
        } else {
            return;
        }
        presenter.updatePlayerInfo(topicId, courseId, watchTime);
    }

    /**
     * 上传学习进度并退出界面
     */
    private void reportProgressAndFinish() {
        // With a video player, a zero position lets the player handle back first; when it returns
        // false, for example on leaving fullscreen, the page stays open.
        if (manualPlayer != null) {
            if (affixType.equals("3")) {
                if (manualPlayer != null) {
                    seekPosition = (int) manualPlayer.getCurrentPosition();
                } else {
                    seekPosition = 0;
                }
            }
            if (seekPosition <= 0) {  //若不存在播放时间时(播放位置，单位为秒)，若为全屏，回到List模式;
                if (!manualPlayer.onBackPressed()) {
                    return;
                }
            } else {
                if (affixType.equals("3") || affixType.equals("2")) {
                    String end = "0";
                    // A position counts as finished ("1") only when it equals the stored duration
                    // exactly.
                    if (affixType.equals("3") && seekPosition == videoDuration) {
                        end = "1";
                    }
                    if (affixType.equals("2") && seekPosition == totalDuration) {
                        end = "1";
                    }

                    // Positions go as seconds text, for example 125400 ms becomes "125"; article
                    // and course ids each get an update when set.
                    if (!TextUtils.isEmpty(articleId)) {
                        presenter.updatePlayerVideo(articleId, seekPosition / 1000 + "", end);
                    }
                    if (!TextUtils.isEmpty(courseId)) {
                        presenter.updatePlayerVideo(courseId, seekPosition / 1000 + "", end);
                    }
                    // Clearing the position keeps onDestroy, which checks seekPosition > 0, from
                    // reporting it again.
                    seekPosition = 0;
                }
            }
        } else if (affixType != null) {
            // In this branch manualPlayer is null, so a video page resets the position to 0 and
            // reports nothing.
            if (affixType.equals("3")) {
                if (manualPlayer != null) {
                    seekPosition = (int) manualPlayer.getCurrentPosition();
                } else {
                    seekPosition = 0;
                }
            }
            if (seekPosition > 0) {
                if (affixType.equals("3") || affixType.equals("2")) {
                    String end = "0";
                    if (affixType.equals("3") && seekPosition == videoDuration) {
                        end = "1";
                    }
                    if (affixType.equals("2") && seekPosition == totalDuration) {
                        end = "1";
                    }
                    if (!TextUtils.isEmpty(articleId)) {
                        presenter.updatePlayerVideo(articleId, seekPosition / 1000 + "", end);
                    }
                    if (!TextUtils.isEmpty(courseId)) {
                        presenter.updatePlayerVideo(courseId, seekPosition / 1000 + "", end);
                    }
                    seekPosition = 0;
                }
            }
        }
        finish();
    }

    @Override
    public void initListeners() {
        imgBack.setOnClickListener(v -> exitPage());

        // Articles are liked by id; courses use code "4" and lessons code "5"; with no id at all
        // nothing happens.
        articleBottomView.getLinearLike().setOnClickListener(v -> {
            if (!TextUtils.isEmpty(articleId)) {
                presenter.likeArticle(articleId);
            } else if (courseId != null) {
                presenter.setCourseLike2("4", courseId);
            } else if (lessonId == null) {
                return;
            } else {
                presenter.setCourseLike2("5", lessonId);
            }
        });
        //文章课程收藏
        articleBottomView.getLinearStar().setOnClickListener(v -> {
            // For articles the star flips at once from isCollected 0 or 1; for courses and lessons
            // the icon waits for showGottaTitle.
            if (!TextUtils.isEmpty(articleId)) {
                presenter.collectArticle(articleId);
                if (isCollected == 0) {
                    if (articleBottomView == null) {
                        return;
                    }
                    articleBottomView.getImageStar().setImageResource(R.drawable.icon_new_articles_star_click);
                    isCollected = 1;
                } else if (isCollected == 1) {
                    if (articleBottomView == null) {
                        return;
                    }
                    articleBottomView.getImageStar().setImageResource(R.drawable.icon_new_articles_star_normal);
                    isCollected = 0;
                }
            } else if (courseId != null) {
                presenter.setCourseCollect2("4", courseId);
            } else if (lessonId == null) {
                return;
            } else {
                presenter.setCourseCollect2("5", lessonId);
            }
        });

        //分享
        articleBottomView.getLinearShare().setOnClickListener(v -> shareWeixin());

        //分享
        baseshare.setOnClickListener(v -> shareWeixin());
        //音频播放
        if (articleDetailsView != null) {
            // Works only on audio pages with a prepared player; pausing clears the app-wide audio
            // flag, and resuming sets it and calls stopGlobalAudio first so other shared audio
            // stops and this player is registered.
            articleDetailsView.getImageGif().setOnClickListener(view -> {
                if (isAudio && audioPlayer != null) {
                    if (isPlaying) {
                        App.getInstance().isaudio = false;
                        try {
                            App.getInstance().audioSaveNews.isplay = false;
                        } catch (Exception e) {

                        }
                        pausePlayback();
                    } else {
                        try {
                            App.getInstance().audioSaveNews.isplay = true;
                        } catch (Exception e) {

                        }
                        App.getInstance().isaudio = true;
                        stopGlobalAudio();
                        resumePlayback();
                    }
                }
            });
        }
        //音频播放控制条:进度条监听
        articleDetailsView.getProbar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also fires for the tick loop's setProgress calls, so seekProgress follows
                // playback as well as drags.
                seekProgress = progress;  //进度条当前进度
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Suspends ticks while dragging; removeMessages(0) drops only the audio loop.
                isSuspended = true;
                gifAnimation.stop();
                progressHandler.removeMessages(0);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // When the drag ends the player seeks to the bar value and plays, and for style
                // "0" becomes the shared app audio.
                if (audioPlayer != null) {
                    isPlaying = true;
                    if (style.equals("0")) {
                        stopGlobalAudio();
                    }
                    App.getInstance().isaudio = true;

                    if (App.getInstance().audioSaveNews != null) {
                        App.getInstance().audioSaveNews.isplay = true;
                    }

                    audioPlayer.seekTo(seekProgress);  //跳到seekProgress位置播放
                    audioPlayer.start();
                    String s = sdf.format(seekProgress);
                    articleDetailsView.getTvStartTime().setText(s);  //设置播放时间
                }

                isSuspended = false;
                gifAnimation.start();
                // The loop restarts one second later whether or not a player exists.
                progressHandler.sendEmptyMessageDelayed(0, 1000);
            }
        });

        obscroll.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // No fading in the alternate layout or on video pages, where the bar is hidden.
                if (!scrollAble) {
                    return;
                }
                if (affixType != null && affixType.equals("3")) {
                    return;
                }

                // At the very top the bar is reset to transparent with the title hidden.
                if (t == 0) {
                    tvTitleName.setVisibility(View.INVISIBLE);
                    lineL.setAlpha(0);
                    tvTitleName.setAlpha(1);
                    bar.setBackgroundColor(Color.parseColor("#00000000"));
                    return;
                }

                // Only downward scrolls (t growing) change the bar; the threshold is 100 px for
                // screens up to 960 px wide and 200 px otherwise.
                if (t - oldt > 0) {
                    int scrollHeigh = screenWidth <= 960 ? 100 : 200;
                    updateBarAlpha(t, scrollHeigh);
                }
            }
        });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 使用空间播放器需要加此代码
        if (manualPlayer != null) {
            // Passes rotation to the player and reapplies the translucent status bar over the bar.
            manualPlayer.onConfigurationChanged(newConfig);
            StatusBarUtil.setTranslucentForImageView(this, 1, bar);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // The video player handles back first; when it returns false the press is consumed and the
        // page stays.
        if (manualPlayer != null) {
            if (manualPlayer.onBackPressed()) {
                finish();
            }
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Alternate-layout pages only drop their web content and finish.
        if (layout_default) { //lib创展前布局
            // 销毁时需要调用被播放器的销毁方法
            if (manualPlayer != null) {
                manualPlayer.onDestroy();
            }

            MainActivity.isSelected = false;
            // Tells the home screen to show its audio entry again.
            RxBus.getInstance().post(new EventMessage(22, "2"));//首页音频显示


            // With chosesuspend the page's player is stopped and released; otherwise a style "0"
            // player still pending, never handed to App, is released, while a handed-off one keeps
            // playing.
            if (App.getInstance().chosesuspend) {
                if (null != audioPlayer) {
                    audioPlayer.stop();
                    App.getInstance().isaudio = false;
                    App.getInstance().audioSaveNews = null;
                    audioPlayer.release();
                }
            } else if ("0".equals(style) && audioPending && null != audioPlayer) {
                audioPlayer.release();
                audioPlayer = null;
            }
            if (articleDetailsView != null) {
                articleDetailsView.getWebContent().removeAllViews();
                articleDetailsView.getWebContent().destroy();
            }
            // Reports any position not already reported; audio reports only when chosesuspend is
            // set, and the return there also skips finish and the gc hint.
            if (seekPosition > 0 && (affixType.equals("3") || affixType.equals("2"))) {
                String end = "0";
                if (affixType.equals("3") && seekPosition == videoDuration) {
                    end = "1";
                }
                if (affixType.equals("2")) {
                    if (!App.getInstance().chosesuspend) {
                        return;
                    }
                    if (seekPosition == totalDuration) {
                        end = "1";
                    }
                }
                if (!TextUtils.isEmpty(articleId)) {

                    presenter.updatePlayerVideo(articleId, seekPosition / 1000 + "", end);
                }
                if (!TextUtils.isEmpty(courseId)) {
                    presenter.updatePlayerVideo(courseId, seekPosition / 1000 + "", end);
                }
                seekPosition = 0;
            }
            finish();

            System.gc();//通知系统垃圾回收
        } else {
            if (articleDetailsView != null) {
                articleDetailsView.getWebContent().removeAllViews();
                articleDetailsView.getWebContent().destroy();
            }
            finish();
        }
    }


    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Keeps the status bar translucent over the title bar.
        StatusBarUtil.setTranslucentForImageView(this, 1, bar);
    }

    /**
     * Lets the video player handle back first, then repeats exitPage step for step, so a change
     * to one should be made in the other as well.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A player that does not handle back itself consumes the key here.
            if (manualPlayer != null && !manualPlayer.onBackPressed()) {
                return true;
            }
            if (layout_default) { //lib创展前布局
                if (App.getInstance().chosesuspend) {
                    if (null != audioPlayer) {
                        audioPlayer.stop();
                        App.getInstance().isaudio = false;
                        App.getInstance().audioSaveNews = null;
                        audioPlayer.release();
                        audioPlayer = null;
                    }
                }
                if ("trainCourse".equals(pageType)) {
                    if (App.getInstance().chosesuspend) {
                        reportWatchTime();
                    } else {
                        if (floatFlag == null && App.getInstance().isaudio) {
                            if (App.getInstance().audioSaveNews != null && App.getInstance().audioSaveNews.audioplayer != null) {
                                App.getInstance().audioSaveNews.audioplayer.stop();
                                App.getInstance().audioSaveNews = null;
                                App.getInstance().isaudio = false;
                            }
                        }
                    }
                    int finalDuration = 0;
                    if ("3".equals(affixType)) {
                        if (manualPlayer != null) {
                            finalDuration = (int) manualPlayer.getCurrentPosition();
                        }
                    } else {
                        finalDuration = seekPosition;
                    }
                    if (floatFlag == null && audioPlayer != null) {
                        audioPlayer.stop();
                    }
                    if (finalDuration > 0) {
                        Intent intent = new Intent().putExtras(new BundleBuilder()
                                .putString("type", "1")
                                .putInt("current", finalDuration)
                                .putString("url", affixUrl)
                                .putString("type", affixType)
                                .putString("course_id", courseId)
                                .putString("image", imgPath).getBundle());
                        setResult(RESULT_OK, intent);
                    }
                } else if (App.getInstance().chosesuspend) {
                    reportProgressAndFinish();
                }
            }
            finish();
            // The page is finished before returning.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the tick loop at its next message, which returns without rescheduling.
        isSuspended = true;
        if (manualPlayer != null) {
            manualPlayer.onPause();
        }
        isPause = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (manualPlayer != null) {
            manualPlayer.onResume();
        }
        // Restarts the audio tick only after a pause, and only for audio pages.
        if (isPause) {
            isPause = false;
            isSuspended = false;
            if (!TextUtils.isEmpty(affixType) && "2".equals(affixType)) {
                progressHandler.sendEmptyMessage(0);
            }
        }
        closeTrackerService();
    }

    public void closeTrackerService() {
        // Closes the floating window when app-wide audio is active; on video pages it also stops
        // and clears that audio so it does not play over the video.
        if (App.getInstance().isaudio) {  //如果是浮窗是音频模式，则进入后即可结束音频播放
            if (App.getInstance().audioSaveNews != null && App.getInstance().audioSaveNews.audioplayer != null) {
                startService(new Intent(getApplication(), TrackerService.class).putExtra(TrackerService.COMMAND, TrackerService.COMMAND_CLOSE));
                if ( affixType != null&&affixType.equals("3")) {//若是视频模式，则播放当前视频
                    App.getInstance().audioSaveNews.audioplayer.stop();
                    App.getInstance().audioSaveNews = null;
                    App.getInstance().isaudio = false;
                }

            }
        }

    }

    /**
     * 创建音频播放缓存
     */
    private boolean audioPending = true; //全局音频播放开关

    /**
     * Registers the current player and page data as the app-wide audio under the first id set, in
     * article, course, lesson order; with no id it stores null and so clears the shared record.
     * The course record carries shareType, which is empty until share runs.
     */
    public void createAudioSaveNews() {
        AudioSaveNews audioSaveNews1 = null;
        if (!TextUtils.isEmpty(articleId)) {
            audioSaveNews1 = new AudioSaveNews(audioPlayer, imgPath, title, author, audioDuration, 2, "article_id", articleId, null);
        } else if (!TextUtils.isEmpty(courseId)) {
            audioSaveNews1 = new AudioSaveNews(audioPlayer, imgPath, title, author, audioDuration, 2, "course_id", courseId, shareType);
        } else if (!TextUtils.isEmpty(lessonId)) {
            audioSaveNews1 = new AudioSaveNews(audioPlayer, imgPath, title, author, audioDuration, 2, "lesson_id", lessonId, null);
        }
        App.getInstance().audioSaveNews = audioSaveNews1;
    }

}

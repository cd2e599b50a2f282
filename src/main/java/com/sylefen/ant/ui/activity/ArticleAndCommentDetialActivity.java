/*
 * Shows one lesson article with its comment list and, for audio lessons, a small player, and lets
 * the user like, collect, share, and post or reply to comments. initThings reads lesson_id and
 * style from the intent extras and asks LessonPresenter for the lesson. The presenter answers
 * through the ArticleView2 callbacks, which set articleDetails and lead to bindArticleData, where
 * the header is filled and, for affix type "2", the audio controls are wired. Audio state is
 * shared with App through isaudio, audioSaveNews and chosesuspend: style "0" builds a new player,
 * while any other style reuses the player held in App, and chosesuspend decides whether leaving
 * the screen stops it. A Handler on the main thread runs a once-a-second progress tick and the
 * scroll to a newly posted comment, and the comment area swaps between the bottom action row and
 * an input row with a paged emoji grid.
 */
package com.sylefen.ant.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.welralia.EmojiAndTierIcons;
import com.sylefen.ant.App;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.adapter.ArticleAndCommentDetialAdapter;
import com.sylefen.ant.ui.adapter.emoji.EmojiAdapter;
import com.sylefen.ant.ui.adapter.GridPagerAdapter;
import com.sylefen.ant.ui.mvp.presenter.LessonPresenter;
import com.sylefen.ant.ui.mvp.view.ArticleView2;
import com.sylefen.ant.ui.mvp.model.ArticleAndCommentDetial;
import com.sylefen.ant.ui.mvp.model.AudioSaveNews;
import com.sylefen.ant.ui.mvp.model.TrainColumArticleDetails;
import com.sylefen.ant.ui.widget.ArticleBottomView;
import com.sylefen.ant.ui.widget.ArticleDetialsHeaderView;
import com.sylefen.ant.ui.widget.EmojiIndicatorView;
import com.sylefen.ant.ui.widget.dialog.ShareDialog;
import com.sylefen.ant.ui.windowsbase.TrackerService;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.ToastUtil;
import com.tellelia.utils.DensityUtils;
import com.tellelia.utils.ColorUtils;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.LineView;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.utils.GlobalOnItemClickManagerUtils;
import com.utils.WechatShareUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class ArticleAndCommentDetialActivity extends BaseRecyclerActivity implements ArticleView2 {

    /**
     * Comes from the "lesson_id" extra and is passed to every presenter call; it stays null when
     * the intent has no extras.
     */
    private String lessonId;
    private LinearLayoutManager layoutManager;

    private ArticleAndCommentDetialAdapter commentAdapter;
    private InputMethodManager inputMethodManager;
    /**
     * Cleared by the first saveAudioNews call that builds a record, so later play taps do not
     * replace App's record again.
     */
    private boolean needSaveNews = true;
    private ArticleDetialsHeaderView headerView;
    private String tempText = new String();
    /**
     * Screen height in pixels; it picks a fade distance of 500 or 1500 pixels in the scroll
     * listener.
     */
    private int screenHeight;
    /**
     * Last player position in milliseconds, read by each progress tick.
     */
    private int currentPosition;
    /**
     * "0" makes bindArticleData build a fresh player from the affix; any other value reuses the
     * player saved in App. Missing or empty extras fall back to "0".
     */
    private String style = "0";
    /**
     * Audio length in milliseconds, taken from the prepared player or from the saved record's
     * ztime. It sets the seek bar maximum and the end label, and reportPlayPosition compares
     * positions against it.
     */
    private int duration;
    /**
     * Mirrors the editor text through the TextWatcher so the editor action can test for an empty
     * comment.
     */
    private String commentText;
    private String commentCount;
    /**
     * Copied from articleDetails.affix_type; it stays null until the article is bound, which makes
     * the scroll listener return early. "2" wires audio, and "3" keeps the title bar untitled and
     * stops saved audio in syncAudioService.
     */
    private String affixType;
    /**
     * showShareDialog fills these from lessonId; when lessonId is empty they stay "" and null.
     */
    String shareTitle = "", shareType;
    String shareImage = null;
    String articleTitle = null;

    @BindView(R.id.baseshare)
    BaseImageView baseshare;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.img_back)
    BaseImageView imgBack;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.include_CA)
    ArticleBottomView articleBottomView;
    @BindView(R.id.tv_titlename)
    TextView tvTitleName;
    @BindView(R.id.line_L)
    LineView lineL;
    @BindView(R.id.lay_data)
    LinearLayout layData;
    @BindView(R.id.lay_load)
    LinearLayout layLoad;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.layComment)
    LinearLayout layComment;
    @BindView(R.id.layBottom)
    LinearLayout layBottom;
    @BindView(R.id.layBody)
    FrameLayout layBody;
    @BindView(R.id.bar)
    FrameLayout bar;
    @BindView(R.id.emojiIndicator)
    EmojiIndicatorView llPointGroup;
    @BindView(R.id.vp_condition_detail)
    ViewPager conditionDetailVp;
    @BindView(R.id.iv_emoji_keyboard)
    ImageView ivEmojiKeyboard;

    /**
     * Set by showColumnArticle. bindArticleData and showArticleLoading dereference it, so neither
     * may run before it arrives.
     */
    TrainColumArticleDetails articleDetails;
    boolean isCommenting;


    /**
     * Reply target for postComment. Empty strings mean a top-level comment. onItemClick sets them,
     * and only the tvComment button clears them.
     */
    private String replyUserId = "";
    private String replyName = "";
    /**
     * Holds seconds when taken from pay_time (it is multiplied by 1000 before seeking), but
     * milliseconds once it is read back from getCurrentPosition on exit.
     */
    private int payTime;
    /**
     * Formatting in UTC turns a millisecond count into elapsed minutes and seconds, for example
     * 75000 becomes "01:15". No hour field is shown, so 3,660,000 also prints "01:00".
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    {
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    /**
     * Set on the first user drag. Until then, scroll callbacks leave the title bar alone.
     */
    boolean hasScrolled = false;

    /**
     * The frame animation of the header's play image; it runs while audio plays and stops on
     * pause, seek and completion.
     */
    public AnimationDrawable animationDrawable;
    private ImageView gifImage;
    private SeekBar progressBar;
    private TextView actionContentText, startTimeText, endTimeText;

    /**
     * Null until preparation finishes or until it is taken from App's saved record. The same
     * instance can be handed to App through AudioSaveNews, so releasing it also affects App.
     */
    public MediaPlayer mediaPlayer;
    private View includeView;
    /**
     * isPaused selects play or pause on a tap, isProgressUpdating gates the tick while the seek
     * bar is dragged or the screen is left, and pausedByLifecycle marks a pause caused by onPause.
     */
    private boolean isPaused = true, isProgressUpdating = true, pausedByLifecycle = false;


    /**
     * The no-argument Handler binds to the thread that creates the activity, so every message
     * below runs on the UI thread even when posted from startAudio's worker thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Message 0 is the progress tick. It only runs while a player exists and no
                    // seek drag is in progress; otherwise it stops without rescheduling.
                    if (isProgressUpdating && mediaPlayer != null) {
                        currentPosition = mediaPlayer.getCurrentPosition();
                        // Compares whole seconds, so a position of 59,400 against a duration of
                        // 59,900 gives 59 >= 59 and pauses just before the end.
                        if (currentPosition / 1000 >= duration / 1000) {
                            pauseAudio();
                            return;
                        }
                        if (includeView != null) {
                            // Shows the position one second ahead, for example 4,200 ms displays
                            // "00:05".
                            startTimeText.setText(timeFormat.format(currentPosition + 1000));
                            progressBar.setProgress(currentPosition);
                        }
                        // The tick reschedules itself. removeMessages(0) or
                        // removeCallbacksAndMessages(null) is the only way the chain ends besides
                        // the checks above.
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
                // Sent by showArticleAndComment after a new comment is inserted.
                case 101:
                    scrollToTop();
                    break;
                // The header view receives this handler in setHeaderData. Messages 1 and 2 from
                // the like and star rows reach default here.
                case 3:
                    DialogUtil.dismissLoading();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_article_and_comment_detial;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Lets the bar draw under the translucent status bar, offset by the bar view.
        StatusBarUtil.setTranslucentForImageView(this, 1, bar);
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//内容延伸到状态栏下，状态栏使用深色图标
        screenHeight = DensityUtils.getScreenHeight(getContext());
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);

        // The loading layout stays until bindArticleData swaps it for the data layout;
        // initEditListener hides it early when there is no network.
        layLoad.setVisibility(View.VISIBLE);
        layoutManager = new LinearLayoutManager(getContext());
        articleBottomView.setVisibility();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Extras are optional. Without them lessonId stays null and style keeps "0".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            lessonId = bundle.getString("lesson_id");
            style = bundle.getString("style");
            if (TextUtils.isEmpty(style)) {
                style = "0";
            }
        }
        ((LessonPresenter) presenter).loadLessonInfo(lessonId);
        // The emoji pages are built before initEditListener attaches the emoji click manager to
        // the same EditText.
        initEmojiPager();
        initEditListener();
        setTransparentBar();
    }


    /**
     * Latest seek bar value, applied only when the drag ends.
     */
    private int seekProgress;

    /**
     * 根据滑动距离更新标题栏透明度
     */
    private void updateTitleAlpha(int dy, int maxDistance) {
        // dy is the total scroll distance from getScrollDistance, not a delta. Strictly between 0
        // and maxDistance, alpha is the ratio, for example 250 of 500 gives 0.5 and a white bar
        // with alpha 127. Beyond maxDistance the bar is fully opaque. Exactly maxDistance, or zero
        // and below, changes nothing.
        if (dy > 0 && dy < maxDistance) {
            lineL.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
            float alphaFloat = dy / (float) maxDistance;
            int alphaColor = ColorUtils.withAlpha(
                    Color.parseColor("#FFFFFF"),
                    (int) (255 * alphaFloat)
            );
            bar.setBackgroundColor(alphaColor);
            tvTitleName.setAlpha(alphaFloat);
            lineL.setAlpha(alphaFloat);
        } else if (dy > maxDistance) {
            bar.setBackgroundColor(Color.WHITE);
            bar.setVisibility(View.VISIBLE);
            lineL.setVisibility(View.VISIBLE);
            lineL.setAlpha(1f);
            tvTitleName.setAlpha(1f);
            tvTitleName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Estimates the distance scrolled by assuming every row is as tall as the first visible child.
     * For example, a height of 300, a first position of 2 and a decorated bottom of 120 give 300 ×
     * 3 − 120 = 780. It needs at least one laid-out child.
     */
    private int getScrollDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) iRecyclerView.getLayoutManager();
        View firstView = iRecyclerView.getChildAt(0);
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.getItemCount() - 1;
        int normalScroll;

        normalScroll = firstView.getHeight() * (firstPosition + 1) - layoutManager.getDecoratedBottom(firstView);
        return normalScroll;
    }

    /**
     * Starts fully transparent; the scroll listener fades it in.
     */
    private void setTransparentBar() {
        bar.setBackgroundColor(Color.parseColor("#00000000"));
    }

    /**
     * Routes emoji picks from GlobalOnItemClickManagerUtils into editContent.
     */
    private void initEditListener() {
        GlobalOnItemClickManagerUtils.getInstance(this).attachToEditText(editContent);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            layLoad.setVisibility(View.GONE);
        }
    }

    /**
     * 微信分享
     */
    private void shareArticle() {
        // The share dialog opens only when WechatShareUtil reports the client is available;
        // otherwise a "version low" toast is shown.
        if (WechatShareUtil.isWeixinAvilible(getContext())) {
            showShareDialog();
        } else {
            ToastUtil.showToast(getContext(), getString(R.string.version_low));
        }
    }


    /**
     * Needs articleDetails and its affix_type to be non-null, because equals is called on
     * affix_type. It shows the content, copies title, image, affix type and pay time into fields,
     * then prepares audio.
     */
    private void bindArticleData() {
        layLoad.setVisibility(View.GONE);
        layData.setVisibility(View.VISIBLE);
        articleBottomView.setColumnData(articleDetails);
        articleTitle = articleDetails.title;
        shareImage = articleDetails.image;
        affixType = articleDetails.affix_type;
        payTime = articleDetails.pay_time;
        // Affix type "3" skips setTitleBar, so the bar gets no title or status-bar padding.
        if (!affixType.equals("3")) {
            setTitleBar(articleTitle);
            if (null != imgBack) {
                imgBack.setVisibility(View.VISIBLE);
            }
        }
        if (null != baseshare) {
            baseshare.setVisibility(View.VISIBLE);
        }
        // The header receives the handler, which lets it post messages into handleMessage above.
        headerView.setHeaderData(articleDetails, handler, lessonId);
        // Runs before the audio setup so the service gets its close command, and a type "3"
        // article drops App's saved player before anything new is wired.
        syncAudioService();
        // Only affix type "2" gets player controls. Style "0" streams articleDetails.affix, and
        // other styles reuse App's record.
        if (affixType.equals("2")) {
            if (style.equals("0")) {
                setupAudioPlayer(articleDetails.affix, articleDetails);
            } else {
                setupSavedAudio(articleDetails);
            }
        }
    }


    /**
     * Finds the player views inside the header's included layout. Nothing is wired when that
     * layout is absent.
     */
    private void setupAudioPlayer(String videoPath, final TrainColumArticleDetails articleDetails) {
        includeView = headerView.getincludeview();
        if (null != includeView) {
            gifImage = (ImageView) includeView.findViewById(R.id.image_gif);
            actionContentText = (TextView) includeView.findViewById(R.id.tv_action_content);
            progressBar = (SeekBar) includeView.findViewById(R.id.progressbar);
            startTimeText = (TextView) includeView.findViewById(R.id.tv_startTime);
            endTimeText = (TextView) includeView.findViewById(R.id.tv_audio_end_time);

            // The image's drawable must be an AnimationDrawable, or this cast throws.
            animationDrawable = (AnimationDrawable) gifImage.getDrawable();
            actionContentText.setText(articleDetails.title);

            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(videoPath);
                // prepareAsync() returns at once. The player becomes mediaPlayer only when it is
                // prepared, so until then a tap finds no player. On IOException the error is
                // logged and the player released; duration keeps its earlier value.
                player.setOnPreparedListener(prepared -> {
                    // If the activity is gone by the time preparation finishes, the player is
                    // released instead of being kept.
                    if (isDestroyed()) {
                        prepared.release();
                        return;
                    }
                    mediaPlayer = prepared;
                    duration = mediaPlayer.getDuration();
                    endTimeText.setText(timeFormat.format(duration) + "");
                    progressBar.setMax(duration);
                    // pay_time is in seconds, for example 75 seeks to 75,000 ms and shows "01:15".
                    if (payTime > 0) {
                        mediaPlayer.seekTo(payTime * 1000);
                        startTimeText.setText(timeFormat.format(payTime * 1000) + "");
                    }
                    // On completion the animation stops, App's record is marked not playing, and
                    // the bar is filled; all handler messages are then dropped, which also ends
                    // the tick.
                    mediaPlayer.setOnCompletionListener(mediaPlayer1 -> {
                        if (animationDrawable != null) animationDrawable.stop();
                        if (App.getInstance().isaudio && App.getInstance().audioSaveNews != null)
                            App.getInstance().audioSaveNews.isplay = false;
                        progressBar.setProgress(duration);
                        isPaused = true;
                        handler.removeCallbacksAndMessages(null);
                    });
                });
                player.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                player.release();
                mediaPlayer = null;
                return;
            }
            // The first tap with a prepared player saves the record to App and starts playback.
            // Any tap while playing pauses; pauseAudio does nothing when there is no player.
            gifImage.setOnClickListener(v -> {
                if (isPaused && mediaPlayer != null) {
                    saveAudioNews(articleDetails);
                    startAudio();
                } else {
                    pauseAudio();
                }
            });

            // While the thumb is dragged the tick is stopped so it cannot overwrite the thumb. On
            // release the player seeks and starts even if it was paused, and App is marked as
            // playing.
            progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    seekProgress = i;
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    isProgressUpdating = false;
                    animationDrawable.stop();
                    handler.removeMessages(0);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (null != mediaPlayer) {
                        isPaused = false;
                        saveAudioNews(articleDetails);
                        App.getInstance().isaudio = true;
                        if (App.getInstance().audioSaveNews != null)
                            App.getInstance().audioSaveNews.isplay = true;
                        mediaPlayer.seekTo(seekProgress);
                        mediaPlayer.start();
                        String time = timeFormat.format(seekProgress);
                        startTimeText.setText(time);
                    }
                    // The tick is rescheduled even without a player; case 0 then sees the null
                    // player and stops.
                    isProgressUpdating = true;
                    animationDrawable.start();
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            });
        }
    }

    /**
     * Builds the emoji pages: 7 columns with 12 dp gaps. On a 1080-pixel-wide screen with 36-pixel
     * padding, each cell is (1080 − 36 × 8) / 7 = 113 and the page height is 113 × 2 + 36 × 6 =
     * 442.
     */
    private void initEmojiPager() {
        int screenWidth = DensityUtils.getScreenWidth(this);
        int padding = DensityUtils.dp2px(this, 12);

        int colsPerRow = 7;
        int cellWidth = (screenWidth - padding * (colsPerRow + 1)) / colsPerRow;
        int rows = 2;
        int cellHeight = cellWidth * rows + padding * 6;

        List<GridView> dataViews = new ArrayList<>();
        List<String> pageEmojis = new ArrayList<>();
        // Emojis are grouped 20 per page, and the remainder forms a last page. For example, 45
        // emojis give pages of 20, 20 and 5.
        for (String emoji : EmojiAndTierIcons.emojis) {
            pageEmojis.add(emoji);
            if (pageEmojis.size() == 20) {
                dataViews.add(createEmojiGrid(pageEmojis, screenWidth, padding, cellWidth, cellHeight));
                pageEmojis = new ArrayList<>();
            }
        }
        if (pageEmojis.size() > 0) {
            dataViews.add(createEmojiGrid(pageEmojis, screenWidth, padding, cellWidth, cellHeight));
        }

        // One indicator dot per page.
        llPointGroup.initIndicator(dataViews.size());
        GridPagerAdapter emojiGridPagerAdapter = new GridPagerAdapter(dataViews);
        conditionDetailVp.setAdapter(emojiGridPagerAdapter);

        // The pager height is fixed to the computed page height, because the grids do not size it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, cellHeight);
        conditionDetailVp.setLayoutParams(params);
    }

    /**
     * Each grid shares the page size computed by initEmojiPager and hands cellWidth to
     * EmojiAdapter for item sizing.
     */
    private GridView createEmojiGrid(List<String> emojis, int screenWidth, int padding, int cellWidth, int cellHeight) {
        GridView gvEmoji = new GridView(this);
        gvEmoji.setSelector(android.R.color.transparent);
        gvEmoji.setNumColumns(7);
        gvEmoji.setPadding(padding, padding, padding, padding);
        gvEmoji.setHorizontalSpacing(padding);
        gvEmoji.setVerticalSpacing(padding * 2);
        gvEmoji.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, cellHeight));

        EmojiAdapter emojiAdapter = new EmojiAdapter(this, emojis, cellWidth);
        gvEmoji.setAdapter(emojiAdapter);

        gvEmoji.setOnItemClickListener((parent, view, position, id) -> {
            // 最后一项为删除键
            if (position == parent.getAdapter().getCount() - 1) {
                // The last adapter position acts as backspace: a KEYCODE_DEL key-down goes to the
                // EditText, which deletes as a hardware key would.
                editContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else {
                int cursorPosition = editContent.getSelectionStart();
                String currentEmoji = (String) parent.getAdapter().getItem(position);
                // The emoji is inserted at the cursor. The selection moves to the old
                // cursor plus the emoji length in UTF-16 units, for example 3 + 2 = 5.
                editContent.getText().insert(cursorPosition, currentEmoji);
                editContent.setSelection(cursorPosition + currentEmoji.length());
            }
        });
        return gvEmoji;
    }

    /**
     * With a lesson id, the share title is that id and the type is "3". The image and title come
     * from bindArticleData, so they are null before the article binds.
     */
    public void showShareDialog() {
        if (!TextUtils.isEmpty(lessonId)) {
            shareTitle = lessonId;
            shareType = "3";
        }
        ShareDialog shareDialog = new ShareDialog((Activity) getContext(), shareImage, articleTitle, shareTitle, shareType, "1");
        shareDialog.show();
    }

    /**
     * Sets or clears FLAG_FULLSCREEN on the window attributes; onPause always calls it with false.
     */
    private void setFullScreen(boolean on, boolean lock) {
        if (on) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
        } else {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
        }
    }

    /**
     * Reuses App.getInstance().audioSaveNews, which must be non-null, for its player and its
     * length. Its completion listener is replaced so this screen's views track the end.
     */
    private void setupSavedAudio(final TrainColumArticleDetails columnArticleData) {
        includeView = headerView.getincludeview();
        if (null != includeView) {
            gifImage = (ImageView) includeView.findViewById(R.id.image_gif);
            actionContentText = (TextView) includeView.findViewById(R.id.tv_action_content);
            progressBar = (SeekBar) includeView.findViewById(R.id.progressbar);
            startTimeText = (TextView) includeView.findViewById(R.id.tv_startTime);
            endTimeText = (TextView) includeView.findViewById(R.id.tv_audio_end_time);

            animationDrawable = (AnimationDrawable) gifImage.getDrawable();
            actionContentText.setText(columnArticleData.title);
            mediaPlayer = App.getInstance().audioSaveNews.audioplayer;
            duration = App.getInstance().audioSaveNews.ztime;
            progressBar.setMax(duration);
            endTimeText.setText(timeFormat.format(duration) + "");

            mediaPlayer.setOnCompletionListener(mediaPlayer1 -> {
                if (animationDrawable != null) animationDrawable.stop();
                progressBar.setProgress(duration);
                if (App.getInstance().isaudio && App.getInstance().audioSaveNews != null)
                    App.getInstance().audioSaveNews.isplay = false;
                isPaused = true;
                handler.removeCallbacksAndMessages(null);
            });

            // Taps flip the record's isplay flag. The empty catches skip the flag update when App
            // holds no record, but playback still toggles.
            gifImage.setOnClickListener(v -> {
                if (isPaused) {
                    try {
                        App.getInstance().audioSaveNews.isplay = true;
                    } catch (Exception e) {

                    }
                    startAudio();
                } else {
                    try {
                        App.getInstance().audioSaveNews.isplay = false;
                    } catch (Exception e) {

                    }
                    pauseAudio();
                }
            });

            // Same drag handling as setupAudioPlayer, except the record is not rebuilt, because it
            // already belongs to App.
            progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    seekProgress = i;
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    isProgressUpdating = false;
                    animationDrawable.stop();
                    handler.removeMessages(0);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (null != mediaPlayer) {
                        isPaused = false;
                        if (App.getInstance().audioSaveNews != null)
                            App.getInstance().audioSaveNews.isplay = true;
                        App.getInstance().isaudio = true;
                        mediaPlayer.seekTo(seekProgress);
                        mediaPlayer.start();
                        String time = timeFormat.format(seekProgress);
                        startTimeText.setText(time);
                    }
                    isProgressUpdating = true;
                    animationDrawable.start();
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            });
            // Resumes the tick and animation when the saved record says audio is playing; a
            // missing record is ignored.
            try {
                if (App.getInstance().audioSaveNews.isplay) startAudio();
            } catch (Exception e) {

            }
        }
    }


    /**
     * Hands this screen's player to App as an AudioSaveNews so it can outlive the activity. When
     * other audio is active and style is "0", App's old player is stopped and replaced. When audio
     * is active under another style, nothing changes and needSaveNews stays true.
     */
    public void saveAudioNews(TrainColumArticleDetails articleDetails) {
        if (!needSaveNews) return;
        if (App.getInstance().isaudio) {
            if (style.equals("0")) {
                needSaveNews = false;
                App.getInstance().audioSaveNews.audioplayer.stop();
                AudioSaveNews audioSaveNews = new AudioSaveNews(mediaPlayer, articleDetails.image, articleDetails.title, articleDetails.author_name, duration, 1, "lesson_id", lessonId, null);
                App.getInstance().audioSaveNews = audioSaveNews;
            }
        } else {
            needSaveNews = false;
            AudioSaveNews audioSaveNews = new AudioSaveNews(mediaPlayer, articleDetails.image, articleDetails.title, articleDetails.author_name, duration, 1, "lesson_id", lessonId, null);
            App.getInstance().audioSaveNews = audioSaveNews;
        }
    }

    /**
     * Pads the bar by the status bar height so the title sits below it, and makes the bar opaque
     * white.
     */
    private void setTitleBar(String title) {
        int statusBarHeight = DensityUtils.getStatusBarHeight(getContext());
        bar.setPadding(0, statusBarHeight, 0, 0);
        int color = ColorUtils.applyAlpha(Color.parseColor("#FFFFFF"), 1.0f * 255);
        bar.setBackgroundColor(color);
        DensityUtils.dipToPx(getContext(), 240.0f);
        tvTitleName.setText(title);
    }

    /**
     * Called for message 101. It scrolls smoothly to position 2 of the IRecyclerView, not to
     * position 0.
     */
    private void scrollToTop() {
        iRecyclerView.smoothScrollToPosition(2);
    }

    /**
     * Opens the input row to reply to the tapped comment. The hint reads the reply label plus the
     * author's name, and the author's id and name become the reply target until the next top-level
     * comment.
     */
    @Override
    public void onItemClick(int position, Object object, View view) {
        ArticleAndCommentDetial detial = (ArticleAndCommentDetial) object;
        isCommenting = true;
        layBottom.setVisibility(View.GONE);
        layComment.setVisibility(View.VISIBLE);
        editContent.setFocusable(true);
        editContent.requestFocus();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard, so it closes a keyboard that is already open.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        editContent.setHint(getString(R.string.reply) + "：" + detial.name);
        replyUserId = detial.user_id;
        replyName = detial.name;
    }

    @Override
    public void initListeners() {
        // Back button. With chosesuspend, the position is taken in milliseconds, the player is
        // released, and App's record is cleared. Without it, the player keeps running under App.
        imgBack.setOnClickListener(v -> {
            isProgressUpdating = false;
            if (null != mediaPlayer) {
                if (App.getInstance().chosesuspend) {
                    payTime = mediaPlayer.getCurrentPosition();
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    App.getInstance().isaudio = false;
                    App.getInstance().audioSaveNews = null;
                }
                animationDrawable.stop();
                handler.removeMessages(0);
                // When a position is known, it is reported and the click returns without calling
                // finish().
                if (payTime > 0) {
                    // The units differ: after chosesuspend, payTime is already milliseconds;
                    // otherwise it still holds pay_time seconds, so 75 becomes 75,000.
                    reportPlayPosition(App.getInstance().chosesuspend ? payTime : payTime * 1000);
                    return;
                }
            }
            finish();
        });
        // Like and collect both send type "5" and the lesson id. The results come back as message
        // strings in showArticleError and showCommentError.
        articleBottomView.getImageLike().setOnClickListener(v -> {
            ((LessonPresenter) presenter).like("5", lessonId);
        });
        articleBottomView.getImageStar().setOnClickListener(v -> {
            ((LessonPresenter) presenter).collect("5", lessonId);
        });

        baseshare.setOnClickListener(v -> shareArticle());
        articleBottomView.getLinearStar().setOnClickListener(v -> {
            if (lessonId != null) {
                handler.sendEmptyMessage(2);
            }
        });
        articleBottomView.getLinearLike().setOnClickListener(v -> {
            if (lessonId != null) {
                handler.sendEmptyMessage(1);
            }
        });
        // The comment button starts a top-level comment by clearing any reply target left by
        // onItemClick.
        tvComment.setOnClickListener(v -> {
            replyUserId = "";
            replyName = "";
            layBottom.setVisibility(View.GONE);
            layComment.setVisibility(View.VISIBLE);
            isCommenting = true;
            editContent.setFocusable(true);
            editContent.requestFocus();
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        });
        // Tapping the header closes the keyboard and emoji pane and brings back the action row.
        headerView.setOnClickListener(v -> {
            editContent.clearFocus();
            conditionDetailVp.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
            ivEmojiKeyboard.setImageResource(R.drawable.group_topic_expression);
            conditionDetailVp.setVisibility(View.GONE);
            llPointGroup.setVisibility(View.GONE);
            layBottom.setVisibility(View.VISIBLE);
            layComment.setVisibility(View.GONE);
        });

        // Gaining focus hides the emoji pane. Losing focus hides the keyboard, clears the reply
        // hint and opens the emoji pane when it was closed.
        editContent.setOnFocusChangeListener((view, hasfocus) -> {
            if (hasfocus) {
                if (conditionDetailVp.getVisibility() == View.VISIBLE) {
                    ivEmojiKeyboard.setImageResource(R.drawable.group_topic_expression);
                    conditionDetailVp.setVisibility(View.GONE);
                    llPointGroup.setVisibility(View.GONE);
                }
            } else {
                inputMethodManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
                editContent.setHint("");
                if (conditionDetailVp.getVisibility() == View.GONE) {
                    inputMethodManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
                    ivEmojiKeyboard.setImageResource(R.drawable.group_topic_keyboard);
                    conditionDetailVp.setVisibility(View.VISIBLE);
                    llPointGroup.setVisibility(View.VISIBLE);
                }
            }
        });

        // Sends the comment with the current reply target and clears the field before the
        // presenter answers. The reply target is kept.
        tvSend.setOnClickListener(v -> {
            String text = editContent.getText().toString();
            if (TextUtils.isEmpty(text)) {
                ToastUtil.showToast(getContext(), getString(R.string.empty_content));
                return;
            }
            ((LessonPresenter) presenter).postComment(lessonId, text, replyUserId, replyName);
            // Clearing the text also resets commentText through the TextWatcher.
            editContent.setText("");
        });

        // Swaps between the emoji pane, always opened on page 0, and the keyboard, and changes the
        // icon to match.
        ivEmojiKeyboard.setOnClickListener(v -> {
            if (conditionDetailVp.getVisibility() == View.GONE) {
                ivEmojiKeyboard.setImageResource(R.drawable.group_topic_keyboard);
                inputMethodManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
                conditionDetailVp.setVisibility(View.VISIBLE);
                conditionDetailVp.setCurrentItem(0);
                llPointGroup.setVisibility(View.VISIBLE);
            } else {
                ivEmojiKeyboard.setImageResource(R.drawable.group_topic_expression);
                conditionDetailVp.setVisibility(View.GONE);
                llPointGroup.setVisibility(View.GONE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                editContent.setFocusable(true);
                editContent.requestFocus();
            }
        });

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                commentText = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Treats IME "send" and hardware Enter alike; an empty comment shows a toast instead of
        // sending.
        editContent.setOnEditorActionListener((view, imeOptions, event) ->
        {

            // Every editor action is consumed, so the IME never falls back to its default
            // handling. A hardware Enter acts on its key down only.
            if ((imeOptions == EditorInfo.IME_NULL || imeOptions == EditorInfo.IME_ACTION_SEND)
                    && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                if (TextUtils.isEmpty(commentText)) {
                    ToastUtil.showToast(getContext(), getString(R.string.enter_comment_content));
                    return true;
                }
                tvSend.performClick();
            }
            return true;
        });
        // Tracks the first drag and uses scroll changes to collapse the input row and fade the
        // title bar.
        iRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        hasScrolled = true;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Nothing happens until the article has been bound.
                if (affixType == null) return;
                // A scroll of more than 10 pixels either way while typing collapses the input row
                // and the emoji pane.
                if (editContent.hasFocus() && (dy > 10 || dy < -10)) {
                    layBottom.setVisibility(View.VISIBLE);
                    layComment.setVisibility(View.GONE);
                    inputMethodManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
                    ivEmojiKeyboard.setImageResource(R.drawable.group_topic_expression);
                    conditionDetailVp.setVisibility(View.GONE);
                    llPointGroup.setVisibility(View.GONE);
                    layBottom.setVisibility(View.VISIBLE);
                    layComment.setVisibility(View.GONE);
                }
                // Type "3" articles keep their bar unchanged.
                if (affixType == null || affixType.equals("3")) return;
                Log.e("---", "dy=: " + dy);
                int scrollDistance = getScrollDistance();
                if (!hasScrolled) return;

                // A distance of zero means the list is at the top, so the title hides and the bar
                // goes fully transparent.
                if (scrollDistance == 0) {
                    tvTitleName.setVisibility(View.INVISIBLE);
                    lineL.setAlpha(0);
                    bar.setBackgroundColor(Color.parseColor("#00000000"));
                } else if (dy > 0) {
                    // Screens up to 960 pixels tall fade over 500 pixels, taller ones over 1500.
                    // Scrolling back up at a nonzero distance leaves the alpha as it was.
                    if (screenHeight <= 960) {
                        updateTitleAlpha(scrollDistance, 500);
                    } else {
                        updateTitleAlpha(scrollDistance, 1500);
                    }
                }
            }
        });
    }

    /**
     * headerView is null until this runs; bindArticleData, initListeners and onPause all use it.
     */
    @Override
    protected void addHeader() {
        super.addHeader();
        headerView = new ArticleDetialsHeaderView(getContext());
        iRecyclerView.addHeaderView(headerView);
    }

    /**
     * Tears down the header's players and web content. Audio is stopped only when chosesuspend is
     * set; otherwise the player stays with App's record.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (headerView != null && headerView.getExoPlayerManager() != null) {
            headerView.getExoPlayerManager().onDestroy();
        }
        // isActive is false while finishing, so image loads are cleared only when the activity is
        // destroyed without finishing.
        if (isActive())
            ImageLoader2.clear(this);

        if (headerView != null && headerView.player != null) {
            headerView.player.stop();
            headerView.player.release();
            headerView.player = null;
        }

        if (headerView != null && headerView.articleDetailsView != null) {
            headerView.articleDetailsView.getWebContent().removeAllViews();
            headerView.articleDetailsView.getWebContent().destroy();
        }

        isProgressUpdating = false;
        if (null != mediaPlayer) {
            if (App.getInstance().chosesuspend) {
                payTime = mediaPlayer.getCurrentPosition();
                if (payTime > 0) {
                    // payTime here comes from getCurrentPosition, so it is already in
                    // milliseconds.
                    reportPlayPosition(payTime);
                }
                mediaPlayer.stop();
                mediaPlayer.release();
                App.getInstance().isaudio = false;
                App.getInstance().audioSaveNews = null;
            }
            animationDrawable.stop();
            handler.removeMessages(0);
        }
    }

    /**
     * The hardware back key mirrors the back button's handling and consumes the event either way.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isProgressUpdating = false;
            if (null != mediaPlayer) {
                if (App.getInstance().chosesuspend) {
                    payTime = mediaPlayer.getCurrentPosition();
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    App.getInstance().isaudio = false;
                    App.getInstance().audioSaveNews = null;
                }
                animationDrawable.stop();
                handler.removeMessages(0);
                if (payTime > 0) {
                    reportPlayPosition(App.getInstance().chosesuspend ? payTime : payTime * 1000);
                    return true;
                }
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Takes milliseconds. A position equal to duration is sent as "0" with flag "1". Any other
     * position is sent in whole seconds with flag "0", for example 75,900 becomes "75".
     */
    public void reportPlayPosition(int payTime) {
        if (duration == payTime) {
            ((LessonPresenter) presenter).savePlayerVideo(lessonId, String.valueOf(0), "1");
        } else {
            ((LessonPresenter) presenter).savePlayerVideo(lessonId, String.valueOf(payTime / 1000), "0");
        }
    }

    /**
     * 创建评论Adapter
     */
    public BaseRecyclerAdapter createCommentAdapter() {
        // Kept in a field so showArticleAndComment can insert new comments into its data.
        commentAdapter = new ArticleAndCommentDetialAdapter(getContext());
        return commentAdapter;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseRecyclerAdapter provideAdapter() {
        return createCommentAdapter();
    }

    public LessonPresenter newPresenter() {
        return new LessonPresenter();
    }

    /**
     * Binds the article held in articleDetails, which showColumnArticle must have set first.
     */
    @Override
    public void showArticleLoading() {
        /**加载文章*/
        commentCount = articleDetails.comment;
        bindArticleData();

    }

    /**
     * This callback closes the screen.
     */
    @Override
    public void hideArticleLoading() {
        finish();
    }

    /**
     * The comment count must be empty or an integer string, or parseInt throws. A positive count
     * requests comments and returns without binding; "0" or empty binds at once.
     */
    @Override
    public void showColumnArticle(TrainColumArticleDetails articleDetails) {
        this.articleDetails = articleDetails;
        commentCount = articleDetails.comment;
        if (!TextUtils.isEmpty(commentCount)) {
            if (Integer.parseInt(commentCount) > 0) {
                /**加载评论*/
                ((LessonPresenter) presenter).loadData();
                return;
            }
        }
        bindArticleData();
    }

    @Override
    public void showArticleAndComment(ArticleAndCommentDetial detial, int currpage) {
        layBottom.setVisibility(View.VISIBLE);
        layComment.setVisibility(View.GONE);
        inputMethodManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
        // The new comment goes to the top of the list; message 101 then scrolls to it once the
        // queued work has run.
        commentAdapter.getData().add(0, detial);
        // The new comment goes to the top; currpage is not used.
        commentAdapter.notifyDataSetChanged();
        handler.sendEmptyMessage(101);
        ivEmojiKeyboard.setImageResource(R.drawable.group_topic_expression);
        conditionDetailVp.setVisibility(View.GONE);
        llPointGroup.setVisibility(View.GONE);
        layBottom.setVisibility(View.VISIBLE);
        layComment.setVisibility(View.GONE);
    }

    /**
     * Only the exact success text counts. The header's likes string is parsed and shown plus one,
     * for example "12" becomes 13.
     */
    @Override
    public void showArticleError(String msg) {
        if (msg.equals("操作成功")) {
            if (articleBottomView == null) return;
            int likes = Integer.parseInt(headerView.likes);
            likes += 1;
            articleBottomView.getImageLike().setImageResource(R.drawable.icon_new_articles_like_click);
            articleBottomView.setTvCount(likes);
            articleBottomView.getTvLike().setTextColor(Color.parseColor("#FFC118"));
        }
    }

    /**
     * The exact collect-success text shows the collected star; any other message restores the
     * normal star.
     */
    @Override
    public void showCommentError(String msg) {
        if ("收藏成功".equals(msg)) {
            if (articleBottomView == null) return;
            articleBottomView.getImageStar().setImageResource(R.drawable.icon_new_articles_star_click);
            articleBottomView.getTvStar().setTextColor(Color.parseColor("#F47F96"));
        } else {
            if (articleBottomView == null) return;
            articleBottomView.getImageStar().setImageResource(R.drawable.icon_new_articles_star_normal);
            articleBottomView.getTvStar().setTextColor(Color.parseColor("#a9bcc7"));
        }
    }

    /**
     * 获取LessonID
     *
     * @return
     */
    @Override
    public Object getRequestParams() {
        return lessonId;
    }


    /**
     * 是否没有退出
     *
     * @return
     */
    public boolean isActive() {
        return !this.isFinishing();
    }

    /**
     * Marks the header closed and the pause as lifecycle-driven, leaves fullscreen, and pauses the
     * header's ExoPlayer.
     */
    @Override
    protected void onPause() {
        super.onPause();
        headerView.isClose = true;
        setFullScreen(false, false);
        pausedByLifecycle = true;// 标记是本 Activity 主动暂停

        if (headerView != null && headerView.getExoPlayerManager() != null) {
            headerView.getExoPlayerManager().onPause();
        }
    }


    /**
     * The header reopens only after a pause that this activity recorded. syncAudioService runs on
     * every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (pausedByLifecycle) {
            pausedByLifecycle = false;
            headerView.isClose = false;
        }
        syncAudioService();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Starts playback and the animation, marks App audio active, and posts the first tick from a
     * worker thread; the handler then runs it on the UI thread.
     */
    public void startAudio() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            animationDrawable.start();
            isPaused = false;
            App.getInstance().isaudio = true;
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    handler.sendEmptyMessage(0);
                }
            }.start();
        }
    }

    /**
     * removeCallbacksAndMessages(null) clears every pending message, including a queued 101 scroll
     * or 3 dismissal.
     */
    public void pauseAudio() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            App.getInstance().isaudio = false;
            if (animationDrawable != null) animationDrawable.stop();
            isPaused = true;
            handler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * When App holds an active record with a player, TrackerService gets COMMAND_CLOSE. For type
     * "3" articles the saved player is also stopped and dropped.
     */
    public void syncAudioService() {
        if (App.getInstance().isaudio && App.getInstance().audioSaveNews != null) {
            if (App.getInstance().audioSaveNews.audioplayer != null) {
                Intent intent = new Intent(getApplication(), TrackerService.class);
                intent.putExtra(TrackerService.COMMAND, TrackerService.COMMAND_CLOSE);
                startService(intent);
                if (affixType != null && affixType.equals("3")) {
                    App.getInstance().audioSaveNews.audioplayer.stop();
                    App.getInstance().audioSaveNews = null;
                    App.getInstance().isaudio = false;
                }
            }
        }
    }


}

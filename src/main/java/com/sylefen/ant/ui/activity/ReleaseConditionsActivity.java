/*
 * Composes and publishes a post, or a comment when a twitter_id extra is given. A post holds text
 * with an optional red topic tag, an optional location, and either pictures, one video or one
 * sound clip. Inputs come from intent extras in initThings, from RxBus events (topic tag,
 * location, chosen media) and from onActivityResult (picture selector, camera, position screen).
 * The shared field pushType decides what the title bar's right button does: "3" uploads the sound,
 * "2" uploads the video, and anything else uploads the pictures or sends text only.
 * ImageUploadPresenter uploads the files and passes the returned paths to
 * ContentPublishPresenter.addContent2. The content field follows the edit text through
 * onTextChanged, and the topic helpers read it.
 */
package com.sylefen.ant.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.utils.BitmapUtils2;
import com.sylefen.ant.ui.mvp.crash.ImageUploadPresenter;
import com.sylefen.ant.ui.mvp.presenter.ContentPublishPresenter;
import com.sylefen.ant.ui.mvp.view.ConditionListView;
import com.sylefen.ant.ui.mvp.view.LoginStateMarkerView;
import com.sylefen.ant.ui.mvp.model.Condition;
import com.sylefen.ant.ui.mvp.model.ReleaseConditions;
import com.sylefen.ant.ui.mvp.model.SendChoseType;
import com.sylefen.ant.ui.view.PicsRecyclerViewAndVideo;
import com.sylefen.ant.ui.widget.ConditionLabelView;
import com.sylefen.ant.ui.widget.HighEndVideoView;
import com.sylefen.ant.ui.widget.YSingleBtnDialog;
import com.sylefen.ant.ui.widget.dialog.CheckInAnimaDialog;
import com.tellelia.common.inter.OnAcceptListener;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.ui.picker.model.ImageItem;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.ImagePicker;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.sheet.ConfirmDialog;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.DialogUtil;

import rx.functions.Action1;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registers itself as a TextWatcher in initListeners. Of its three callbacks only onTextChanged
 * does work: it copies the text into content.
 */
public class ReleaseConditionsActivity extends BaseMvpActivity implements TextWatcher, ConditionListView, LoginStateMarkerView {
    @BindView(R.id.conditionLabel)
    ConditionLabelView conditionLabel;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.editContent)
    EditText editContent;
    @BindView(R.id.image_bg_black)
    ImageView imageBgBlack;
    @BindView(R.id.image_player)
    ImageView imagePlayer;
    @BindView(R.id.frame_video)
    FrameLayout frameVideo;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.image_position)
    ImageView imagePosition;
    @BindView(R.id.linear_position)
    LinearLayout linearPosition;
    @BindView(R.id.pics_recyclerView)
    PicsRecyclerViewAndVideo picsRecyclerView;

    /**
     * Replaced by a fresh bullet_anim animation on each tap of the sound row. startSoundAnimation
     * and stopSoundAnimation act on whichever one is current, and do nothing while it is null.
     */
    AnimationDrawable animationDrawable;

    @BindView(R.id.ivamin)
    ImageView ivamin;
    /**
     * Only one player is kept. The tap handler releases the old one before it creates the next,
     * and onDestroy releases the last one.
     */
    private MediaPlayer mediaPlayer;
    @BindView(R.id.palyiv)
    ImageView palyiv;
    @BindView(R.id.linear)
    BaseLinearLayout linear;
    @BindView(R.id.hihetv)
    TextView hihetv;
    @BindView(R.id.ly_palysound)
    LinearLayout palylinear;
    @BindView(R.id.ly_soundhide)
    LinearLayout soundhide;
    @BindView(R.id.tv_soundtime)
    TextView tvtimesound;
    @BindView(R.id.deletesound)
    ImageView deletesound;
    @BindView(R.id.detevideo)
    TextView detevideo;
    @BindView(R.id.pshogbar)
    ProgressBar progressBar;
    @BindView(R.id.surview)
    HighEndVideoView surview;

    private Context mcontext;
    /**
     * Topic id from the type_id extra. A non-empty value puts the topic title into the text at
     * start-up. It is posted with RxBus event 17, and it is replaced by "" before addContent2 when
     * null.
     */
    private String typeId = "";
    private String topicName = "";
    /**
     * Mirror of the edit text, written by onTextChanged. It stays null until the first text
     * change, and the publish handler checks for that case.
     */
    private String content;
    private String objId = "";
    private String taskId = "";
    /**
     * When non-null, the screen is a comment form: labels and pictures are hidden, and publishing
     * calls addComment instead of addContent2.
     */
    private String twitterId;
    /**
     * Expected in list form such as "[a.jpg, b.jpg]". loadPicsFromExtras strips the first and last
     * characters and splits on commas.
     */
    private String picsExtra;
    private String oneImage;
    String extraText = "";
    private String topicTag;
    ArrayList<String> picPaths = new ArrayList<>();
    private String locationText = "";
    String provinceId = "";
    String provinceName = "";
    private String longitude = "";
    private String latitude = "";
    /**
     * True when a tap on the sound row should start playback. It is false while a clip plays, so
     * the next tap stops it instead.
     */
    private boolean soundReady = true;
    private ImageUploadPresenter uploadInteract;
    private String uploadedPicPath;
    private int picCount;
    /**
     * Selects the publish path: "3" is sound, "2" is video, and "1" is used for pictures. The
     * text-only path sends "" in its place.
     */
    private String pushType = "1";
    private String soundPath;
    private String videoPath;
    private String videoCoverPath;
    private String videoType;
    private String videoOutputPath = "/mnt/sdcard/videokit/out.mp4";
    /**
     * Joined with "·" into locationText at publish time, but only when both are non-null.
     */
    private String positionProvince, positionCity;
    /**
     * Each holds [longitude, latitude]. locationCoords comes from event 30 and, when set,
     * overrides longitude and latitude at publish time. selectedCoords comes from event 35.
     */
    private double[] locationCoords, selectedCoords;
    /**
     * Character limit applied by the anonymous TextWatcher in initListeners.
     */
    private int maxTextLength = 1000;

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    //话题标红
    private void insertTopicText(String topicTag) {
        String tiweitietv = content;
        // When content starts with '#', index is the next '#' after it; for "#old# hi" that is 4.
        // A '#' right after the first (index 1) or no second '#' (-1) means there is no leading
        // topic.
        int index = tiweitietv.startsWith("#") ? tiweitietv.indexOf("#", 1) : -1;
        if (index > 1) {

            // Replaces a leading topic, up to and including its closing '#', with the new tag. For
            // example, content "#old# hello" with tag "#new#" becomes "#new# hello". If the text
            // has no such leading topic, the else branch runs and the tag is prepended instead.
            String topic = topicTag + tiweitietv.substring(index + 1);

            if (editContent == null) return;
            editContent.setText(topic);
            // The builder is rebuilt from the plain text just set, so the span covers the first
            // topicTag.length() characters, which are exactly the new tag.
            SpannableStringBuilder builder = new SpannableStringBuilder(editContent.getText().toString());
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ff6977"));
            builder.setSpan(redSpan, 0, topicTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            editContent.setText(builder);
            // With the activity registered as a watcher, setText has already run onTextChanged, so
            // content is the new text and the cursor goes to its end.
            if ((content.length()) > 0) {
                editContent.setSelection(content.length());
            }
        } else {
            String topic = topicTag + content;
            SpannableStringBuilder builder = new SpannableStringBuilder(topic);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ff6977"));
            builder.setSpan(redSpan, 0, topicTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (editContent == null) return;
            editContent.setText(builder);
            if (topic == null) return;
            if ((topic.length()) > 0) {
                editContent.setSelection(topic.length());
            }
        }
    }

    //话题标红
    private void setContentText(String topicTitle) {
        String topic = topicTitle;
        editContent.setText(topic);
        String va = editContent.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(va);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ff6977"));
        builder.setSpan(redSpan, 0, topicTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (editContent != null) {
            editContent.setText(builder);
        }
        // As in insertTopicText, setText has refreshed content through onTextChanged, so this puts
        // the cursor after the new text.
        if ((content.length()) > 0) {
            editContent.setSelection(content.length());
        }
    }

    //-------------视频预览--------------------------
    private void showVideoPreview(String path) {
        if (frameVideo == null) return;
        frameVideo.setVisibility(View.VISIBLE);
        picsRecyclerView.setVisibility(View.GONE);

        Bitmap bitmap = BitmapUtils2.createVideoThumbnail(path, 1);


        imageBgBlack.setImageBitmap(bitmap);
        // saveBitmapToFile returns "" for a null thumbnail and null when writing fails, so the
        // later cover upload may get an empty or null path.
        videoCoverPath = saveBitmapToFile(bitmap);

        imagePlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // videoPlayable blocks a second start while the clip runs. The completion listener
                // sets it back and shows the cover and play button again.
                if (videoPlayable) {
                    imageBgBlack.setVisibility(View.GONE);
                    imagePlayer.setVisibility(View.INVISIBLE);
                    videoPlayable = false;
                    surview.setVideoURI(Uri.parse(path));

                    surview.start();
                    surview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            imageBgBlack.setVisibility(View.VISIBLE);
                            imagePlayer.setVisibility(View.VISIBLE);
                            videoPlayable = true;
                        }
                    });
                    surview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            // Once the video is prepared, the view's background is cleared so it
                            // no longer draws over the frames.
                            surview.setBackground(null);
                        }
                    });
                }
            }
        });
    }

    /**
     * Shared by the click and completion listeners in showVideoPreview.
     */
    private boolean videoPlayable = true;

    /**
     * Sets the title to the topic name plus the punch_the_clock text. It replaces the edit text
     * with "#<same text>#", all in red, and moves the cursor to the end.
     */
    private void showTopicTitle() {
        titleBar.setTitle(topicName + getString(R.string.punch_the_clock));
        String topicTitle = "#" + topicName + getString(R.string.punch_the_clock) + "#";
        SpannableStringBuilder builder = new SpannableStringBuilder(topicTitle);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ff6977"));
        builder.setSpan(redSpan, 0, topicTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editContent.setText(builder);

        if ((editContent.getText().toString().length()) > 0) {
            editContent.setSelection(editContent.getText().toString().length());
        }
    }

    /**
     * Every space is removed before the split, so "[a.jpg, b.jpg]" yields "a.jpg" and "b.jpg".
     * Each path is added to picPaths and to the grid.
     */
    private void loadPicsFromExtras() {
        String[] picsArr = picsExtra.substring(1, picsExtra.length() - 1).replace(" ", "").split(",");
        for (int i = 0; i < picsArr.length; i++) {
            picPaths.add(picsArr[i]);
        }
        for (String item : picPaths) {
            // mode counts the pictures added to the grid. The publish handler uploads pictures
            // only when it is above zero.
            picsRecyclerView.mode++;
            picsRecyclerView.addPic(new ImageItem(item, 1, 1));
        }
    }

    /**
     * 保存bitmap到本地
     */
    public String saveBitmapToFile(Bitmap bm) {
        if (bm == null) {
            return "";
        }
        File sdCardDir = Environment.getExternalStorageDirectory();
        File file = new File(sdCardDir, System.currentTimeMillis() + ".jpg");
        FileOutputStream outStream;
        try {
            outStream = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
            try {
                outStream.flush();
                outStream.close();
                return file.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Starts the current frame animation only if it is not already running.
     */
    protected void startSoundAnimation() {
        if (animationDrawable != null) {
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
        }

    }

    //停止播放动画
    protected void stopSoundAnimation() {
        // Only a running animation is stopped. The icon then goes back to the static sounda
        // background.
        if (animationDrawable != null) {
            if (animationDrawable.isRunning()) {
                //停止动画
                animationDrawable.stop();
                if (ivamin != null) {
                    ivamin.setBackgroundResource(R.drawable.sounda);
                }
            }
        }
    }

    @Override
    public void showCondition(Condition condition, int type) {
        if ("1".equals(condition.status)) {
            DialogUtil.dismissLoading();
            finishActivity();
        } else {
            DialogUtil.dismissLoading();
        }

        if (typeId != null) {
            if (type != 0) {
                new CheckInAnimaDialog(getContext(), type).init().show();
            }
        }
    }

    @Override
    public void clearConditions() {

    }

    /**
     * Adds one picture path to the grid and bumps its counter. It does nothing before the grid
     * view is bound.
     */
    public void addPicture(String path) {
        if (picsRecyclerView == null) return;
        picsRecyclerView.mode++;
        picsRecyclerView.addPic(new ImageItem(path, 1, 1));
    }

    @Override
    public void showReleaseConditions(ArrayList<ReleaseConditions> conditionses) {
        conditionLabel.setData(conditionses);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public ContentPublishPresenter newPresenter() {
        return new ContentPublishPresenter();
    }

    /**
     * Publish taps closer together than 2000 ms are refused with a toast. lastClickTime starts at
     * 0, so the first tap always passes.
     */
    private int clickIntervalMillis = 2 * 1000;
    private long lastClickTime;

    /**
     * Chains two uploads: first the video under "video" with the current pushType, then the cover
     * image under "twitter" with type "1", and finally addContent2. An empty result at either step
     * ends the chain without publishing.
     */
    public void uploadVideoThenPublish() {
        uploadInteract.uploadFile("video", pushType, videoPath, new Action1<String>() {
            @Override
            public void call(String s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // The last character of the returned string is dropped before use; a 20-character
                // result keeps its first 19.
                String uploadedVideoPath = s.substring(0, s.length() - 1);
                Log.e("-ssss--", "viedoimgpath=: " + uploadedVideoPath);
                // The cover upload starts only inside the video callback, so the published post
                // carries both returned paths.
                uploadInteract.uploadFile("twitter", "1", videoCoverPath, new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }


                        String viedeoimgpath = s.substring(0, s.length() - 1);
                        Log.e("-qqqq--", "viedoimgfistpath=: " + viedeoimgpath);
                        ((ContentPublishPresenter) presenter).addContent2(content, viedeoimgpath, typeId,
                                provinceName, longitude, latitude, uploadedVideoPath, pushType, objId, taskId);


                    }
                });
            }
        });
    }

    @Override
    public void initListeners() {
        editContent.addTextChangedListener(this);
        if (linearPosition != null) {
            // Request 10005 is read back in onActivityResult, which stores the chosen province and
            // coordinates.
            linearPosition.setOnClickListener(view -> ActivityUtils.startActivityForResult(this, MyPositionActivity.class, 10005));
        }
        titleBar.getTvRight().setOnClickListener(view -> {
            //防止重复发布
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime > clickIntervalMillis) {
                lastClickTime = currentTime;
                // The coordinates and location text are refreshed at every accepted tap, so the
                // latest position event wins.
                if (positionProvince != null && positionCity != null) {
                    locationText = positionProvince + "·" + positionCity;
                }

                if (locationCoords != null) {
                    longitude = String.valueOf(locationCoords[0]);
                    latitude = String.valueOf(locationCoords[1]);
                }

                //评论
                if (twitterId != null) {
                    DialogUtil.showLoadingText(getContext(), getString(R.string.issue));
                    ((ContentPublishPresenter) presenter).addComment(twitterId, content);
                    return;
                }

                Dialog dialog = DialogUtil.showLoadingText(getContext(), getString(R.string.issue));

                // content stays null until the text has changed once. In that case a
                // YSingleBtnDialog is built, and its button dismisses both it and the loading
                // dialog.
                if (content == null) {
                    YSingleBtnDialog googleDialog = new YSingleBtnDialog(getContext(), getString(R.string.content_less_two_words), new OnAcceptListener() {

                        @Override
                        public void onClick(View view, ConfirmDialog dialog1) {
                            dialog.dismiss();
                            dialog1.dismiss();
                        }
                    }, true);

                } else {

                    // Checked in order: sound ("3"), video ("2"), pictures (mode > 0), then text
                    // only.
                    if (pushType.equals("3")) {
                        uploadInteract.uploadFile("video", pushType, soundPath, new Action1<String>() {
                            @Override
                            public void call(String s) {
                                if (TextUtils.isEmpty(s)) {
                                    return;
                                }
                                // As with the video, the last character of the upload result is
                                // dropped before it is sent as the sound path.
                                String uploadedSoundPath = s.substring(0, s.length() - 1);

                                ((ContentPublishPresenter) presenter).addContent2(content, "", typeId,
                                        provinceName, longitude, latitude, uploadedSoundPath, pushType, objId, taskId);
                            }
                        });
                        return;
                    }

                    if (pushType.equals("2")) {
                        uploadVideoThenPublish();
                        return;
                    }
                    //有图片
                    if (picsRecyclerView.mode > 0) {

                        ArrayList<String> list = new ArrayList<>();
                        for (int i = 0; i < picsRecyclerView.getPics().size(); i++) {
                            ImageItem item = picsRecyclerView.getPics().get(i);
                            // Empty paths are skipped, as are paths that begin with the
                            // R.string.website text, so only the remaining local paths are
                            // uploaded.
                            if (!TextUtils.isEmpty(item.path) && !item.path.startsWith(getString(R.string.website))) {
                                list.add(item.path);
                            }
                        }
                        uploadInteract.upload("twitter", list, getContext(), new Action1<String>() {
                            @Override
                            public void call(String s) {
                                if (TextUtils.isEmpty(s)) {
                                    return;
                                }
                                // Unlike the sound and video results, the picture upload result is
                                // used whole.
                                uploadedPicPath = s;


                                if (typeId == null) {
                                    typeId = "";
                                }
                                ((ContentPublishPresenter) presenter).addContent2(content, uploadedPicPath, typeId,
                                        provinceName, longitude, latitude, "", pushType, objId, taskId);
                            }
                        });
                    } else {
                        // Text-only posts send "" as both the media path and the pushType
                        // argument.
                        if (typeId == null) {
                            typeId = "";
                        }
                        ((ContentPublishPresenter) presenter).addContent2(content, "", typeId,
                                provinceName, longitude, latitude, "", "", objId, taskId);
                    }
                }

            } else {
                ToastUtil.showToast(getContext(), getString(R.string.in_the_release));

            }
        });
        //播放音频
        palylinear.setOnClickListener(view -> {
            // A new animation drawable is loaded and set on each tap, so the one that is started
            // or stopped is always the latest.
            animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.bullet_anim);
            ivamin.setBackgroundDrawable(animationDrawable);
            if (soundReady) {
                soundReady = false;
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                // prepare() runs synchronously. If it throws, the error is only printed and the
                // completion listener is still attached.
                mediaPlayer = new MediaPlayer();
                File file = new File(soundPath);
                try {
                    mediaPlayer.setDataSource(file.getAbsolutePath());
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    if (palyiv != null) {
                        palyiv.setImageResource(R.drawable.palystop);
                    }
                    startSoundAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mediaPlayer.setOnCompletionListener(mp -> {
                    soundReady = true;
                    if (palyiv != null) {

                        palyiv.setImageResource(R.drawable.paly);
                    }
                    stopSoundAnimation();
                });
            } else {
                // A second tap stops playback only if the player is still playing. soundReady is
                // set back to true either way.
                soundReady = true;
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    stopSoundAnimation();
                    if (palyiv != null) {
                        palyiv.setImageResource(R.drawable.paly);
                    }
                }
            }
        });

        //删除音频
        deletesound.setOnClickListener(view -> {
            // Only pushType is changed; soundPath keeps its value, but the publish handler reads
            // it only when pushType is "3".
            pushType = "1";
            soundhide.setVisibility(View.GONE);
            picsRecyclerView.setVisibility(View.VISIBLE);
        });
        //删除视频
        detevideo.setOnClickListener(view -> {
            // videoPath and videoCoverPath are kept, but with pushType "1" the publish handler
            // takes the picture or text path.
            pushType = "1";
            frameVideo.setVisibility(View.GONE);
            picsRecyclerView.setVisibility(View.VISIBLE);
        });
        //----------------------------------------------------文本文字监听
        editContent.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//改变前的文本
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count,
                                          int after) {
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                hihetv.setText(editable.length() + "");
                selectionStart = editContent.getSelectionStart();
                selectionEnd = editContent.getSelectionEnd();
                // Enforces maxTextLength. A change that goes over the limit removes the excess
                // characters just before the selection start, or from the end when there are not
                // enough before it, then puts the cursor back.
                if (temp.length() > maxTextLength) {
                    int excess = editable.length() - maxTextLength;
                    // Example with a limit of 1000: 1005 characters with the cursor at 1005 gives
                    // excess 5, so characters 1000 to 1005 are removed and the cursor goes to
                    // 1000. With the cursor at 3, from is 1000 and the last 5 are cut.
                    int from = selectionStart >= excess ? selectionStart - excess : maxTextLength;
                    editable.delete(from, from + excess);
                    int tempSelection = Math.min(selectionStart, from);
                    // setText runs the watchers again with the shortened text, which also
                    // refreshes content.
                    editContent.setText(editable);
                    editContent.setSelection(tempSelection);
                }
            }
        });

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        mcontext = this;
        // Stays true for this screen's lifetime; onDestroy sets it back to false.
        MainActivity.isSelected = true;

        ((ContentPublishPresenter) presenter).loadLabels();
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            // The fields are cleared and then overwritten. Bundle.getString returns null for a
            // missing key, so typeId, twitterId and the others may end up null.
            twitterId = "";
            typeId = "";
            editContent.setText("");
            picsExtra = "";
            oneImage = "";
            topicName = "";
            twitterId = extra.getString("twitter_id");
            typeId = extra.getString("type_id");
            topicName = extra.getString("name");
            objId = extra.getString("objId");
            taskId = extra.getString("taskid");
            //--圖片
            picsExtra = extra.getString("image");
            if (picsExtra != null) {
                loadPicsFromExtras();
            }
            oneImage = extra.getString("oneImage");
            if (oneImage != null) {
                // A single picture passed on its own key is added the same way as the list from
                // image.
                picsRecyclerView.mode++;
                picsRecyclerView.addPic(new ImageItem(oneImage, 1, 1));
            }
            //评论
            if (twitterId != null) {
                conditionLabel.setVisibility(View.GONE);
                picsRecyclerView.setVisibility(View.GONE);
                titleBar.setTitle(getString(R.string.to_comment));
            }
            //话题
            if (typeId != null) {
                // Only a non-empty topic id writes the topic title into the text, replacing
                // anything set earlier.
                if (!TextUtils.isEmpty(typeId))
                    showTopicTitle();
            }
            //音频
            soundPath = extra.getString("sound");
            // The duration is shown with '' appended. A sound extra switches the form to sound
            // mode and hides the picture grid.
            soundTime = extra.getString("time");
            if (soundPath != null) {
                soundhide.setVisibility(View.VISIBLE);
                picsRecyclerView.setVisibility(View.GONE);
                tvtimesound.setText(soundTime + "''");
                pushType = "3";
            }
            //视频
            videoType = extra.getString("videotype");
            // videotype "1" treats viedeopath as a picture and "2" treats it as a video to preview
            // and upload.
            if (videoType != null) {
                if (videoType.equals("1")) {
                    pushType = "1";
                    addPicture(extra.getString("viedeopath"));
                }
                if (videoType.equals("2")) {
                    pushType = "2";
                    videoPath = extra.getString("viedeopath");
                    showVideoPreview(videoPath);
                }
            }

            // The selectsound key only needs to be present; it opens SoundDynamicActivity on top
            // of this screen.
            if (extra.getString("selectsound") != null) {
                ActivityUtils.startActivity(mcontext, SoundDynamicActivity.class);
            }

        }
        // Event 17 carries the topic id, which may be null or "".
        RxBus.getInstance().post(new EventMessage(17, typeId));

        // Codes other than 14 are handled first: 35 sets a chosen location, 30 sets a position,
        // and 2004 adds chosen media. Code 14 with extra "11" sets the topic tag.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            MainActivity.isSelected = true;
            int code = eventMessage.code;
            if (code != 14) {  // 非话题事件
                if (code == 35) {
                    // The event data must be a double array of at least two items, read as
                    // longitude then latitude.
                    selectedCoords = (double[]) eventMessage.data;
                    provinceId = eventMessage.text;
                    provinceName = eventMessage.extra;
                    locationText = provinceId + "·" + provinceName;
                    longitude = String.valueOf(selectedCoords[0]);
                    latitude = String.valueOf(selectedCoords[1]);
                    if (imagePosition != null) {
                        imagePosition.setImageResource(R.drawable.ic_map_red);
                    }
                    if (provinceName == null) return;
                    tvPosition.setText(provinceName);
                    return;
                }

                if (code == 30) { // 设置地址
                    locationCoords = (double[]) eventMessage.data;
                    positionProvince = eventMessage.text;
                    // With no city set, only the province text is shown.
                    tvPosition.setText(positionCity != null ? positionProvince + "·" + positionCity : positionProvince);
                    return;
                }
                if (2004 == eventMessage.code) {
                    // type "1" adds a picture, "2" previews a video, and "3" attaches a sound
                    // clip. Each one sets pushType to match.
                    SendChoseType sendChoseType = (SendChoseType) eventMessage.data;
                    if (sendChoseType.type.equals("1")) {
                        pushType = "1";
                        addPicture(sendChoseType.path);

                    }
                    if (sendChoseType.type.equals("2")) {
                        pushType = "2";
                        videoPath = sendChoseType.path;
                        showVideoPreview(videoPath);

                    }
                    if (sendChoseType.type.equals("3")) {
                        soundPath = sendChoseType.path;
                        soundTime = sendChoseType.time;
                        if (soundPath != null) {
                            if (soundhide == null) return;
                            soundhide.setVisibility(View.VISIBLE);
                            picsRecyclerView.setVisibility(View.GONE);
                            tvtimesound.setText(soundTime + "''");
                            pushType = "3";
                        }

                    }
                }
                return;
            }

            // Topic events whose extra is not "11" are ignored.
            if ("11".equals(eventMessage.extra)) {
                topicTag = eventMessage.text;
                String topic = null;
                if (topicTag != null) {
                    // topic is the full event text followed by the current content, and it is used
                    // only when content is empty.
                    topic = content != null ? topicTag + content : topicTag;
                }
                // Keeps the event text from its first '#' onward, e.g. "abc#tag#" gives "#tag#",
                // or all of it when it has no '#'.
                // Only the insert branch uses this trimmed tag; the empty-content branch below
                // uses the whole event text.
                if (topicTag == null) return;
                String tag = topicTag.indexOf("#") >= 0 ? topicTag.substring(topicTag.indexOf("#")) : topicTag;
                // Non-empty text gets the tag inserted or swapped in place; empty text is replaced
                // by the tag alone.
                if (!TextUtils.isEmpty(this.content)) { // 如果内容不为空
                    insertTopicText(tag);
                    return;
                }

                if (editContent != null) {
                    setContentText(topic);
                    return;
                }
            }
        }, Throwable::printStackTrace));

        titleBar.getTvRight().setTextColor(getResources().getColor(R.color.line_color_favorable));

        // Created once, attached to this activity as its view and registered through addInteract.
        // The publish handler and uploadVideoThenPublish call it.
        if (uploadInteract == null) { //图片上传
            uploadInteract = new ImageUploadPresenter();
            uploadInteract.attachView(this);
            addInteract(uploadInteract);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_release_conditions;
    }

    String soundTime;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 188) {
            // Both lists are cleared so only the newly chosen items are added to the grid below.
            if (selectedMedia.size() != 0) {
                selectedMedia.clear();
            }
            if (selectedPicPaths.size() != 0) {
                selectedPicPaths.clear();
            }
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            // A single chosen file is sorted by its extension; several files are all treated as
            // pictures.
            if (selectedMedia.size() > 0 && selectedMedia.size() == 1) {
                String path = selectedMedia.get(0).getPath();
                try {
                    // The extension after the last '.' is compared without regard to case. Any
                    // other extension goes to the video branch.
                    String s = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
                    if (s.equals("jpg") || s.equals("png") || s.equals("jpeg") || s.equals("webp") || s.equals("gif")) {
                        selectedPicPaths.add(selectedMedia.get(0).getPath());
                        for (String item : selectedPicPaths) {
                            picsRecyclerView.mode++;
                            picsRecyclerView.addPic(new ImageItem(item, 1, 1));
                        }

                        // picCount records the grid's counter after the new pictures are added.
                        picCount = picsRecyclerView.mode;
                        picsRecyclerView.getPaths();
                    } else {
                        pushType = "2";
                        videoPath = selectedMedia.get(0).getPath();
                        showVideoPreview(videoPath);
                    }

                } catch (Exception e) {
                    ToastUtil.showToast(ReleaseConditionsActivity.this, getString(R.string.rechoose));
                }
            } else {
                // With exactly one item this branch is not reached. With zero items the loop adds
                // nothing.
                if (selectedMedia.size() > 1) {
                    for (LocalMedia item : selectedMedia) {
                        selectedPicPaths.add(item.getPath());
                    }
                }
                for (String item : selectedPicPaths) {
                    picsRecyclerView.mode++;
                    picsRecyclerView.addPic(new ImageItem(item, 1, 1));
                }

                picCount = picsRecyclerView.mode;
                //获取图片地址
                picsRecyclerView.getPaths();
            }
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            // A camera result with no capture file shows the fail message instead of adding a
            // picture.
            if (ImagePicker.captureFile == null) {
                show(getString(R.string.fail));
                return;
            }
            picsRecyclerView.mode++;
            String path = ImagePicker.captureFile.getAbsolutePath();
            picsRecyclerView.addPic(new ImageItem(path, 1, 1));

        } else if (resultCode == RESULT_OK && requestCode == 10005) {
            // Coordinates arrive as strings in position_x and position_y and are used as longitude
            // and latitude.
            Bundle extra = data.getExtras();
            if (extra != null) {
                provinceId = extra.getString("province_id");
                provinceName = extra.getString("province_name");
                longitude = extra.getString("position_x");
                latitude = extra.getString("position_y");
                locationText = provinceId + "·" + provinceName;
                if (imagePosition != null) {
                    imagePosition.setImageResource(R.drawable.ic_map_red);
                }
                if (provinceName != null)
                    tvPosition.setText(provinceName);
            }
        }
    }


    @Override
    protected void onDestroy() {
        MainActivity.isSelected = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        content = s.toString();
    }

    int selectedCount = 0;
    /**
     * Replaced by the selector's result list on each request 188.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Cleared at the start of each request 188 result, so earlier picks are not added twice.
     */
    ArrayList<String> selectedPicPaths = new ArrayList<>();
}

/*
 * Builds the screen that creates or edits one lesson in a column: a title, a summary, a cover
 * image, a rich-text body and, depending on the type, an audio or video attachment. initThings
 * reads the intent extras: type "-1" opens edit mode for a serialized ColumnManagement item, and
 * any other type starts a new lesson for the given column id. Media and rich text come back
 * through onActivityResult and RxBus events. The title bar's right button calls saveColumn for a
 * new lesson or submitColumn for an edit. Both validate the form and upload local files through
 * ImageUploadPresenter before calling ColumnLessonPresenter, which answers through
 * showColumnManagement or showSaveSuccess, while video lessons are written to the local database,
 * handed to a started service, and closed by messageHandler one second later.
 */
package com.sylefen.ant.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.crash.ImageUploadPresenter;
import com.sylefen.ant.ui.mvp.presenter.ColumnLessonPresenter;
import com.sylefen.ant.ui.mvp.view.ColumnSettingView;
import com.sylefen.ant.ui.mvp.view.LoginStateMarkerView;
import com.sylefen.ant.ui.mvp.model.ColumnManagement;
import com.sylefen.ant.ui.mvp.model.SendChoseType;
import com.sylefen.ant.ui.service.EditSpeceService;
import com.sylefen.ant.ui.service.UpSpceService;
import com.sylefen.ant.ui.widget.MineColumnAddView;
import com.sylefen.ant.ui.widget.dialog.MineAvatorSingleDialog;
import com.sylefen.ant.ui.widget.dialog.MineColumnChooseDialog;
import com.sylefen.ant.ui.widget.ormliteentity.DatabaseManager;
import com.sylefen.ant.ui.widget.ormliteentity.EditSpColumnUp;
import com.sylefen.ant.ui.widget.ormliteentity.SpecialColumnUp;
import com.sylefen.ant.ui.widget.utils.ImagePictureSelectorUtils;
import com.sylefen.ant.ui.widget.utils.ImageSelectorNewUtils;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.ImageFileUtil;
import com.tellelia.utils.ImagePicker;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.TitleBar;
import com.suke.widget.SwitchButton;
import com.utils.OrmUtils;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

public class AddColumnActivity extends BaseMvpActivity implements ColumnSettingView, LoginStateMarkerView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.imgstart)
    ImageView imgstart;
    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.chosefra)
    FrameLayout chosefra;
    @BindView(R.id.edTitle)
    EditText edTitle;
    @BindView(R.id.tvContentCount)
    EditText tvContentCount;
    @BindView(R.id.linearEdit)
    LinearLayout linearEdit;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.editType)
    MineColumnAddView editType;
    @BindView(R.id.fab)
    FrameLayout fab;
    @BindView(R.id.fabiv)
    ImageView fabiv;
    @BindView(R.id.fabtv)
    TextView fabtv;
    @BindView(R.id.switchButton)
    com.suke.widget.SwitchButton switchButton;
    @BindView(R.id.readButton)
    com.suke.widget.SwitchButton readButton;
    @BindView(R.id.tvContentNum)
    TextView tvContentNum;

    String placeholderText = "";
    private String imagePath = null;
    /**
     * Replaced by the list from each PictureSelector result, so it holds only the latest pick.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Rich-text body, set from the edited item, a restored draft, or RxBus event 2034 sent back
     * from RichTextActivity; the save paths refuse an empty value.
     */
    private String richContent = null;
    /**
     * "1", "2" or "3", matching the image-text, audio and video labels in setColumnType; the
     * incoming extra "-1" marks edit mode and is replaced by the item's affix_type.
     */
    private String columnType;
    /**
     * Stays null for a new lesson; its emptiness decides whether the title button saves or
     * submits.
     */
    private String editMode;
    /**
     * Item being edited; it is null for a new lesson, which is why submitColumn is only reached in
     * edit mode; submitColumn writes the form into it and it is posted with code 2036.
     */
    private ColumnManagement editingColumn;
    /**
     * Index of the edited item taken from the extras and posted as a string alongside code 2036.
     */
    private int position;
    private String affixUrl;
    private String videoUrl;
    private String columnId;
    /**
     * Built only by the video branch of saveColumn and posted with code 2035 when message 272
     * fires.
     */
    ColumnManagement pendingColumn;
    /**
     * Created once at the end of initThings, so saveColumn and submitColumn depend on initThings
     * having run.
     */
    private ImageUploadPresenter uploader;
    /**
     * Draft row inserted by the audio branch of saveColumn and deleted in showColumnManagement
     * once the lesson is added.
     */
    SpecialColumnUp specialColumnUp = null;
    /**
     * Draft row inserted by the audio branch of submitColumn and deleted in showSaveSuccess once
     * the edit is saved.
     */
    EditSpColumnUp editSpColumnUp = null;
    /**
     * Time string stored with the audio; it is reset to null whenever a new audio file or sound
     * URL arrives.
     */
    private String addTime;
    /**
     * Caps the summary through a LengthFilter; the "/1000" counter texts are written out
     * separately, so they do not follow a change here.
     */
    private int maxContentLength = 1000;

    // Posts the result once the background upload service has been started, then closes the screen
    Handler messageHandler = new Handler() {
        // Message 272 closes a new video lesson and 273 closes an edited one; any other what value
        // is ignored.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 272:

                    RxBus.getInstance().post(new EventMessage(2035,
                            pendingColumn));
                    DialogUtil.dismissLoading();
                    finish();
                    break;

                case 273:
                    RxBus.getInstance().post(new EventMessage(2036,
                            editingColumn, String.valueOf(position)));
                    DialogUtil.dismissLoading();
                    finish();
                    break;
            }
        }

        ;
    };
    /**
     * Shown and read flags, true by default, sent to the server and drafts as "1" or "0".
     */
    private boolean isShown = true;
    private boolean isRead = true;

    /**
     * Restores a stored audio draft into the form, forcing type "2", and keeps its column id,
     * audio, time and body for the next save.
     */
    private void showSpecialColumn(SpecialColumnUp specialColumnUp) {
        columnId = specialColumnUp.column_id;
        editType.setType("2");
        setColumnType("2");
        PreferenceUtil.getInstance();
        PreferenceUtil.putString("isclicksend", "1");
        edTitle.setText(specialColumnUp.title);
        imagePath = specialColumnUp.image;
        // Wrapping gives the same bracketed form a list's toString produces, e.g. "/a.jpg" becomes
        // "[/a.jpg]"; the audio save paths remove the brackets again.
        imagePath = "[" + imagePath + "]";
        imgstart.setVisibility(View.GONE);

        ImageLoader2.displayImage(getContext(), specialColumnUp.image, imgBg);
        tvContentCount.setText(specialColumnUp.subtitle);
        affixUrl = specialColumnUp.affix;
        addTime = specialColumnUp.addtime;
        editType.setSoundData(specialColumnUp.affix, specialColumnUp.addtime);
        richContent = specialColumnUp.content;
        // A status of 0 hides the lesson and any other value shows it.
        if (specialColumnUp.status == 0) {
            isShown = false;
        } else {
            isShown = true;

        }
        switchButton.setChecked(isShown);
        // Only the exact string "0" turns reading off; any other value, including null, leaves it
        // on.
        if ("0".equals(specialColumnUp.is_read)) {
            isRead = false;
        } else {
            isRead = true;
        }
        readButton.setChecked(isRead);
    }

    /**
     * Fills the form from the edited item; initThings has already copied affixUrl, videoUrl and
     * columnType from it, so the attachment previews use those fields rather than the item.
     */
    private void showColumn(ColumnManagement col) {
        if (columnType.equals("2")) {
            editType.setSoundData(affixUrl, addTime);
        }
        if (columnType.equals("3")) {
            editType.setVideoData(this, videoUrl);
        }
        editType.setType(columnType);
        setColumnType(columnType);

        edTitle.setText(col.title);
        tvContentCount.setText(col.subtitle);
        if (!TextUtils.isEmpty(col.subtitle)) {

            // Counter shows the length against the limit, e.g. a 12-character subtitle gives
            // "12/1000".
            tvContentNum.setText(col.subtitle.length() + "/1000");
        }
        if (!TextUtils.isEmpty(col.image)) {
            imgstart.setVisibility(View.GONE);
            ImageLoader2.displayImage(getContext(), col.image, imgBg);
        } else {
            // Without a cover the placeholder icon stays visible over an error background.
            imgBg.setBackgroundResource(R.drawable.bg_need_error);
        }
        setColumnType(columnType);
        editType.setType(columnType);
    }

    /**
     * Looks for SpecialColumnUp rows whose type is "0" and, if there are any, asks whether to keep
     * editing them.
     */
    private void showDraftDialog() {
        AlertDialog.Builder ab;
        ab = new AlertDialog.Builder(getContext());
        String[] arr = {"0"};

        final List<SpecialColumnUp> list =
                DatabaseManager.getQueryByWhere(SpecialColumnUp.class, "type", arr);
        if (list != null && list.size() > 0) {
            ab.setTitle(getString(R.string.kindly_reminder))
                    .setMessage(R.string.continue_editor)
                    .setPositiveButton(getString(R.string.ensure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Each row is marked type "1" and updated so it is not offered again,
                            // then loaded into the form; with several rows the last one loaded is
                            // what the form shows.
                            for (SpecialColumnUp sp : list) {
                                sp.type = "1";
                                OrmUtils.getLiteOrm().update(sp);
                                showSpecialColumn(sp);
                            }
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                        if (editSpColumnUp != null) {
                            DatabaseManager.delete(editSpColumnUp);
                        }
                        dialog.dismiss();
                    })
                    .setCancelable(true)
                    .show();
        }
    }

    /**
     * The listener is attached after the initial state calls, so those calls do not touch isShown;
     * afterwards each reported change updates isShown and shows a toast.
     */
    private void initSwitchButton() {
        switchButton.setChecked(true);
        switchButton.isChecked();
        switchButton.toggle();     //switch state
        switchButton.toggle(false);
        switchButton.setShadowEffect(true);
        switchButton.setEnabled(true);
        switchButton.setEnableEffect(true);
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isShown = isChecked;
                if (isShown) {
                    ToastUtil.showToast(AddColumnActivity.this, getString(R.string.release_show));
                } else {
                    ToastUtil.showToast(AddColumnActivity.this, getString(R.string.release_not_show));
                }
            }
        });

    }

    /**
     * Edit path: checks title, summary, body and cover in that order, stopping at the first empty
     * one with a toast, then copies the form into editingColumn and branches on the attachment
     * type.
     */
    private void submitColumn(String type) {
        String title = edTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast(this, getString(R.string.titlie_not_empty));
            return;
        }
        String summary = tvContentCount.getText().toString().trim();
        if (TextUtils.isEmpty(summary)) {
            ToastUtil.showToast(this, getString(R.string.summary_not_empty));
            return;
        }
        if (TextUtils.isEmpty(richContent)) {
            ToastUtil.showToast(this, getString(R.string.content_not_empty));
            return;
        }
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtil.showToast(this, getString(R.string.covermap_not_empty));
            return;

        }
        // Flags become "1" or "0" strings for the presenter and the draft rows.
        String isShow = isShown == true ? "1" : "0";
        String isRed = isRead == true ? "1" : "0";

        editingColumn.title = title;
        editingColumn.subtitle = summary;

        editingColumn.content = richContent;
        editingColumn.status = isShow;
        editingColumn.is_read = isRed;
        if (type.equals("1")) {
            editingColumn.affix_type = "1";
            DialogUtil.showLoadingText(getContext(), getString(R.string.Uploaded));
            if (imagePath.startsWith("http://")) {
                ((ColumnLessonPresenter) presenter).editLesson(editingColumn.lesson_id, columnId, title, summary,
                        imagePath, "1", isShow, isRed, richContent, "");
            } else {
                // An empty upload result ends the callback without calling the presenter.
                uploader.uploadFile("lesson", "1", imagePath, s -> {
                    if (TextUtils.isEmpty(s)) {
                        return;
                    }
                    // the returned name carries one trailing character
                    s = s.substring(0, s.length() - 1);
                    // The item keeps the full URL while the presenter receives only the trimmed
                    // name returned by the upload.
                    editingColumn.image = "http://cdn.example/lesson/" + s;
                    ((ColumnLessonPresenter) presenter).editLesson(editingColumn.lesson_id, columnId, title,
                            summary, s, "1", isShow, isRed, richContent, "");
                });
            }
        } else if (type.equals("2")) {
            editingColumn.affix_type = "2";
            // An audio lesson cannot be submitted without an audio path; the toast below is shown
            // instead.
            if (!TextUtils.isEmpty(affixUrl)) {
                DialogUtil.showLoadingText(getContext(), "上传中...");

                Log.e("daskdj", "" + imagePath);
                // Strips the draft brackets, e.g. "[/sdcard/a.jpg]" becomes "/sdcard/a.jpg",
                // before the path goes into the draft row.
                String imag = imagePath;
                if (imagePath.contains("[")) {
                    imag = imagePath.replace("[", "");
                }
                Log.e("daskdj", "" + imag);
                String imagePath2 = imag;
                if (imag.contains("]")) {
                    imagePath2 = imag.replace("]", "");
                }
                Log.e("daskdj", "" + imagePath2);
                // The draft row is stored before any network work, so it survives a failed upload
                // until showSaveSuccess deletes it.
                editSpColumnUp =
                        new EditSpColumnUp(columnId, title, summary, imagePath2, "2",
                                Integer.parseInt(isShow), isRed, richContent, affixUrl, "", addTime,
                                editingColumn.lesson_id,"0");
                DatabaseManager.insert(editSpColumnUp);

                // Four cases follow: cover and audio both remote go straight to editLesson, and
                // each local one is uploaded first.
                if (imagePath.startsWith("http://")) {
                    if (affixUrl.startsWith("http://")) {
                        ((ColumnLessonPresenter) presenter).editLesson(editingColumn.lesson_id, columnId, title,
                                summary, imagePath, "2", isShow, isRed, richContent, affixUrl);

                    } else {
                        uploader.uploadFile("video", "2", affixUrl, new Action1<String>() {
                            @Override
                            public void call(String audio) {
                                if (TextUtils.isEmpty(audio)) {
                                    return;
                                }
                                // Drops the last character of the returned name, e.g. a
                                // 10-character result keeps its first 9.
                                audio = audio.substring(0, audio.length() - 1);
                                editingColumn.affix = audio;
                                ((ColumnLessonPresenter) presenter).editLesson(editingColumn.lesson_id,
                                        columnId, title, summary, imagePath,
                                        "2", isShow, isRed, richContent, audio);
                            }
                        });
                    }
                } else {
                    if (affixUrl.startsWith("http://")) {
                        uploader.uploadFile("lesson", "1", imagePath, new Action1<String>() {
                            @Override
                            public void call(String s) {
                                if (TextUtils.isEmpty(s)) {
                                    return;
                                }
                                s = s.substring(0, s.length() - 1);
                                editingColumn.image = "http://cdn.example/lesson/" + s;
                                ((ColumnLessonPresenter) presenter).editLesson(editingColumn.lesson_id, columnId,
                                        title, summary, s, "2", isShow, isRed, richContent,
                                        affixUrl);
                            }
                        });
                    } else {
                        // With both files local the audio upload starts only inside the cover
                        // callback, so the presenter is called after both succeed, using the
                        // trimmed cover name.
                        uploader.uploadFile("lesson", "1", imagePath, new Action1<String>() {
                            @Override
                            public void call(String s) {
                                if (TextUtils.isEmpty(s)) {
                                    return;
                                }
                                String image = s.substring(0, s.length() - 1);
                                editingColumn.image = "http://cdn.example/lesson/" + image;
                                uploader.uploadFile("video", "2", affixUrl, new Action1<String>
                                        () {
                                    @Override
                                    public void call(String audio) {
                                        if (TextUtils.isEmpty(audio)) {
                                            return;
                                        }
                                        audio = audio.substring(0, audio.length() - 1);
                                        editingColumn.affix = audio;
                                        ((ColumnLessonPresenter) presenter).editLesson(editingColumn.lesson_id,
                                                columnId, title, summary, image, "2",
                                                isShow, isRed, richContent, audio);
                                    }
                                });
                            }
                        });
                    }
                }

            } else {
                ToastUtil.showToast(this, getString(R.string.select_the_audio));
                return;
            }
        } else if (type.equals("3")) {
            // Video edits make no network call here: the row is stored locally and
            // EditSpeceService is started to handle it.
            editingColumn.affix_type = "3";
            if (!TextUtils.isEmpty(videoUrl)) {
                DialogUtil.showLoadingText(getContext(), getString(R.string.Uploaded));
                // The item takes the cover path and video path as they are, local or remote.
                editingColumn.image = imagePath;
                editingColumn.affix = videoUrl;
                DatabaseManager.insert(new EditSpColumnUp(columnId, title, summary, imagePath, "3",
                        Integer.parseInt(isShow),
                        isRed, richContent, videoUrl, "", "", editingColumn.lesson_id, "0"));
                Intent i = new Intent(this, EditSpeceService.class);
                i.setAction("service.editspeceservice");
                startService(i);
                // The time given is a delay, not an absolute uptime.
                messageHandler.sendEmptyMessageDelayed(273, 1000L);
            } else {
                ToastUtil.showToast(this, getString(R.string.select_the_video));
                return;
            }
        }
    }

    /**
     * Same setup as the shown switch, but it drives isRead and its own toasts.
     */
    private void initReadButton() {
        readButton.setChecked(true);
        readButton.isChecked();
        readButton.toggle();     //switch state
        readButton.toggle(false);
        readButton.setShadowEffect(true);
        readButton.setEnabled(true);
        readButton.setEnableEffect(true);
        readButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isRead = isChecked;
                if (isRead) {
                    ToastUtil.showToast(AddColumnActivity.this, getString(R.string.release_probation));
                } else {
                    ToastUtil.showToast(AddColumnActivity.this, getString(R.string.release_not_probation));
                }
            }
        });
    }

    /**
     * Supplies the presenter whose editLesson and addLesson calls are cast from the base presenter
     * field.
     */
    public ColumnLessonPresenter newPresenter() {
        return new ColumnLessonPresenter();
    }

    @Override
    public void showColumnManagement(ColumnManagement colu) {
        if (columnType.equals("2")) {
            DatabaseManager.delete(specialColumnUp);
        }
        RxBus.getInstance().post(new EventMessage(2035, colu));
        DialogUtil.dismissLoading();
        DialogUtil.dismissLoading();
        finish();
    }

    /**
     * New-lesson path with the same checks in the same order as submitColumn, but every local file
     * is uploaded and the presenter's addLesson is called instead.
     */
    public void saveColumn(String type) {
        String title = edTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast(this, getString(R.string.titlie_not_empty));
            return;
        }
        String summary = tvContentCount.getText().toString().trim();
        if (TextUtils.isEmpty(summary)) {
            ToastUtil.showToast(this, getString(R.string.summary_not_empty));
            return;
        }
        if (TextUtils.isEmpty(richContent)) {
            ToastUtil.showToast(this, getString(R.string.content_not_empty));
            return;
        }
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtil.showToast(this, getString(R.string.covermap_not_empty));
            return;
        }
        String isShow = isShown == true ? "1" : "0";
        String isRed = isRead == true ? "1" : "0";
        if (type.equals("1")) {
            DialogUtil.showLoadingText(getContext(), getString(R.string.Uploaded));
            uploader.uploadFile("lesson", "1", imagePath, s -> {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                s = s.substring(0, s.length() - 1);
                ((ColumnLessonPresenter) presenter).addLesson(columnId, title, summary, s, "1",
                        isShow, isRed, richContent, "");
            });
        } else if (type.equals("2")) {
            if (!TextUtils.isEmpty(affixUrl)) {
                DialogUtil.showLoadingText(getContext(), "上传中...");

                Log.e("daskdj", "" + imagePath);
                String imag = imagePath;
                if (imagePath.contains("[")) {
                    imag = imagePath.replace("[", "");
                }
                Log.e("daskdj", "" + imag);
                String imagePath2 = imag;
                if (imag.contains("]")) {
                    imagePath2 = imag.replace("]", "");
                }
                Log.e("daskdj", "" + imagePath2);
                // Stores the audio draft with the bracket-free cover path before uploading, so it
                // can be offered again by showDraftDialog if the upload does not complete.
                specialColumnUp = new SpecialColumnUp(columnId, title, summary, imagePath2, "2", Integer.parseInt
                        (isShow), isRed,
                        richContent, affixUrl, "",addTime, "", "0");
                DatabaseManager.insert(specialColumnUp);

                uploader.uploadFile("lesson", "1", imagePath, s -> {
                    if (TextUtils.isEmpty(s)) {
                        return;
                    }
                    String image = s.substring(0, s.length() - 1);
                    if (affixUrl.startsWith("http://")) {
                        ((ColumnLessonPresenter) presenter).addLesson(columnId, title, summary, image, "2",
                                isShow, isRed, richContent, affixUrl);
                    } else {
                        uploader.uploadFile("video", "2", affixUrl, audioUrl -> {
                            if (TextUtils.isEmpty(audioUrl)) {
                                return;
                            }
                            Log.e("daskdj", "s:" + audioUrl);
                            audioUrl = audioUrl.substring(0, audioUrl.length() - 1);
                            ((ColumnLessonPresenter) presenter).addLesson(columnId, title, summary, image, "2",
                                    isShow, isRed, richContent, audioUrl);
                        });
                    }
                });
            } else {
                ToastUtil.showToast(this, getString(R.string.select_the_audio));
                return;
            }
        } else if (type.equals("3")) {
            // Video lessons are stored locally, handed to UpSpceService, and summarized in
            // pendingColumn, which message 272 posts one second later.
            if (!TextUtils.isEmpty(videoUrl)) {
                DialogUtil.showLoadingById(getContext(), R.string.Uploaded);
                DatabaseManager.insert(new SpecialColumnUp(columnId, title,
                        summary, imagePath, "3",
                        Integer.parseInt(isShow), isRed, richContent, videoUrl, "", "", "","0"));
                Intent intent = new Intent(this, UpSpceService.class);
                intent.setAction("service.upservice");
                startService(intent);
                pendingColumn = new ColumnManagement("",
                        title, getString(R.string.just),
                        summary, columnId, "", "", richContent, imagePath, isShow, videoUrl,
                        "3", "", "", "", isRed);
                messageHandler.sendEmptyMessageDelayed(272, 1000L);
            } else {
                ToastUtil.showToast(this, getString(R.string.select_the_video));
                return;
            }
        }
    }

    @Override
    public void showSaveSuccess() {
        if (columnType.equals("2")) {
            DatabaseManager.delete(editSpColumnUp);
        }
        RxBus.getInstance().post(new EventMessage(2036,
                editingColumn, String.valueOf(position)));
        DialogUtil.dismissLoading();
        finish();
    }

    /**
     * Sets the type and the floating label's icon and text; a flag other than "1", "2" or "3"
     * leaves both unchanged.
     */
    public void setColumnType(String flag) {
        switch (flag) {
            case "1":
                columnType = "1";
                fab.setVisibility(View.VISIBLE);
                fabiv.setImageResource(R.drawable.bg_circlr_blue);
                fabtv.setText(getString(R.string.imagetext));
                break;

            case "2":
                columnType = "2";
                fab.setVisibility(View.VISIBLE);
                fabiv.setImageResource(R.drawable.bg_circlr_red);
                fabtv.setText(getString(R.string.audio));
                break;
            case "3":
                columnType = "3";
                fab.setVisibility(View.VISIBLE);
                fabiv.setImageResource(R.drawable.bg_circle_black);
                fabtv.setText(getString(R.string.video));
                break;
        }
    }

    /**
     * Forwards only the three known types to the attachment view; any other value is ignored.
     */
    public void setEditType(String ed) {
        switch (ed) {
            case "1":
                editType.setType("1");
                break;
            case "2":
                editType.setType("2");
                break;
            case "3":
                editType.setType("3");
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        // Opens the rich-text editor, passing the current body as "EditContent" when there is one;
        // the edited text returns as RxBus event 2034.
        linearEdit.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(richContent)) {
                ActivityUtils.startActivityWithExtras(getContext(), RichTextActivity.class, new BundleBuilder().putString
                        ("EditContent", richContent).getBundle());
            } else {
                ActivityUtils.startActivity(getContext(), RichTextActivity.class);
            }
        });
        tvContentCount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxContentLength)});
        // Keeps the counter in step with the summary and trims input when the text before a change
        // was already over the limit.
        tvContentCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeText = s;
            }

            private CharSequence beforeText;
            private int selectionStart;
            int selectionEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvContentNum.setText(String.valueOf(s.length()) + "/1000");
                selectionStart = tvContentCount.getSelectionStart();
                selectionEnd = tvContentCount.getSelectionEnd();
                // When the previous text exceeded the limit, removes from one character before the
                // cursor to the end of the selection, then restores the cursor position.
                if (beforeText.length() > maxContentLength) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    tvContentCount.setText(s);
                    tvContentCount.setSelection(tempSelection);
                }
            }
        });
        // Type changes made in this chooser are handled by the RxBus subscription in initThings.
        fab.setOnClickListener(v -> new MineColumnChooseDialog(getContext(), "2", null).init().show());
        // Cover picks come back through onActivityResult.
        chosefra.setOnClickListener(v -> new MineAvatorSingleDialog(this, "-1").show());
        // A new lesson is saved with addLesson; an edit needs the item's lesson_id, otherwise only
        // a toast is shown.
        titleBar.getTvRight().setOnClickListener(v -> {
            if (TextUtils.isEmpty(editMode)) {
                saveColumn(columnType);
            } else {
                if (!TextUtils.isEmpty(editingColumn.lesson_id)) {
                    submitColumn(columnType);
                } else {
                    ToastUtil.showToast(this, getString(R.string.upload_list_refresh));
                }
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        showDraftDialog();
        titleBar.setView(this);
        titleBar.getTvRight().setTextColor(Color.parseColor("#6686a7"));
        scroll.scrollTo(0, 0);
        final Bundle extras = getIntent().getExtras();
        // UpSpceService is started on every open of this screen, not only when a video is saved.
        Intent i = new Intent(this, UpSpceService.class);
        i.setAction("service.upservice");
        startService(i);

        initSwitchButton();
        initReadButton();
        if (extras != null) {
            columnType = extras.getString("type");
            // In edit mode the item's affix_type replaces "-1" as the column type, and its
            // attachment goes to affixUrl for audio or videoUrl for video.
            if (columnType.equals("-1")) {
                editMode = "-1";
                editingColumn = (ColumnManagement) extras.getSerializable("item");
                position = extras.getInt("position");
                if (editingColumn != null) {
                    columnType = editingColumn.affix_type;
                    imagePath = editingColumn.image;
                    columnId = editingColumn.column_id;

                    // Status "0" hides the lesson; any other value shows it.
                    if (editingColumn.status.equals("0")) {
                        isShown = false;
                        switchButton.setChecked(false);
                    } else {
                        isShown = true;
                        switchButton.setChecked(true);

                    }
                    if ("1".equals(editingColumn.is_read)) {
                        isRead = true;
                        readButton.setChecked(true);
                    } else {
                        isRead = false;
                        readButton.setChecked(false);
                    }

                    if (columnType.equals("2")) {
                        affixUrl = editingColumn.affix;
                    }
                    if (columnType.equals("3")) {
                        videoUrl = editingColumn.affix;
                    }
                    richContent = editingColumn.content;
                }
                showColumn(editingColumn);
            } else {
                // For a new lesson the column id comes from the "columnid" extra and the given
                // type is applied directly.
                columnId = extras.getString("columnid");
                editType.setType(columnType);
                setColumnType(columnType);
            }
        }
        // Code 2033 switches the type, 2004 delivers a chosen file, and 2034 delivers the
        // rich-text body.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.code == 2033) {
                String flag = eventMessage.text;
                setEditType(flag);
                setColumnType(flag);
            }
            if (2004 == eventMessage.code) {
                SendChoseType sChose = (SendChoseType) eventMessage.data;
                // In SendChoseType, type "3" carries an audio path and "2" a video path, the
                // reverse of columnType's numbering.
                if (sChose.type.equals("3")) {
                    affixUrl = sChose.path;
                    addTime = sChose.time;
                    if (affixUrl != null) {
                        editType.setSoundData(affixUrl, addTime);
                    }
                }
                if (sChose.type.equals("2")) {
                    videoUrl = sChose.path;
                    editType.setVideoData(this, videoUrl);
                }
            } else if (2034 == eventMessage.code) {
                richContent = eventMessage.text;
            }
        }, Throwable::printStackTrace));
        // Created only once; it is attached to this view and registered through addInteract.
        if (uploader == null) {
            uploader = new ImageUploadPresenter();
            uploader.attachView(this);
            addInteract(uploader);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == Activity.RESULT_OK && data != null) {
            if (imgBg != null) {
                // The selection list's toString is stripped of brackets, e.g. ["/a.jpg"] gives
                // "/a.jpg", which only yields a usable path for a single pick.
                String path = data
                        .getStringArrayListExtra("select_result")
                        .toString()
                        .replace("[", "")
                        .replace("]", "");
                DialogUtil.showLoadingText(getContext(), getString(R.string.load));
                ImageSelectorNewUtils.crop((Activity) getContext(), path, 1, 1, 500, 500, true);
            }
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // A missing capture file shows a failure message and leaves the cover unchanged.
            if (ImagePicker.captureFile == null) {
                show(getString(R.string.fail));
                return;
            }
            imagePath = ImagePicker.captureFile.getAbsolutePath();
            imgstart.setVisibility(View.GONE);
            ImageLoader2.displayLocalImage(this, imagePath, imgBg, false);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            if (selectedMedia.size() != 0) {
                selectedMedia.clear();
            }
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            // Only a selection of exactly one item is used; larger selections are ignored.
            if (selectedMedia.size() > 0) {
                if (selectedMedia.size() == 1) {
                    imagePath = selectedMedia.get(0).getPath();
                    if (imagePath != null) {
                        imgstart.setVisibility(View.GONE);
                        ImageLoader2.displayLocalImage(this, imagePath, imgBg, false);
                    }
                    DialogUtil.dismissLoading();
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            if (selectedMedia.size() != 0) {
                selectedMedia.clear();
            }
            selectedMedia = PictureSelector.obtainMultipleResult(data);

            if (selectedMedia.size() > 0) {
                if (selectedMedia.size() == 1) {
                    affixUrl = selectedMedia.get(0).getPath();
                    addTime=null;
                    if (affixUrl == null) {
                        return;
                    }
                    String ss = ImageFileUtil.getFileName(affixUrl);
                    Log.e("soundpath", "soundpath=: " + affixUrl);
                    Log.e("chosemusic", "ss=: " + ss);
                    // Accepts a file only when its name ends in "mp3", "MP3" or "Mp3"; otherwise
                    // the audio is cleared and the sound picker is reopened, and a name under
                    // three characters throws and is silently ignored.
                    try {
                        int nl = ss.length();
                        String sub = ss.substring(nl - 3, nl);
                        if (sub.equals("mp3") || sub.equals("MP3") || sub.equals("Mp3")) {
                            editType.setSoundData(affixUrl, addTime);
                        } else {
                            affixUrl = null;
                            ToastUtil.showToast(this, "仅支持mp3格式的录音");
                            ImagePictureSelectorUtils.choseSound(this);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            if (selectedMedia.size() != 0) {
                selectedMedia.clear();
            }
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            if (selectedMedia.size() > 0) {
                if (selectedMedia.size() == 1) {
                    videoUrl = selectedMedia.get(0).getPath();
                    editType.setVideoData(this, videoUrl);
                }
            }
        } else if (273 == requestCode &&
                Activity.RESULT_OK == resultCode) {
            // The sound URL arrives in the "soundurl" extra and clears any earlier time.
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                affixUrl = bundle.getString("soundurl");
                addTime=null;
                editType.setSoundData(affixUrl, addTime);
            }
        } else if (272 == requestCode && Activity.RESULT_OK == resultCode) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // The video URL arrives in the "videourl" extra.
            videoUrl = bundle.getString("videourl");
            editType.setVideoData(this, videoUrl);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (editType != null && columnType.equals("2")) {
            if (editType.getFrameAnim() != null && editType.getFrameAnim().isRunning()) {
                editType.getFrameAnim().stop();
            }
            if (editType.getMediaPlayer() != null && editType.getMediaPlayer().isPlaying()) {
                editType.getMediaPlayer().pause();
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_add_column;
    }
}

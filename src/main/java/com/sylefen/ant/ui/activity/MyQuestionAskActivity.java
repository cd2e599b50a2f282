/*
 * Lets the user post a question made of text, a category and optional pictures. The text is
 * mirrored into content on every edit. A bottom sheet maps the chosen category label to a numeric
 * code string. The title bar's right action checks the input and blocks a second submit while one
 * is pending. It uploads local pictures through ImageUploadPresenter and then passes the code, the
 * text and the returned URL to QuestionPresenter2.addQuestion2. Picked or captured images arrive
 * via onActivityResult. When clearComments is called, it posts a bus event and closes the screen.
 */
package com.sylefen.ant.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.model.AnswerComment;
import com.sylefen.ant.ui.mvp.presenter.QuestionPresenter2;
import com.sylefen.ant.ui.mvp.crash.ImageUploadPresenter;
import com.sylefen.ant.ui.mvp.view.AnswerView;
import com.sylefen.ant.ui.mvp.view.LoginStateMarkerView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.ui.picker.model.ImageItem;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.ImagePicker;
import com.tellelia.utils.ListBuilder;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.PicsRecyclerView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.sheet.ListSheet;
import com.yancy.imageselector.ImageSelector;

import rx.functions.Action1;

import java.util.ArrayList;

public class MyQuestionAskActivity extends BaseMvpActivity implements AnswerView, LoginStateMarkerView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.lay_body)
    LinearLayout layBody;

    /**
     * Stays null until the first edit. The submit check uses TextUtils.isEmpty, which treats null
     * and "" alike.
     */
    public String content;
    @BindView(R.id.pics_image)
    PicsRecyclerView picsRecyclerView;
    /**
     * Stays "" when no pictures are attached, so a text-only question is submitted with an empty
     * URL.
     */
    String uploadedUrl = "";
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.frame)
    FrameLayout frame;

    public String classCode;
    private int picCount;
    private ImageUploadPresenter uploader;
    /**
     * Set at submit time and reset in the shown code only when the upload returns an empty value.
     * While it is true, further taps only show a wait message.
     */
    private boolean submitting = false;

    public QuestionPresenter2 createAskPresenter() {
        return new QuestionPresenter2();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_question_ask;
    }

    @Override
    public void showComment(AnswerComment data) {
    }

    @Override
    public void clearComments() {
        RxBus.getInstance().post(new EventMessage(4, ""));
        finishActivity();
    }

    @Override
    public BasePresenter createPresenter() {
        return createAskPresenter();
    }

    @Override
    public void initListeners() {
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                content = String.valueOf(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        frame.setOnClickListener(view -> {
            // The sheet lists six category labels. The handler maps the chosen label back to a
            // code by string comparison, for example the slimming label gives "7" and the
            // new-people training label gives "12". Any label that matches none of them gives
            // "10".
            new ListSheet(getContext(),
                    new ListBuilder<>().add(getString(R.string.management_agent)).add(getString(R.string.slimming)).add(getString(R.string.health_care)).add(getString(R.string.training_management)).add(getString(R.string.agency_promotion)).add(getString(R.string.training_new_people)).getItems(),
                    (itemView, parent, position, item) -> {
                        tvClass.setText(item.name);
                        classCode =
                                item.name.equals(getString(R.string.slimming)) ? "7" :
                                        item.name.equals(getString(R.string.health_care)) ? "8" :
                                                item.name.equals(getString(R.string.training_management)) ? "9" :
                                                        item.name.equals(getString(R.string.management_agent)) ? "10" :
                                                                (item.name.equals(getString(R.string.agency_promotion)) ? "11"
                                                                        : (item.name.equals(getString(R.string.training_new_people)) ? "12" : "10"));
                    }
            ).show();
        });

        titleBar.getTvRight().setTextColor(getResources().getColor(R.color.bg_select_text_pressed));
        titleBar.getTvRight().setOnClickListener(view -> {
            // Submitting is allowed if either text or at least one image is present. An empty text
            // with one picture still passes.
            if (TextUtils.isEmpty(content) && picsRecyclerView.imageCount == 0) {
                ToastUtil.showToast(getContext(), getString(R.string.pictures_words_empty));
                return;
            }
            if (submitting) {
                ToastUtil.showToast(this, getString(R.string.submit_wait));
                return;
            } else {
                submitting = true;
                if (picsRecyclerView.imageCount > 0) {
                    ArrayList<String> listToUpload = new ArrayList<>();
                    // Only non-empty paths that do not start with the website string are uploaded,
                    // so images that are already remote are skipped.
                    for (int i = 0; i < picsRecyclerView.getPics().size(); i++) {
                        ImageItem cu = picsRecyclerView.getPics().get(i);
                        if (TextUtils.isEmpty(cu.path)) {
                            continue;
                        }
                        if (!cu.path.startsWith(getString(R.string.website))) {
                            listToUpload.add(cu.path);
                        }
                    }
                    uploader.upload("quiz", listToUpload, getContext(), new Action1<String>() {
                        @Override
                        public void call(String value) {
                            // An empty upload result counts as failure: it re-enables submit and
                            // shows the fail message. Any other value is used as the picture URL
                            // for addQuestion2.
                            if (TextUtils.isEmpty(value)) {
                                submitting = false;
                                show(getString(R.string.fail));
                                return;
                            }
                            uploadedUrl = value;
                            ((QuestionPresenter2) presenter).addQuestion2(classCode, content, uploadedUrl);
                        }
                    });
                } else {
                    ((QuestionPresenter2) presenter).addQuestion2(classCode, content, uploadedUrl);
                }
            }

        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // The uploader is created and attached once, then registered via addInteract alongside the
        // main presenter.
        if (null == uploader) {
            uploader = new ImageUploadPresenter();
            uploader.attachView(this);
            addInteract(uploader);

        }

        ((QuestionPresenter2) presenter).loadComments("2");

        // Sets the default category code before any choice is made from the sheet. A question
        // submitted without opening the sheet is sent with "9".
        classCode = "9";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request ImageSelector.IMAGE_REQUEST_CODE returns a list of picked paths. imageCount is
        // raised once per addImage so the two stay in step.
        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            for (int i = 0; i < images.size(); i++) {
                String pic = images.get(i);
                picsRecyclerView.imageCount++;
                picsRecyclerView.addImage(new ImageItem(pic, 1, 1));
            }
            // Stores the running image total after adding the selected paths.
            picCount = picsRecyclerView.imageCount;
            picsRecyclerView.getPaths();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            // For request 100, the photo file comes from ImagePicker.captureFile. If it is null,
            // the fail message is shown and no image or count is added.
            if (ImagePicker.captureFile == null) {
                show(getString(R.string.fail));
                return;
            }
            picsRecyclerView.imageCount++;
            String pic = ImagePicker.captureFile.getAbsolutePath();
            picsRecyclerView.addImage(new ImageItem(pic, 1, 1));
        } else if (resultCode == RESULT_OK && requestCode == 1003) {
            Log.d("ImageSelector", ImagePicker.currentImagePath);
        }
    }
}

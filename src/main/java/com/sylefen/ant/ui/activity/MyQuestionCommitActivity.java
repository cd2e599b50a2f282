/*
 * Screen for writing a text answer, a live ("zhibo") reply or a market-research entry for one quiz
 * id, with optional pictures. initThings reads the "quiz_id" and "type" extras and sets the title,
 * the hint and which submit control is visible. onTextChanged keeps content current, and submit
 * checks it. When pictures were added, submit first uploads the local ones through
 * ImageUploadPresenter. It then sends the text and any returned URL to the AnswerPresenter2 call
 * that matches the type. The presenter answers through showMarkedCommit or clearMarks, which
 * either open SubmitConsultationResultsActivity or post to RxBus and close this screen.
 */
package com.sylefen.ant.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.model.MarkedCommit;
import com.sylefen.ant.ui.mvp.presenter.AnswerPresenter2;
import com.sylefen.ant.ui.mvp.crash.ImageUploadPresenter;
import com.sylefen.ant.ui.mvp.view.CommitView;
import com.sylefen.ant.ui.mvp.view.LoginStateMarkerView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.ui.picker.model.ImageItem;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ImagePicker;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.PicsRecyclerView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;
import com.yancy.imageselector.ImageSelector;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionCommitActivity extends BaseMvpActivity implements TextWatcher, CommitView, LoginStateMarkerView {

    /**
     * Starts empty, but initThings overwrites it with the "type" extra, which may be null, so
     * later checks use TextUtils.isEmpty or call equals on the literal.
     */
    private String questionType = "";
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.rect_commit)
    RectButton rectCommit;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    @BindView(R.id.pics_image)
    PicsRecyclerView picsRecyclerView;
    /**
     * URL string returned by the picture upload; it stays empty when nothing was uploaded and is
     * then sent as-is by the text-only branches of submit.
     */
    String imageUrl = "";
    private String quizId;
    private int picCount;
    /**
     * Read only for the market type; when it is empty, typeLabel(quizId) replaces it both as the
     * title and as the category passed to putShichang2.
     */
    private String quizName;

    @Override
    protected int provideContentViewId() {
        return (R.layout.activity_my_question_commit);
    }

    /**
     * submit casts presenter to AnswerPresenter2, so createPresenter must keep returning this
     * type.
     */
    public AnswerPresenter2 newPresenter() {
        return new AnswerPresenter2();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        // Every edit feeds onTextChanged, which is the only place content is set.
        editContent.addTextChangedListener(this);

        // The bottom button and the title bar's right text both run the same submit; market mode
        // hides the right text and shows the button instead.
        rectCommit.setOnClickListener(v -> submit());

        titleBar.getTvRight().setTextColor(getResources().getColor(R.color.bg_select_text_pressed));

        titleBar.getTvRight().setOnClickListener(v -> submit());
    }

    /**
     * Second presenter used only for picture uploads; it is attached to this view and registered
     * with addInteract next to the main presenter.
     */
    private ImageUploadPresenter uploader;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // The null check keeps a repeated initThings call from creating and attaching a second
        // uploader.
        if (uploader == null) {
            uploader = new ImageUploadPresenter();
            uploader.attachView(this);
            addInteract(uploader);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            quizId = bundle.getString("quiz_id");
            questionType = bundle.getString("type");
            // A missing or empty type stops here with the default title and hint, and submit then
            // takes the addAnswer2 path.
            if (TextUtils.isEmpty(questionType))
                return;
            if (questionType.equals("zhibo")) {//直播回复
                picsRecyclerView.setVisibility(View.GONE);


                titleBar.setTitle(getString(R.string.reply));
                editContent.setHint(R.string.enter_the_text);
            } else if (questionType.equals("market")) {//市场调研
                titleBar.getTvRight().setVisibility(View.GONE);
                rectCommit.setVisibility(View.VISIBLE);

                quizName = bundle.getString("quiz_name");

                // For example, with no "quiz_name" extra and quiz_id "3", the title becomes the
                // margin string.
                String title = TextUtils.isEmpty(quizName) ? typeLabel(quizId) : quizName;

                titleBar.setTitle(title);
                editContent.setHint(R.string.enter_the_text_more);
            }
        }
    }

    // 市场研究问题分类
    private String typeLabel(String id) {
        // Maps quiz ids "1" to "6" to category strings, and any other id falls back to about_need,
        // the same as "1". id must be non-null because equals is called on it.
        if (id.equals("1")) {
            return getString(R.string.about_need);
        } else if (id.equals("2")) {
            return getString(R.string.upgrade_problem);
        } else if (id.equals("3")) {
            return getString(R.string.margin);
        } else if (id.equals("4")) {
            return getString(R.string.about_product);
        } else if (id.equals("5")) {
            return getString(R.string.university);
        } else if (id.equals("6")) {
            return getString(R.string.advice);
        } else {
            return getString(R.string.about_need);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ImageSelector.IMAGE_REQUEST_CODE returns the gallery's "select_result" list. Each path
        // raises fillCount by one and is added, and picCount then holds the new total.
        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> selected = data.getStringArrayListExtra("select_result");
            for (String s : selected) {
                picsRecyclerView.fillCount++;
                picsRecyclerView.addPath(new ImageItem(s, 1, 1));
            }

            picCount = picsRecyclerView.fillCount;

            picsRecyclerView.getPaths();

        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // A null capture file means no photo was recorded: the fail toast shows and fillCount
            // stays unchanged.
            if (ImagePicker.captureFile == null) {
                show(getString(R.string.fail));
                return;
            } else {
                picsRecyclerView.fillCount++;
                String filePath = ImagePicker.captureFile.getAbsolutePath();
                picsRecyclerView.addPath(new ImageItem(filePath, 1, 1));
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1003) {
            // Request 1003 only logs the picker's current image path and adds nothing to the
            // picture list.
            Log.d("ImageSelector", ImagePicker.currentImagePath);

        } else if (resultCode == Activity.RESULT_OK && requestCode == 1111) {
            // 1111 is the request code showMarkedCommit uses for
            // SubmitConsultationResultsActivity, so an OK result from that screen closes this one
            // as well.
            finishActivity();
        }
    }


    /**
     * Latest editor text, written by onTextChanged; it is null until the user types, and
     * TextUtils.isEmpty treats that the same as empty.
     */
    private String content;

    private boolean submitting = false;

    private void submit() {
        // The loading dialog is shown before any check, so each early return below dismisses it
        // itself.
        DialogUtil.showLoading(getContext());
        if (TextUtils.isEmpty(content)) {
            DialogUtil.dismissLoading();
            ToastUtil.showToast(getContext(), getString(R.string.cotent_empty_not_permitted));
            return;
        }

        // submitting is set before sending and reset only when the picture upload returns no URL,
        // so otherwise later taps only show the wait toast.
        if (submitting) {
            ToastUtil.showToast(this, getString(R.string.submit_wait));
        } else {// 市场研究至少5个字
            // Both "shichang" and "market" need at least 5 characters; for example, "abcd" has
            // length 4 and is rejected with the content_length toast.
            if (!TextUtils.isEmpty(questionType) && (questionType.equals("shichang") || questionType.equals("market"))) {

                if (content.length() < 5) {
                    DialogUtil.dismissLoading();
                    ToastUtil.showToast(getContext(), getString(R.string.content_length));//内容不足5个字符
                    return;
                }
            }

            submitting = true;
            // fillCount above zero means pictures were added in onActivityResult; only then is the
            // upload step used, and the answer is sent from its callback.
            if (picsRecyclerView.fillCount > 0) {
                ArrayList<String> data = new ArrayList<>();

                for (int i = 0; i < picsRecyclerView.getPics().size(); i++) {
                    ImageItem img = picsRecyclerView.getPics().get(i);
                    // Empty paths and paths starting with the website string are skipped, so only
                    // local files go into data.
                    if (TextUtils.isEmpty(img.path) || img.path.startsWith(getString(R.string.website))) {
                        continue;//跳过已创建的
                    } else {
                        data.add(img.path);
                    }
                }
                // 市场研究上传
                String type = "quiz";
                // The upload category is "quiz" by default and "shichang" for the market type.
                if (!TextUtils.isEmpty(questionType) && questionType.equals("market")) {
                    type = "shichang";
                }

                uploader.upload(type, data, getContext(), (imageUrl) -> {
                    // An empty URL from the uploader clears the loading dialog and submitting, so
                    // the user can tap submit again.
                    if (TextUtils.isEmpty(imageUrl)) {
                        DialogUtil.dismissLoading();
                        submitting = false;
                        return;
                    }

                    // The URL is stored on the field so the presenter call below and any later
                    // text-only submit use it.
                    this.imageUrl = imageUrl;

                    if (!TextUtils.isEmpty(questionType) && questionType.equals("market")) {
                        String total = quizName;
                        if (TextUtils.isEmpty(quizName)) {
                            total = typeLabel(quizId);
                        }

                        ((AnswerPresenter2) presenter).putShichang2(quizId, total, content, this.imageUrl);
                    } else {
                        ((AnswerPresenter2) presenter).addAnswer2(quizId, content, this.imageUrl);
                    }
                });
            } else {
                // Without pictures, zhibo replies go to putZbAnswer with no image, and market and
                // other types send imageUrl, which is empty unless an earlier upload set it.
                if ("zhibo".equals(questionType)) {
                    ((AnswerPresenter2) presenter).putZbAnswer(quizId, content);
                } else if ("market".equals(questionType)) {//市场调研
                    String total = quizName;
                    if (TextUtils.isEmpty(quizName)) {
                        total = typeLabel(quizId);
                    }
                    ((AnswerPresenter2) presenter).putShichang2(quizId, total, content, imageUrl);
                } else {
                    ((AnswerPresenter2) presenter).addAnswer2(quizId, content, imageUrl);
                }
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Copies the whole text on every change, so submit reads content instead of querying the
        // EditText.
        content = s.toString();
    }

    /**
     * Joins with commas, for example ["a","b"] gives "a,b". An empty list gives "", and a null
     * list gives null, which showMarkedCommit then passes on as the "image" extra.
     */
    public String join(List<String> list) {
        if (list == null)
            return null;
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String item : list) {
            if (first)
                first = false;
            else
                sb.append(",");
            sb.append(item);
        }
        return sb.toString();
    }

    @Override
    public void showMarkedCommit(MarkedCommit mcommit) {
        // Presenter callback after a successful commit. It forwards the returned fields to
        // SubmitConsultationResultsActivity with type "1" under request code 1111, whose OK result
        // finishes this activity in onActivityResult.
        DialogUtil.dismissLoading();
        String addTime = mcommit.addtime;
        String catName = mcommit.cat_name;
        String question = mcommit.question;
        List<String> images = mcommit.images;
        String path = join(images);

        //跳转到提交提问结果界面
        ActivityUtils.startActivityForResult((Activity) getContext(), SubmitConsultationResultsActivity.class
                , new BundleBuilder()
                        .putString("quiz_id", quizId)//问题id
                        .putString("addtime", addTime)//提问时间
                        .putString("cat_name", catName)//问题分类
                        .putString("question", question)//提问文字
                        .putString("type", "1")
                        .putString("image", path)// 问题图片链接
                        .getBundle()
                , 1111);

    }

    @Override
    public void clearMarks() {

        // Market submissions open the results screen with only quiz_id and leave this activity
        // open. Other types post 14 on RxBus, which the question detail screens listen for to
        // reload, and then finish.
        if (!TextUtils.isEmpty(questionType) && questionType.equals("market")) {// 市场研究
            DialogUtil.dismissLoading();
            ActivityUtils.startActivity(getContext(), SubmitConsultationResultsActivity.class, new BundleBuilder().putString("quiz_id", quizId).getBundle());
        } else {
            DialogUtil.dismissLoading();
            RxBus.getInstance().post(14);
            finish();
        }
    }

    /**
     * Empty because TextWatcher requires it; only onTextChanged is used.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

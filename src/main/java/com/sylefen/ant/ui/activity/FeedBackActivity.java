/*
 * Feedback form: the user picks one of four categories, writes up to 300 characters, gives a
 * contact and can attach gallery or camera pictures. initThings fills the contact from the "phone"
 * extra, creates the ImageUploadPresenter and reads the app version code. initListeners installs
 * the length counter, the category frames and the submit handler. On submit, the content and then
 * the contact are checked, and canSubmit blocks repeat taps. If pictures are attached, the local
 * ones are uploaded first and the returned url is sent with the text, device model, system version
 * and app version through ProposePresenter.
 */
package com.sylefen.ant.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.crash.ImageUploadPresenter;
import com.sylefen.ant.ui.mvp.presenter.ProposePresenter;
import com.sylefen.ant.ui.mvp.view.LoginStateMarkerView;
import com.sylefen.ant.ui.mvp.view.MemberView;
import com.sylefen.ant.ui.widget.utils.MobilePhoneInfoUtils;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.ui.picker.model.ImageItem;
import com.tellelia.utils.ImagePicker;
import com.tellelia.utils.ToastUtil;
import com.tellelia.utils.VersionUtils;
import com.tellelia.widget.CheckBoxLayout;
import com.tellelia.widget.CheckBoxLayoutSingleCheckVIew;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.PicsRecyclerView;
import com.tellelia.widget.TitleBar;
import com.yancy.imageselector.ImageSelector;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

/**
 * desc :意见反馈
 */
public class FeedBackActivity extends BaseMvpActivity implements MemberView, LoginStateMarkerView {

    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.rbtn_one)
    CheckBoxLayout _RbtnOne;
    @BindView(R.id.rbtn_two)
    CheckBoxLayout _RbtnTwo;
    @BindView(R.id.rbtn_three)
    CheckBoxLayout _RbtnThree;
    @BindView(R.id.rbtn_four)
    CheckBoxLayout _RbtnFour;
    @BindView(R.id.edt_content)
    EditText _EdtContent;
    @BindView(R.id.edt_contact)
    EditText _EdtContact;
    @BindView(R.id.btn_submmit)
    Button _BtnSubmmit;
    @BindView(R.id.checkboxlayoutsinglecheckview)
    CheckBoxLayoutSingleCheckVIew checkboxlayoutsinglecheckview;
    @BindView(R.id.frame_one)
    FrameLayout frameOne;
    @BindView(R.id.frame_two)
    FrameLayout frameTwo;
    @BindView(R.id.frame_three)
    FrameLayout frameThree;
    @BindView(R.id.frame_four)
    FrameLayout frameFour;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.image_one)
    ImageView imageOne;
    @BindView(R.id.image_two)
    ImageView imageTwo;
    @BindView(R.id.image_three)
    ImageView imageThree;
    @BindView(R.id.image_four)
    ImageView imageFour;
    @BindView(R.id.pics_image)
    PicsRecyclerView picsRecyclerView;
    @BindView(R.id.textview)
    TextView tvnumber;

    /**
     * 1 to 4, set by whichever category frame was tapped last; the value is sent as the feedback
     * type.
     */
    public int selectedType = 1;
    private String content;
    private String contact;
    /**
     * Cleared when a submission starts and set back only when the picture upload returns an empty
     * url.
     */
    private boolean canSubmit = true;
    /**
     * Stays "" when no pictures are attached, and that empty string is what gets submitted.
     */
    String picUrl = "";
    String phoneModel, systemVersion;
    private String checked;

    /**
     * Used by both the LengthFilter and the TextWatcher check.
     */
    int maxLength = 300;//输入框最大输入字数

    /**
     * Each frame's listener sets selectedType and highlights its own row: its text turns #ff6977,
     * its tick image becomes visible and its background becomes the red rectangle. The other three
     * rows are reset to #262e39, an invisible image and the normal background. A style change has
     * to be made in all four blocks.
     */
    private void setupTypeSelectors() {
        frameOne.setOnClickListener(view -> {
            selectedType = 1;
            tvOne.setTextColor(Color.parseColor("#ff6977"));
            imageOne.setVisibility(View.VISIBLE);
            tvTwo.setTextColor(Color.parseColor("#262e39"));
            imageTwo.setVisibility(View.INVISIBLE);
            tvThree.setTextColor(Color.parseColor("#262e39"));
            imageThree.setVisibility(View.INVISIBLE);
            tvFour.setTextColor(Color.parseColor("#262e39"));
            imageFour.setVisibility(View.INVISIBLE);
            frameOne.setBackgroundResource(R.drawable.bg_modify_rect_red);
            frameTwo.setBackgroundResource(R.drawable.bg_modify_rect_normal);
            frameThree.setBackgroundResource(R.drawable.bg_modify_rect_normal);
            frameFour.setBackgroundResource(R.drawable.bg_modify_rect_normal);
        });

        frameTwo.setOnClickListener(view -> {
            selectedType = 2;
            tvOne.setTextColor(Color.parseColor("#262e39"));
            imageOne.setVisibility(View.INVISIBLE);
            tvTwo.setTextColor(Color.parseColor("#ff6977"));
            imageTwo.setVisibility(View.VISIBLE);
            tvThree.setTextColor(Color.parseColor("#262e39"));
            imageThree.setVisibility(View.INVISIBLE);
            tvFour.setTextColor(Color.parseColor("#262e39"));
            imageFour.setVisibility(View.INVISIBLE);
            frameOne.setBackgroundResource(R.drawable.bg_modify_rect_normal);
            frameTwo.setBackgroundResource(R.drawable.bg_modify_rect_red);
            frameThree.setBackgroundResource(R.drawable.bg_modify_rect_normal);
            frameFour.setBackgroundResource(R.drawable.bg_modify_rect_normal);
        });

        frameThree.setOnClickListener(view -> {
            selectedType = 3;
            tvOne.setTextColor(Color.parseColor("#262e39"));
            imageOne.setVisibility(View.INVISIBLE);
            tvTwo.setTextColor(Color.parseColor("#262e39"));
            imageTwo.setVisibility(View.INVISIBLE);
            tvThree.setTextColor(Color.parseColor("#ff6977"));
            imageThree.setVisibility(View.VISIBLE);
            tvFour.setTextColor(Color.parseColor("#262e39"));
            imageFour.setVisibility(View.INVISIBLE);
            frameOne.setBackgroundResource(R.drawable.bg_modify_rect_normal);
            frameTwo.setBackgroundResource(R.drawable.bg_modify_rect_normal);
            frameThree.setBackgroundResource(R.drawable.bg_modify_rect_red);
            frameFour.setBackgroundResource(R.drawable.bg_modify_rect_normal);
        });

        frameFour.setOnClickListener(view -> {
            selectedType = 4;
            tvOne.setTextColor(Color.parseColor("#262e39"));
            imageOne.setVisibility(View.INVISIBLE);
            tvTwo.setTextColor(Color.parseColor("#262e39"));
            imageTwo.setVisibility(View.INVISIBLE);
            tvThree.setTextColor(Color.parseColor("#262e39"));
            imageThree.setVisibility(View.INVISIBLE);
            tvFour.setTextColor(Color.parseColor("#ff6977"));
            imageFour.setVisibility(View.VISIBLE);
            frameOne.setBackgroundResource(R.drawable.bg_modify_rect_normal);
            frameTwo.setBackgroundResource(R.drawable.bg_modify_rect_normal);
            frameThree.setBackgroundResource(R.drawable.bg_modify_rect_normal);
            frameFour.setBackgroundResource(R.drawable.bg_modify_rect_red);
        });
    }

    /**
     * Updated only after gallery results, not after a camera capture.
     */
    private int picCount;

    /**
     * createPresenter delegates here; the submit handler casts presenter to ProposePresenter.
     */
    public ProposePresenter createFeedBackPresenter() {
        return new ProposePresenter();
    }

    @Override
    public void initListeners() {
        // Read once at setup; later changes to the check view are not picked up here.
        checked = checkboxlayoutsinglecheckview.getChecked();
        //输入框动态输入个数
        _EdtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        _EdtContent.addTextChangedListener(new TextWatcher() {

            // Snapshot of the text before the edit, compared against maxLength in
            // afterTextChanged.
            private CharSequence lastText;
            private int selStart;
            private int selEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                lastText = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length after each edit, for example "300" when the field is
                // full.
                tvnumber.setText(String.valueOf(s.length()));
                selStart = _EdtContent.getSelectionStart();
                selEnd = _EdtContent.getSelectionEnd();
                // When the pre-edit text was already over the limit, the character before the
                // cursor is removed and the cursor is put back at its old index. This needs
                // selStart to be at least 1, and setText fires this watcher again.
                if (lastText.length() > maxLength) {
                    s.delete(selStart - 1, selEnd);
                    int tempSelection = selStart;
                    _EdtContent.setText(s);
                    _EdtContent.setSelection(tempSelection);
                }
            }
        });
        setupTypeSelectors();

        // Order of checks: empty content, then empty contact, then the canSubmit guard. Only the
        // first and last end in the shared toast at the bottom.
        _BtnSubmmit.setOnClickListener((v) -> {
            // The field is null once the view bindings have been cleared.
            if (_EdtContent == null) {
                return;
            }
            int flag;
            content = _EdtContent.getText().toString();
            // Only an exactly empty string is rejected; whitespace-only text passes.
            if (content.equals("")) {
                flag = R.string.enter_comments_suggestions;
            } else {
                phoneModel = MobilePhoneInfoUtils.getPhoneModel();
                systemVersion = MobilePhoneInfoUtils.getPhoneSystemVersion();
                // Null device info is replaced with "" so the submit call never receives null for
                // these values.
                if (phoneModel == null) {
                    phoneModel = "";
                }
                if (systemVersion == null) {
                    systemVersion = "";
                }
                // An empty contact shows a toast and returns before canSubmit changes, so the user
                // can retry.
                if (_EdtContact != null) {
                    contact = _EdtContact.getText().toString();
                    if (TextUtils.isEmpty(contact)) {
                        ToastUtil.showToast(getContext(), getString(R.string.please_enter_phone_number));
                        return;
                    }
                }

                // canSubmit is cleared on the first accepted tap and is only set back when the
                // picture upload returns no url. Later taps show the already-submitted toast.
                if (canSubmit) {
                    DialogUtil.showLoadingText(getContext(), getString(R.string.committing));
                    canSubmit = false;

                    // picsRecyclerView.count, raised in onActivityResult, decides whether an
                    // upload runs.
                    if (picsRecyclerView.count > 0) {
                        ArrayList<String> pics = new ArrayList<>();
                        for (int i = 0; i < picsRecyclerView.getPics().size(); i++) {
                            ImageItem item = picsRecyclerView.getPics().get(i);
                            if (TextUtils.isEmpty(item.path)) {
                                continue;
                            }
                            if (!item.path.startsWith("http://")) {
                                pics.add(item.path);
                            }
                        }
                        // The upload runs under the "propose" key, and its callback continues the
                        // submission.
                        uploader.upload("propose", pics, getContext(), new Action1<String>() {
                            public void onUrlReceived(String url) {
                                // On an empty url the dialog closes, canSubmit is set back and a
                                // failure message is shown, so the button works again.
                                if (TextUtils.isEmpty(url)) {
                                    DialogUtil.dismissLoading();
                                    canSubmit = true;
                                    show(getString(R.string.fail));
                                    return;
                                }
                                picUrl = url;
                                ((ProposePresenter) presenter).submitPropose(selectedType, content, contact, picUrl, phoneModel, systemVersion, appVersion);
                            }

                            // The callback entry point; it forwards to onUrlReceived.
                            @Override
                            public void call(String s) {
                                onUrlReceived(s);
                            }
                        });
                    } else {
                        ((ProposePresenter) presenter).submitPropose(selectedType, content, contact, picUrl, phoneModel, systemVersion, appVersion);
                    }

                    // Returns so that a started submission does not also show the bottom toast.
                    return;
                } else {
                    // Reached on taps after a submission has started.
                    flag = R.string.already_submitted;
                }

            }

            // Shows either the empty-content message or the already-submitted message.
            ToastUtil.showToast(this, getString(flag));
        });
    }

    /**
     * Created once in initThings, attached to this view and registered with addInteract.
     */
    private ImageUploadPresenter uploader;

    /**
     * The version code from VersionUtils, sent with each submission.
     */
    private int appVersion;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // The "phone" extra prefills the contact field, which the user can still edit.
            initialPhone = bundle.getString("phone");
            if (_EdtContact != null) {
                _EdtContact.setText(initialPhone);
            }
        }

        if (uploader == null) {
            uploader = new ImageUploadPresenter();
            uploader.attachView(this);
            addInteract(uploader);
        }
        appVersion = VersionUtils.getVersionCode(this.getContext());
    }

    /**
     * Keeps the "phone" extra read in initThings.
     */
    private String initialPhone = "";

    @Override
    public BasePresenter createPresenter() {
        return createFeedBackPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result (ImageSelector.IMAGE_REQUEST_CODE): each path in "select_result"
        // increments picsRecyclerView.count and is added. That count decides at submit time whether
        // an upload happens.
        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // Example: three selected paths raise count by 3 and add three ImageItem entries.
            List<String> pics = data.getStringArrayListExtra("select_result");
            for (String pic : pics) {
                picsRecyclerView.count++;
                picsRecyclerView.addPic(new ImageItem(pic, 1, 1));
            }
            // picCount mirrors count after a gallery pick.
            picCount = picsRecyclerView.count;
            picsRecyclerView.getPaths();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            // With no capture file, a failure message is shown and nothing is added.
            if (ImagePicker.captureFile == null) {
                show(getString(R.string.fail));
                return;
            }
            // The count is raised before adding, as in the gallery branch, so submit sees the
            // photo.
            picsRecyclerView.count++;
            String path = ImagePicker.captureFile.getAbsolutePath();
            picsRecyclerView.addPic(new ImageItem(path, 1, 1));

        }
    }
}

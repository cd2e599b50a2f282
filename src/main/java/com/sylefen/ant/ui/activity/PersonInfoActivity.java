/*
 * Shows the user's profile rows and lets the user edit them. initThings calls loadUserInfo, and
 * its UserInfoPresenter answers through showUserInfo, which fills each ArrowRightView subtitle
 * with a value or with the please_write placeholder. Tapping a text row stores that row in
 * editingView and opens EditStringActivity with request code 10010. onActivityResult then writes
 * the returned text back into that same row. The avatar row opens an image sheet whose results are
 * uploaded through ImageUploadPresenter, and the wx row is driven by BindWxPresenter2 together
 * with the locally stored UserInfo held in userInfo.
 */
package com.sylefen.ant.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.crash.ImageUploadPresenter;
import com.sylefen.ant.ui.mvp.crash.UserInfoPresenter;
import com.sylefen.ant.ui.mvp.presenter.AgentInfoPresenter;
import com.sylefen.ant.ui.mvp.presenter.BindWxPresenter2;
import com.sylefen.ant.ui.mvp.view.LoadView;
import com.sylefen.ant.ui.mvp.view.LoginStateMarkerView;
import com.sylefen.ant.ui.mvp.view.SplashView;
import com.sylefen.ant.ui.mvp.model.UserInfo;
import com.sylefen.ant.ui.mvp.model.req.ReqEditUserInfo;
import com.sylefen.ant.ui.widget.common.ArrowRightView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ImagePicker;
import com.tellelia.utils.ListBuilder;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.sheet.ImagePickerSheet;
import com.yancy.imageselector.ImageSelector;

import java.util.ArrayList;

public class PersonInfoActivity extends BaseMvpActivity implements SplashView, LoadView, LoginStateMarkerView {

    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    /**
     * Created lazily by loadUserInfo and registered with addInteract, so repeated loads reuse one
     * instance.
     */
    private UserInfoPresenter userInfoPresenter;
    private ReqEditUserInfo editRequest;
    /**
     * Path of the last picked or captured avatar image, set in onActivityResult before the upload
     * starts. It is not set for request code 1003.
     */
    private String selectedPath;
    private ImageUploadPresenter uploadPresenter;
    @BindView(R.id.arrowview_avatar)
    ArrowRightView _ArrowViewAvatar;
    @BindView(R.id.arrowview_account)
    ArrowRightView _ArrowviewAccount;
    //联系人
    @BindView(R.id.arrowview_contact)
    ArrowRightView _ArrowviewContact;
    //邮箱
    @BindView(R.id.arrowview_email)
    ArrowRightView _ArrowviewEmail;
    //电话
    @BindView(R.id.arrowview_phone)
    ArrowRightView _ArrowviewPhone;
    //商务代表
    @BindView(R.id.arrowview_delegate)
    ArrowRightView _ArrowviewDelegate;
    /**
     * Local copy from UserInfo.getLocalInfo, replaced on every showUserInfo call. bindWx reads its
     * member_wx_bind, and refreshView sets that field to "0".
     */
    private UserInfo userInfo;
    /**
     * The row whose edit is in progress. All four rows share request code 10010, so
     * onActivityResult relies on this field to know which subtitle to update.
     */
    private ArrowRightView editingView;
    @BindView(R.id.arrowview_wx)
    ArrowRightView _ArrowviewBindWx;
    private AgentInfoPresenter bindWxPresenter;

    /**
     * Kept separate from createPresenter so that the main presenter is a BindWxPresenter2, which
     * is the type bindWx casts presenter to.
     */
    public BindWxPresenter2 createBindPresenter() {
        return new BindWxPresenter2();
    }

    @Override
    public void showUserInfo(UserInfo info) {
        // initThings calls onError(3, null) before loading starts; this call with code 0 runs once
        // the data has arrived.
        onError(0, null);
        editRequest = info;
        // Empty values fall back to the please_write text. The click handlers compare against that
        // same string, so the placeholder is never sent to the editor as content.
        _ArrowviewAccount.setSubTitle(!TextUtils.isEmpty(info.member_name) ? info.member_name : getContext().getString(R.string.please_write));
        _ArrowviewContact.setSubTitle(!TextUtils.isEmpty(info.member_truename) ? info.member_truename : getContext().getString(R.string.please_write));
        _ArrowviewEmail.setSubTitle(!TextUtils.isEmpty(info.member_email) ? info.member_email : getContext().getString(R.string.please_write));
        _ArrowviewDelegate.setSubTitle(!TextUtils.isEmpty(info.inviter) ? info.inviter : getContext().getString(R.string.please_write));
        _ArrowviewPhone.setSubTitle(!TextUtils.isEmpty(info.member_mobile) ? info.member_mobile : getContext().getString(R.string.please_write));
        _ArrowViewAvatar.setImg(info.member_avatar_url);
        // Only the exact value "0" selects R.string.binding; any other value selects
        // R.string.unbundling. member_wx_bind must not be null here, since equals is called on it.
        _ArrowviewBindWx.setSubTitle(getString(info.member_wx_bind.equals("0") ? R.string.binding : R.string.unbundling));
        userInfo = UserInfo.getLocalInfo();
    }

    @Override
    public void goBack() {
    }

    public void bindWx(View v) {
        // When member_wx_bind is "0" nothing happens; otherwise the unbind request goes to the
        // main presenter.
        if (userInfo.member_wx_bind.equals("0")) return;
        ((BindWxPresenter2) presenter).unbindWx();
    }

    public void loadUserInfo() {
        if (userInfoPresenter == null) {
            userInfoPresenter = new UserInfoPresenter();
            userInfoPresenter.attachView(this);
            addInteract(userInfoPresenter);
        }
        userInfoPresenter.loadUserInfo();
    }

    @Override
    public BasePresenter createPresenter() {
        return createBindPresenter();
    }

    @Override
    public void refreshView() {
        // Keeps userInfo consistent with the label, so a later tap on the row takes the early
        // return in bindWx.
        userInfo.member_wx_bind = "0";
        _ArrowviewBindWx.setSubTitle(getString(R.string.binding));
    }

    @Override
    public void initListeners() {
        // The sheet starts the pick or capture, and its results come back through
        // onActivityResult.
        _ArrowViewAvatar.setOnClickListener(v -> new ImagePickerSheet(this, false).show());

        _ArrowviewContact.setOnClickListener(v -> {
            // Must be set before the editor is launched, because the result handler writes into
            // whichever row this field holds.
            editingView = _ArrowviewContact;
            BundleBuilder bundle = new BundleBuilder()
                    .putString("title", "联系人");
            // getText returns the current subtitle, and when it equals the placeholder the editor
            // starts empty. The "field" key names the UserInfo field being edited, for example
            // member_truename here.
            String content = _ArrowviewContact.getText().equals(getString(R.string.please_write)) ? "" : _ArrowviewContact.getText();
            bundle
                    .putString("content", content)
                    .putString("hint", "请填写联系人")
                    .putString("field", "member_truename")
                    .putInt("whitch", 0);
            ActivityUtils.startActivityForResult(this, EditStringActivity.class, bundle.getBundle(), 10010);
        });
        _ArrowviewEmail.setOnClickListener(v -> {
            editingView = _ArrowviewEmail;
            BundleBuilder bundle = new BundleBuilder()
                    .putString("title", "邮箱").putInt("input_type", InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            String content = _ArrowviewEmail.getText().equals(getString(R.string.please_write)) ? "" : _ArrowviewEmail.getText();
            bundle.putString("content", content).
                    putString("hint", "请填写邮箱").
                    putString("field", "member_email").
                    putInt("whitch", 0);
            ActivityUtils.startActivityForResult(this, EditStringActivity.class, bundle.getBundle(), 10010);
        });
        _ArrowviewPhone.setOnClickListener(v -> {
            editingView = _ArrowviewPhone;
            // TYPE_CLASS_PHONE requests a phone-number keyboard in the editor.
            BundleBuilder bundle = new BundleBuilder()
                    .putInt("input_type", InputType.TYPE_CLASS_PHONE)
                    .putString("title", "手机");
            String content = _ArrowviewPhone.getText().equals(getString(R.string.please_write)) ? "" : _ArrowviewPhone.getText();
            bundle.putString("content", content).
                    putString("hint", "请填写手机").
                    putString("field", "member_mobile").
                    putInt("whitch", 0);

            ActivityUtils.startActivityForResult(this, EditStringActivity.class, bundle.getBundle(), 10010);

        });
        _ArrowviewDelegate.setOnClickListener(v -> {
            editingView = _ArrowviewDelegate;
            BundleBuilder bundle = new BundleBuilder()
                    .putString("title", "商务代表");
            String content = _ArrowviewDelegate.getText().equals(getString(R.string.please_write)) ? "" : _ArrowviewDelegate.getText();
            bundle.putString("content", content).
                    putString("hint", "请填写商务代表").
                    putString("field", "inviter").
                    putInt("whitch", 0);
            ActivityUtils.startActivityForResult(this, EditStringActivity.class, bundle.getBundle(), 10010);

        });

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_personinfo;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);
        // Issued before loadUserInfo, so it comes before the onError(0, null) call in
        // showUserInfo.
        onError(3, null);
        loadUserInfo();
        // Each helper presenter is created once, attached to this view and registered with
        // addInteract, following the same pattern as loadUserInfo.
        if (uploadPresenter == null) {
            uploadPresenter = new ImageUploadPresenter();
            uploadPresenter.attachView(this);
            addInteract(uploadPresenter);
        }

        if (bindWxPresenter == null) {
            bindWxPresenter = new AgentInfoPresenter();
            bindWxPresenter.attachView(this);
            addInteract(bindWxPresenter);
        }


    }

    /**
     * Request codes: ImageSelector.IMAGE_REQUEST_CODE is a picked image list, 100 is a camera
     * capture in ImagePicker.captureFile, 1003 is ImagePicker.currentImagePath, and 10010 is a text
     * edit. Every upload uses the "user" type.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<String> select = data.getStringArrayListExtra("select_result");
                // Only the first path is kept in selectedPath, but the whole list is uploaded.
                selectedPath = select.get(0);
                uploadPresenter.upload("user", select);
            }
        } else if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                // Without a capture file there is nothing to upload, so the fail message is shown
                // and the method returns.
                if (ImagePicker.captureFile == null) {
                    show(getString(R.string.fail));
                    return;
                }
                selectedPath = ImagePicker.captureFile.getAbsolutePath();
                uploadPresenter.upload("user", new ListBuilder<String>().add(selectedPath).getItems());
            }
        } else if (requestCode == 1003) {
            if (resultCode == RESULT_OK) {
                // Uploads ImagePicker.currentImagePath directly and leaves selectedPath unchanged.
                uploadPresenter.upload("user", new ListBuilder<String>().add(ImagePicker.currentImagePath).getItems());
            }
        } else {
            if (resultCode == RESULT_OK && requestCode == 10010) {
                // The editor returns the text under the same "content" key that the click handlers
                // sent. Only the row's subtitle changes here.
                Bundle arguments = data.getExtras();
                if (arguments != null) {
                    String message = arguments.getString("content");
                    editingView.setSubTitle(message);
                }
            }
        }
    }
}

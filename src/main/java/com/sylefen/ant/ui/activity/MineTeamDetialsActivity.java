/*
 * Shows a member's profile in one of two modes chosen in initThings from the intent extras. With
 * type "1" the detail form is hidden and showTeamInfo fills the team panel straight from the
 * extras bundle. Otherwise the UserInfoPresenter from buildPresenter loads either the signed-in
 * user's data (when the stored user_id equals the extra) or another user's data by id, and the
 * results come back through showUserInfo or showNeedInfo. Form rows open MineModifyActivity with
 * one field key, and the city row opens AreaSelectActivity. onActivityResult saves the chosen city
 * ids, or uploads a picked avatar and saves its URL.
 */
package com.sylefen.ant.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.welralia.EmojiAndTierIcons;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.crash.ImageUserUploadPresenter;
import com.sylefen.ant.ui.mvp.presenter.AgentInfoPresenter;
import com.sylefen.ant.ui.mvp.presenter.UserInfoPresenter;
import com.sylefen.ant.ui.mvp.view.SplashView;
import com.sylefen.ant.ui.mvp.view.UserInfoView;
import com.sylefen.ant.ui.mvp.view.LoginStateMarkerView;
import com.sylefen.ant.ui.mvp.model.MeUserInfo;
import com.sylefen.ant.ui.mvp.model.NeedUserInfo;
import com.sylefen.ant.ui.widget.ChildClickLinearlayout;
import com.sylefen.ant.ui.widget.dialog.ShareDialog;
import com.sylefen.ant.ui.widget.utils.ImageSelectorNewUtils;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ToastUtil;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.utils.ImagePicker;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.CircleImageView;
import com.tellelia.widget.shapview.RectButton;
import com.utils.WechatShareUtil;

import rx.functions.Action1;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 团队信息页面
 */

public class MineTeamDetialsActivity extends BaseMvpActivity implements SplashView, UserInfoView, LoginStateMarkerView {

    /**
     * Avatar in the detail form. showUserInfo and showNeedInfo fill it, clicking it starts image
     * selection, and onActivityResult shows the local preview here before the upload finishes.
     */
    @BindView(R.id.image_avater)
    CircleImageView imageAvater;

    @BindView(R.id.image_bg)
    ImageView imageBg;
    @BindView(R.id.edit_phone)
    TextView editPhone;
    @BindView(R.id.image_grade)
    ImageView imageGrade;
    @BindView(R.id.edit_grader)
    TextView editGrader;
    @BindView(R.id.edit_shangji)
    TextView editShangji;
    @BindView(R.id.edit_pinpai)
    TextView editPinpai;
    @BindView(R.id.edit_city)
    TextView editCity;
    @BindView(R.id.edit_address)
    TextView editAddress;
    @BindView(R.id.edit_taobao)
    TextView editTaobao;
    @BindView(R.id.edit_qq)
    TextView editQq;
    @BindView(R.id.edit_shitiname)
    TextView editShitiname;
    @BindView(R.id.edit_zfb)
    TextView editZfb;
    @BindView(R.id.edit_bank)
    TextView editBank;
    @BindView(R.id.edit_bank_name)
    TextView editBankName;
    @BindView(R.id.edit_bank_id)
    TextView editBankId;
    @BindView(R.id.edit_beizhu)
    TextView editBeizhu;
    @BindView(R.id.rect_commit)
    RectButton rectCommit;
    /**
     * Made child-clickable in initThings only when the profile shown is the signed-in user's own.
     */
    @BindView(R.id.linear_child_click)
    ChildClickLinearlayout linearChildClick;
    @BindView(R.id.et_grade)
    TextView etGrade;
    @BindView(R.id.linear_wx)
    LinearLayout linearWx;
    @BindView(R.id.linear_phone)
    LinearLayout linearPhone;
    @BindView(R.id.linear_city)
    LinearLayout linearCity;
    @BindView(R.id.linear_address)
    LinearLayout linearAddress;
    @BindView(R.id.linear_qq)
    LinearLayout linearQq;
    @BindView(R.id.linear_shiti)
    LinearLayout linearShiti;
    @BindView(R.id.linear_zfb)
    LinearLayout linearZfb;
    @BindView(R.id.linear_bank)
    LinearLayout linearBank;
    @BindView(R.id.linear_bank_name)
    LinearLayout linearBankName;
    @BindView(R.id.linear_bank_name_id)
    LinearLayout linearBankNameId;
    @BindView(R.id.linear_name)
    LinearLayout linearName;
    @BindView(R.id.et_wx)
    TextView etWx;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.linear_taobao)
    LinearLayout linearTaobao;
    /**
     * Team panel. It is made visible only in type "1" mode, where scrollview is hidden.
     */
    @BindView(R.id.teamlinear)
    LinearLayout teamlinear;
    /**
     * Holds the detail form. It is hidden in team mode and also by showToast.
     */
    @BindView(R.id.scrollview)
    ScrollView scrollview;

    //用户名
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Set by showGrade from the BrandLevel extra, together with tvGradename.
     */
    @BindView(R.id.iv_grade)
    ImageView ivGrade;
    @BindView(R.id.tv_gradename)
    TextView tvGradename;
    //用户头像
    @BindView(R.id.image_avator)
    com.tellelia.widget.shapview.CircleImageView imageAvator;
    //电话号码
    @BindView(R.id.et_teamphone)
    TextView etTeamphone;
    //微信号
    @BindView(R.id.edit_teamwx)
    TextView editTeamwx;
    @BindView(R.id.et_eamidentity)
    TextView etEamidentity;
    @BindView(R.id.edit_teamadress)
    TextView editTeamadress;
    /**
     * Share panel that showToast shows in place of the form.
     */
    @BindView(R.id.share_linear)
    LinearLayout sharelinear;
    @BindView(R.id.share_login)
    RectButton sharelogin;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.linear_info)
    LinearLayout linearInfo;


    /**
     * Keeps the last info object passed to showNeedInfo.
     */
    NeedUserInfo userInfo;
    /**
     * Decodes the image file at imgpath into a Bitmap for the local avatar preview. A missing file
     * is caught and yields null, and BitmapFactory.decodeStream also returns null for data it
     * cannot decode, so callers get null rather than an exception.
     */
    public Bitmap loadBitmap(String imgpath) {
        Bitmap bitmap = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(imgpath);
            bitmap = BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // in stays null when opening the file failed, so only a stream that was opened is
            // closed, and a close failure is only logged.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * Created in initThings outside team mode only. onActivityResult uses it to upload the avatar.
     */
    private ImageUserUploadPresenter uploadPresenter;
    /**
     * Attached to this view and registered with addInteract in initThings, alongside
     * uploadPresenter.
     */
    private AgentInfoPresenter userInfoPresenter;

    /**
     * Fields waiting to be sent through saveInfo. The avatar callback puts user_avatar here, so
     * each new upload replaces the previous URL and the whole map is sent again.
     */
    HashMap<String, String> pendingUpdates = new HashMap<>();

    /**
     * Supplies the main presenter through createPresenter. initThings and onActivityResult cast
     * presenter back to UserInfoPresenter, so the type built here must stay UserInfoPresenter.
     */
    public UserInfoPresenter buildPresenter() {
        return new UserInfoPresenter();
    }


    /**
     * Maps brand level 1 to 7 onto drawable leve1 to leve7 and a title string, e.g. 3 gives leve3
     * with marketing_director_filiale. Any other value, including the 0 that getInt returns for a
     * missing key, leaves both views as they were.
     */
    public void showGrade(int brandLevel){
        switch (brandLevel){
            case 1:
                ivGrade.setImageResource(R.drawable.leve1);
                tvGradename.setText(R.string.brand_cooperation_branch);
                break;
            case 2:
                ivGrade.setImageResource(R.drawable.leve2);
                tvGradename.setText(R.string.branch_of_the_company);
                break;
            case 3:
                ivGrade.setImageResource(R.drawable.leve3);
                tvGradename.setText(R.string.marketing_director_filiale);
                break;
            case 4:
                ivGrade.setImageResource(R.drawable.leve4);
                tvGradename.setText(R.string.one_devolution);
                break;
            case 5:
                ivGrade.setImageResource(R.drawable.leve5);
                tvGradename.setText(R.string.two_devolution);
                break;
            case 6:
                ivGrade.setImageResource(R.drawable.leve6);
                tvGradename.setText(R.string.three_devolution);
                break;
            case 7:
                ivGrade.setImageResource(R.drawable.leve7);
                tvGradename.setText(R.string.special_devolution);
                break;
        }
    }

    /**
     * Fills the team panel from the launch extras with no presenter call. name, Phone, WeChat and
     * CustomField5 go straight into text views, and BrandLevel goes through showGrade.
     */
    public void showTeamInfo(Bundle bundle){
        tvName.setText(bundle.getString("name"));
        int iv_grade=bundle.getInt("BrandLevel");
        showGrade(iv_grade);
        etTeamphone.setText(bundle.getString("Phone"));
        editTeamwx.setText(bundle.getString("WeChat"));
        editTeamadress.setText(bundle.getString("CustomField5"));
        String imageurl = bundle.getString("HeadUrl");
        // Without HeadUrl the team avatar keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(imageurl)){
            ImageLoader2.load(this,imageurl,imageAvator, true);
        }

    }


    @Override
    public void showUserInfo(MeUserInfo info) {
        // A value with no "http" in it counts as missing, so "/img/a.png" gets the default avatar.
        // The default is set as the background, not as the image.
        if (TextUtils.isEmpty(info.user_avatar) || !(info.user_avatar.contains("http") || info.user_avatar.contains("https")))
            imageAvater.setBackgroundResource(R.drawable.ic_default_avatar);
        else
            ImageLoader2.load(getContext(), info.user_avatar, imageAvater, false);

        // Each field is written only when the value is non-empty, so any text already on screen is
        // kept otherwise.
        if (!TextUtils.isEmpty(info.wx_name))
            etWx.setText(info.wx_name);
        if (!TextUtils.isEmpty(info.user_mobile))
            editPhone.setText(info.user_mobile);
        if (!TextUtils.isEmpty(info.name))
            etName.setText(info.name);
        if (!TextUtils.isEmpty(info.user_level)) {
            imageGrade.setVisibility(View.VISIBLE);
            // user_level is 1-based while tierIcons is indexed from 0, so level "3" selects
            // tierIcons[2].
            imageGrade.setImageResource(EmojiAndTierIcons.tierIcons[Integer.parseInt(info.user_level)-1]);
        } else
            imageGrade.setVisibility(View.GONE);

        // Province and city are joined with no separator here, unlike the two spaces used by
        // showNeedInfo and onActivityResult.
        if (!TextUtils.isEmpty(info.province_name))
            editCity.setText(info.province_name + info.city_name);
        if (!TextUtils.isEmpty(info.user_address))
            editAddress.setText(info.user_address);
    }

    @Override
    public void showNeedInfo(NeedUserInfo info) {
        // Unlike showUserInfo, the text fields below are set even when a value is empty, so every
        // field shown is replaced.
        userInfo = info;
        if (!TextUtils.isEmpty(info.user_avatar))
            ImageLoader2.load(getContext(), info.user_avatar, imageAvater, false);
        else
            imageAvater.setBackgroundResource(R.drawable.ic_default_avatar);
        etWx.setText(info.wx_name);
        editPhone.setText(info.user_mobile);
        etName.setText(info.name);
        if (!TextUtils.isEmpty(info.user_level)) {
            imageGrade.setVisibility(View.VISIBLE);
            // Uses the same 1-based level to 0-based index mapping as showUserInfo.
            imageGrade.setImageResource(EmojiAndTierIcons.tierIcons[Integer.parseInt(info.user_level)-1]);
        } else
            imageGrade.setVisibility(View.GONE);

        editShangji.setText(info.agent_up);
        editPinpai.setText(info.agent_band);
        // The city text changes only when a province name is present.
        if (!TextUtils.isEmpty(info.province_name))
            editCity.setText(info.province_name + "  " + info.city_name);
        editAddress.setText(info.user_address);
        editTaobao.setText(info.taobao_id);
        editQq.setText(info.qq_n);
        editShitiname.setText(info.shop_name);
        editZfb.setText(info.alipay_name);
        editBank.setText(info.bank_name);
        editBankName.setText(info.kaihu_name);
        editBankId.setText(info.bank_no);

    }

    @Override
    public void goBack() {

    }
    /**
     * Besides showing msg, this swaps the detail form for the share panel and wires its button, so
     * any message routed here leaves the form hidden.
     */
    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
        scrollview.setVisibility(View.GONE);
        sharelinear.setVisibility(View.VISIBLE);

        sharelogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share dialog opens only when WechatShareUtil.isWeixinAvilible passes.
                // Otherwise the version_low message is shown.
                if (WechatShareUtil.isWeixinAvilible(MineTeamDetialsActivity.this)) {
                    showShareDialog();

                } else
                    ToastUtil.showToast(MineTeamDetialsActivity.this, getString(R.string.version_low));
            }
        });
    }


    @Override
    public void finishEdit() {
        // Posts an EventMessage with code 13 and payload "1" on RxBus, so subscribers elsewhere
        // can react to the finished edit.
        RxBus.getInstance().post(new EventMessage(13, "1"));
    }
    @Override
    public BasePresenter createPresenter() {
        // Delegates to buildPresenter, which fixes the presenter type that the casts in this class
        // rely on.
        return buildPresenter();
    }
    public void showShareDialog(){
        String title=getString(R.string.need_focuses);
        // Only the need_focuses title is filled in. The other text arguments are empty, and "3" is
        // passed twice.
        new ShareDialog(this,"",title,"","3","3").show();
    }


    @Override
    public void initListeners() {

        // onActivityResult treats request code 222 as the avatar pick.
        imageAvater.setOnClickListener(view -> ImageSelectorNewUtils.singleSelectAvator((Activity) getContext(), false));

        // Request code 10002 must match the check in onActivityResult, which reads the chosen
        // province and city.
        linearCity.setOnClickListener(view -> ActivityUtils.startActivityForResult(this, AreaSelectActivity.class, 10002));

        // Each row opens MineModifyActivity with a single key naming the field (here wx) and the
        // text currently shown as its value. The key decides which field is edited.
        linearWx.setOnClickListener(view -> ActivityUtils.startActivity(getContext(), MineModifyActivity.class, new BundleBuilder().putString("wx", etWx.getText().toString()).getBundle()));

        linearName.setOnClickListener(view -> ActivityUtils.startActivity(getContext(), MineModifyActivity.class, new BundleBuilder().putString("name", etName.getText().toString()).getBundle()));

        linearPhone.setOnClickListener(view -> ActivityUtils.startActivity(getContext(), MineModifyActivity.class, new BundleBuilder().putString("phone", editPhone.getText().toString()).getBundle()));

        linearAddress.setOnClickListener(view -> ActivityUtils.startActivity(getContext(), MineModifyActivity.class, new BundleBuilder().putString("address", editAddress.getText().toString()).getBundle()));

        linearTaobao.setOnClickListener(view -> ActivityUtils.startActivity(getContext(), MineModifyActivity.class, new BundleBuilder().putString("taobao", editTaobao.getText().toString()).getBundle()));

        linearQq.setOnClickListener(view -> ActivityUtils.startActivity(getContext(), MineModifyActivity.class, new BundleBuilder().putString("qq", editQq.getText().toString()).getBundle()));

        linearShiti.setOnClickListener(view -> ActivityUtils.startActivity(getContext(), MineModifyActivity.class, new BundleBuilder().putString("shiti", editShitiname.getText().toString()).getBundle()));

        linearZfb.setOnClickListener(view -> ActivityUtils.startActivity(getContext(), MineModifyActivity.class, new BundleBuilder().putString("alipay", editZfb.getText().toString()).getBundle()));

        linearBank.setOnClickListener(view -> ActivityUtils.startActivity(getContext(), MineModifyActivity.class, new BundleBuilder().putString("bank", editBank.getText().toString()).getBundle()));


        linearBankName.setOnClickListener(view -> ActivityUtils.startActivity(getContext(), MineModifyActivity.class, new BundleBuilder().putString("bankname", editBankName.getText().toString()).getBundle()));
        linearBankNameId.setOnClickListener(view -> ActivityUtils.startActivity(getContext(), MineModifyActivity.class, new BundleBuilder().putString("bankid", editBankId.getText().toString()).getBundle()));

    }
    /**
     * Launch mode from the type extra. "1" selects the team view.
     */
    String type;
    private String userId;
    private String agentFlag;
    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        // With no extras nothing is loaded and type stays null, so the form mode is set up with
        // empty fields.
        if (bundle!=null){
            userId = bundle.getString("user_id");
            agentFlag = bundle.getString("is_daili");
            type=bundle.getString("type");
            if (TextUtils.isEmpty(type)) {
                PreferenceUtil pre = PreferenceUtil.getInstance();
                // A match with the stored user_id loads the signed-in user's data, enables row
                // clicks and sets the personal_center title. Otherwise the other user's data is
                // loaded by id, and the rows keep their default clickability.
                if (pre.getString2("user_id").equals(userId)) {
                    ((UserInfoPresenter) presenter).loadUserInfo();
                    linearChildClick.setChildClickable(true);
                    titleBar.setTitle(getString(R.string.personal_center));
                } else
                    ((UserInfoPresenter) presenter).loadUserInfoById(userId);
            }
        }
        // Team mode returns early, so the upload and agent presenters are never created in it.
        // bundle is non-null here because type came from it.
        if (!TextUtils.isEmpty(type) && type.equals("1")){
            //显示团队信息界面
            scrollview.setVisibility(View.GONE);
            teamlinear.setVisibility(View.VISIBLE);
            //获取相关数据
            showTeamInfo(bundle);
            return;
        }
        // The null checks keep a repeated initThings from attaching a second presenter.
        // addInteract registers each presenter with the base activity.
        if (uploadPresenter == null) {
            uploadPresenter = new ImageUserUploadPresenter();
            uploadPresenter.attachView(this);
            addInteract(uploadPresenter);
        }
        if (userInfoPresenter == null) {
            userInfoPresenter = new AgentInfoPresenter();
            userInfoPresenter.attachView(this);
            addInteract(userInfoPresenter);
        }

    }
    /**
     * Last city picked in AreaSelectActivity. Only the ids are sent to saveInfo, and the names are
     * used for display.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // City result: shows "province  city" with two spaces and saves only province_id and
        // city_id through the main presenter.
        if (resultCode == RESULT_OK && requestCode == 10002) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                provinceId = bundle.getString("province_id");
                provinceName = bundle.getString("province_name");
                cityId = bundle.getString("city_id");
                cityName = bundle.getString("city_name");
                editCity.setText(provinceName + "  " + cityName);
                HashMap<String, String> params = new HashMap<>();
                params.put("province_id", provinceId);
                params.put("city_id", cityId);
                ((UserInfoPresenter) presenter).saveInfo(params);
            }
        }
        // Avatar result: the path list's toString has its brackets stripped, e.g. [/sdcard/a.jpg]
        // becomes /sdcard/a.jpg. The result is a single file path only when one image was chosen.
        if (requestCode == 222 && resultCode == RESULT_OK && data != null) {//头像
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            String imgpath = images.toString().replace("[", "").replace("]", "");
            // The preview is shown before the upload completes. A null bitmap from loadBitmap
            // leaves the view with no image.
            Bitmap bitmap = loadBitmap(imgpath);
            imageAvater.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageAvater.setImageBitmap(bitmap);

            // Upload goes through uploadPresenter, which exists only outside team mode. The
            // callback receives the resulting URL.
            uploadPresenter.upload("user", images, new Action1<String>() {
                @Override
                public void call(String url) {
                    // An empty URL means nothing is saved.
                    if (TextUtils.isEmpty(url))
                        return;
                    // drop the trailing character of the returned url
                    url = url.substring(0, url.length() - 1);
                    // The trimmed URL is queued in pendingUpdates, and the whole map is sent to
                    // saveInfo.
                    pendingUpdates.put("user_avatar", url);
                    ((UserInfoPresenter) presenter).saveInfo(pendingUpdates);
                }
            });


        } else if (requestCode == 222 && resultCode == RESULT_OK) {
            // Reached when request 222 returns OK without data. A missing captureFile shows the
            // fail message and stops.
            if (ImagePicker.captureFile == null) {
                show(getString(R.string.fail));
                return;
            }
            String absolutePath = ImagePicker.captureFile.getAbsolutePath();
        }
    }

    /**
     * Layout for this screen. It must contain every view id the binding looks up, or binding
     * fails.
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_team_detials;
    }
}

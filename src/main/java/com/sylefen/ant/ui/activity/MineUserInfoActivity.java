/*
 * Shows and edits a user's profile: avatar, phone, WeChat binding, nickname, gender, balance,
 * city, address and payment rows. The rows are filled from the NeedUserInfo passed to
 * showNeedInfo. Tapping a row stores its key in editField and opens an editor, dialog or picker.
 * Results return either through onActivityResult, keyed by request code, or as RxBus EventMessage
 * events handled by the subscription made in initThings. Changes go out through the
 * BindWxPresenter (saveInfo, saveModifiedInfo, bindWx, unbindWx), while ImageUserUploadPresenter
 * uploads a cropped avatar before its URL is saved.
 */
package com.sylefen.ant.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welralia.SharedState;
import com.sylefen.ant.App;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.crash.ImageUserUploadPresenter;
import com.sylefen.ant.ui.mvp.presenter.AgentInfoPresenter;
import com.sylefen.ant.ui.mvp.presenter.BindWxPresenter;
import com.sylefen.ant.ui.mvp.view.LoginStateMarkerView;
import com.sylefen.ant.ui.mvp.view.NeedInfoView;
import com.sylefen.ant.ui.mvp.view.SplashView;
import com.sylefen.ant.ui.mvp.model.NeedUserInfo;
import com.sylefen.ant.ui.widget.MineUserInfoDetialsView;
import com.sylefen.ant.ui.widget.dialog.ChoseSexDialog;
import com.sylefen.ant.ui.widget.dialog.DeleteHintsDialog;
import com.sylefen.ant.ui.widget.dialog.MineAvatorSingleDialog;
import com.sylefen.ant.ui.widget.utils.ExistenceUtils;
import com.sylefen.ant.ui.widget.utils.ImageSelectorNewUtils;
import com.tellelia.utils.ToastUtil;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ImagePicker;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.shapview.CircleImageView;
import com.tellelia.widget.shapview.RectButton;
import com.utils.WechatShareUtil;

import rx.functions.Action1;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements the three view interfaces so this activity can be the view of the BindWxPresenter
 * from createPresenter and of the upload and agent-info presenters attached in initThings.
 */
public class MineUserInfoActivity extends BaseMvpActivity<BindWxPresenter>
        implements SplashView, NeedInfoView, LoginStateMarkerView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.linear_normal)
    LinearLayout linearNormal;
    @BindView(R.id.et_grade)
    TextView etGrade;
    @BindView(R.id.linear_name)
    LinearLayout linearName;
    @BindView(R.id.image_avater)
    CircleImageView imageAvater;
    @BindView(R.id.linear_info)
    LinearLayout linearInfo;
    @BindView(R.id.linear_wechat)
    LinearLayout linearWechat;
    @BindView(R.id.linear_daili)
    LinearLayout linearDaili;
    @BindView(R.id.edit_grader)
    TextView editGrader;
    @BindView(R.id.edit_shangji)
    TextView editShangji;
    @BindView(R.id.edit_pinpai)
    TextView editPinpai;
    @BindView(R.id.edit_beizhu)
    TextView editBeizhu;
    @BindView(R.id.rect_commit)
    RectButton rectCommit;
    @BindView(R.id.linear_child_click)
    BaseLinearLayout linearChildClick;


    @BindView(R.id.info_sex)
    MineUserInfoDetialsView infoSex;
    @BindView(R.id.info_nick_name)
    MineUserInfoDetialsView infoNickName;
    @BindView(R.id.info_wx)
    MineUserInfoDetialsView infoWx;
    @BindView(R.id.info_phone)
    MineUserInfoDetialsView infoPhone;
    @BindView(R.id.info_money)
    MineUserInfoDetialsView infoMoney;
    @BindView(R.id.info_city)
    MineUserInfoDetialsView infoCity;
    @BindView(R.id.info_address)
    MineUserInfoDetialsView infoAddress;
    @BindView(R.id.info_taobao)
    MineUserInfoDetialsView infoTaobao;
    @BindView(R.id.info_qq)
    MineUserInfoDetialsView infoQq;
    @BindView(R.id.info_shiti)
    MineUserInfoDetialsView infoShiti;
    @BindView(R.id.info_zfb)
    MineUserInfoDetialsView infoZfb;
    @BindView(R.id.info_bank)
    MineUserInfoDetialsView infoBank;
    @BindView(R.id.info_bank_name)
    MineUserInfoDetialsView infoBankName;
    @BindView(R.id.info_bank_name_id)
    MineUserInfoDetialsView infoBankNameId;

    /**
     * Last profile received by showNeedInfo and null until then; the WeChat row's click handler
     * checks for null, and clearCache expects it to be set.
     */
    NeedUserInfo userInfo;
    //用户ID
    private String userId;
    /**
     * Value of the is_daili extra; only "1" makes the linearDaili block visible.
     */
    private String agentFlag;
    //当前的余额
    private String amount;

    /**
     * Starts as "1" and becomes "2" once a cropped avatar is handed to the upload presenter.
     */
    String uploadType = "1";
    /**
     * Set from code-50 events whose text is "1" or "2"; while it is null, a request-111 image
     * result is dropped before cropping.
     */
    private String selectType;
    //省级Id
    private String provinceId;
    //省级名称
    private String provinceName;
    //市级id
    private String cityId;
    //市级名称
    private String cityName;
    /**
     * Key of the row last tapped, such as "name" or "wx"; code-48 events with text "1" use it to
     * pick the row that receives the returned text, and the request-0 result reads the bundle
     * entry with this key.
     */
    private String editField = "";
    /**
     * Accumulates changed fields across edits; each save sends the whole map, so a gender chosen
     * earlier is sent again with a later avatar URL.
     */
    HashMap<String, String> pendingParams = new HashMap<>();
    //绑定微信或者解绑的时候的微信名称(微信账号)
    private String wxName = "";
    // 上传图片的网络请求逻辑
    private ImageUserUploadPresenter uploadPresenter;
    private AgentInfoPresenter interactor;
    Dialog dialog = null;
    Bitmap placeholderBitmap = null;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_user_info;
    }

    /**
     * Returns the parsed number, or defaultValue when text is null, empty or not a number; "12.5"
     * gives 12.5, while "abc" or null gives defaultValue.
     */
    public double parseDoubleSafe(String text, double defaultValue) {
        if (!TextUtils.isEmpty(text)) {
            try {
                return Double.parseDouble(text);
            } catch (Exception e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    @Override
    public BindWxPresenter createPresenter() {
        return new BindWxPresenter();
    }

    /**
     * Fills the rows from the received profile and caches it in userInfo and amount for later
     * clicks and balance updates.
     */
    @Override
    public void showNeedInfo(NeedUserInfo userInfo) {
        this.userInfo = userInfo;
        ImageLoader2.loadImage(MineUserInfoActivity.this, userInfo.user_avatar, imageAvater, true);
        // A known phone number goes in the row title with the replace label as the action text;
        // without one, only the bind label is shown.
        if (!TextUtils.isEmpty(userInfo.user_mobile)) {
            infoPhone.getTvTitle().setText(userInfo.user_mobile);
            infoPhone.getTvInfo().setText(R.string.replace);
        } else {
            infoPhone.getTvInfo().setText(getString(R.string.bundling));
        }
        // A non-empty wx_openid counts as bound: the name is kept in wxName and the row offers
        // unbinding, matching the wx_openid check in the click handler.
        if (!TextUtils.isEmpty(userInfo.wx_openid)) {
            wxName = userInfo.wx_name;
            infoWx.getTvInfo().setText(R.string.unbundling);
            infoWx.getTvTitle().setText(userInfo.wx_name);
        } else {
            infoWx.getTvInfo().setText(getString(R.string.bundling));
        }
        infoNickName.getTvInfo().setText(userInfo.name);
        // Codes "0" and "2" both show the female string and "1" shows the boy string; any other
        // value, or null, leaves the row text as it was.
        if (userInfo.gender != null) {
            if (userInfo.gender.equals("0")) {
                infoSex.getTvInfo().setText(getString(R.string.female));
            }
            if (userInfo.gender.equals("1")) {
                infoSex.getTvInfo().setText(getString(R.string.boy));
            }
            if (userInfo.gender.equals("2")) {
                infoSex.getTvInfo().setText(getString(R.string.female));
            }

        }
        editGrader.setText(userInfo.agent_level);
        editShangji.setText(userInfo.agent_up);
        editPinpai.setText(userInfo.agent_band);
        amount = userInfo.amount;
        infoMoney.getTvInfo().setTextColor(getResources().getColor(R.color.bg_button));
        infoMoney.getTvInfo().setText(userInfo.amount);
        // The city row is filled only when both province and city names are present.
        if (!TextUtils.isEmpty(userInfo.province_name) && !TextUtils.isEmpty(userInfo.city_name)) {
            infoCity.getTvInfo().setText(userInfo.province_name + "  " + userInfo.city_name);
        }

        infoAddress.getTvInfo().setText(userInfo.user_address);
        infoTaobao.getTvInfo().setText(userInfo.taobao_id);
        infoQq.getTvInfo().setText(userInfo.qq_n);
        infoShiti.getTvInfo().setText(userInfo.shop_name);
        infoZfb.getTvInfo().setText(userInfo.alipay_name);
        infoBank.getTvInfo().setText(userInfo.bank_name);
        infoBankName.getTvInfo().setText(userInfo.kaihu_name);
        infoBankNameId.getTvInfo().setText(userInfo.bank_no);
    }

    /**
     * Any message other than "1" shows the girl string; the null check skips the update once the
     * views have been unbound.
     */
    @Override
    public void showMessage(String message) {
        if (infoSex != null) {
            if (message.equals("1")) {
                infoSex.getTvInfo().setText(getString(R.string.boy));
            } else {
                infoSex.getTvInfo().setText(getString(R.string.girl));
            }
        }
    }

    /**
     * Acts only on that exact message text: it hides the loading dialog and posts a code-55 event
     * carrying avatarBitmap, which stays null until a cropped avatar has been decoded.
     */
    @Override
    public void showProgress(String message, int code) {
        if (("操作成功").equals(message)) {
            DialogUtil.dismissLoading();
            RxBus.getInstance().post(new EventMessage(55, avatarBitmap, "1"));
        }
    }

    @Override
    public void goBack() {

    }

    /**
     * Shows the returned account id on the WeChat row; userInfo.wx_openid is not changed here, so
     * the row's click handler still follows the last loaded profile.
     */
    @Override
    public void showTip(String wxId) {
        infoWx.getTvInfo().setText(R.string.unbundling);
        infoWx.getTvTitle().setText(wxId);
        ToastUtil.showToast(this,getString(R.string.account_binding_success));
    }

    /**
     * Kept as a field so onActivityResult can close the stream after the decoded bitmap is shown;
     * each loadBitmap call replaces it.
     */
    private FileInputStream inputStream;
    /**
     * Decodes the whole file at path and returns null when the file cannot be opened or the data
     * cannot be decoded.
     */
    public Bitmap loadBitmap(String path) {
        Bitmap newBitmap = null;
        try {
            inputStream = new FileInputStream(path);
            newBitmap = BitmapFactory.decodeStream(inputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return newBitmap;
    }

    /**
     * Resets the WeChat row to its unbound look and empties wx_openid, so the next tap starts a
     * login instead of the unbind dialog; it dereferences userInfo, so showNeedInfo must have run
     * first.
     */
    @Override
    public void clearCache() {
        infoWx.getTvInfo().setText(R.string.bundling);
        infoWx.getTvTitle().setText(R.string.wechat_number);
        userInfo.wx_openid="";
        ToastUtil.showToast(this,getString(R.string.unbound));
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initListeners() {
        imageAvater.setOnClickListener(v -> {
            MineAvatorSingleDialog avatorSingleDialog = new MineAvatorSingleDialog(MineUserInfoActivity.this);
            avatorSingleDialog.show();
        });
        // Opens the area picker with request code 10002; its result updates the city row and saves
        // the province and city ids.
        infoCity.setOnClickListener(v -> {
            ActivityUtils.startForResult(MineUserInfoActivity.this, AreaSelectActivity.class, 10002);
        });
        // editField is set before the dialog opens, so a later code-48 event with text "1" updates
        // the sex row; nothing opens while ExistenceUtils.isExistence returns true.
        infoSex.setOnClickListener(v -> {
            if (!ExistenceUtils.isExistence(MineUserInfoActivity.this)) {
                editField = "gender";
                ChoseSexDialog choseSexDialog = new ChoseSexDialog(MineUserInfoActivity.this);
                choseSexDialog.show();
            }

        });
        // Sets the shared text to "Bind" first, so a later code-2022 event calls bindWx. Then it
        // warns about the network when no profile has loaded, starts WeChat login when no openid
        // is stored, or else asks to confirm unbinding.
        infoWx.setOnClickListener(v -> {
            editField = "wx";
            SharedState.getInstance();
            SharedState.cachedText = "Bind";
            if (userInfo == null) {
                ToastUtil.showToast(MineUserInfoActivity.this,getString(R.string.check_your_network));
                return;
            }
            if (TextUtils.isEmpty(userInfo.wx_openid)) {
                WechatShareUtil.setWXLoigin(MineUserInfoActivity.this);
                return;
            }
            DeleteHintsDialog deleteHintsDialog = new DeleteHintsDialog(MineUserInfoActivity.this, "wx");
            deleteHintsDialog.show();
        });
        // Sends the row's action text under the "phone" key; request code 0 is shared by all the
        // text editors, so only editField tells their results apart.
        infoPhone.setOnClickListener(v -> {
            editField = "phone";
            String text = infoPhone.getTvInfo().getText().toString();
            ActivityUtils.startForResult(((Activity) getContext()), MineModifyActivity.class, new BundleBuilder().putString("phone",text).getBundle(),0);

        });
        // Sends the cached amount to the balance screen with request code 12345; the money and
        // type extras it returns adjust the shown balance.
        infoMoney.setOnClickListener(v -> {
            ActivityUtils.startForResult(((Activity) getContext()), AboutBalanceActivity.class, new BundleBuilder().putString("amount", amount).getBundle(),12345);
        });
        // This row and each one after it set editField to their own key and send the row's current
        // text under that same key to MineModifyActivity with request code 0.
        infoNickName.setOnClickListener(v -> {
            editField = "name";
            ActivityUtils.startForResult(((Activity) getContext()), MineModifyActivity.class, new BundleBuilder().putString("name",infoNickName.getTvInfo().getText().toString()).getBundle(),0);
        });
        infoAddress.setOnClickListener(v -> {
            editField = "address";
            ActivityUtils.startForResult(((Activity) getContext()), MineModifyActivity.class, new BundleBuilder().putString("address",infoAddress.getTvInfo().getText().toString()).getBundle(),0);
        });
        infoTaobao.setOnClickListener(v -> {
            editField = "taobao";
            ActivityUtils.startForResult(((Activity) getContext()), MineModifyActivity.class, new BundleBuilder().putString("taobao",infoTaobao.getTvInfo().getText().toString()).getBundle(),0);
        });
        infoQq.setOnClickListener(v -> {
            editField = "qq";
            ActivityUtils.startForResult(((Activity) getContext()), MineModifyActivity.class, new BundleBuilder().putString("qq",infoQq.getTvInfo().getText().toString()).getBundle(),0);
        });
        infoShiti.setOnClickListener(v -> {
            editField = "shiti";
            ActivityUtils.startForResult(((Activity) getContext()), MineModifyActivity.class, new BundleBuilder().putString("shiti",infoShiti.getTvInfo().getText().toString()).getBundle(),0);
        });
        infoZfb.setOnClickListener(v -> {
            editField = "alipay";
            ActivityUtils.startForResult(((Activity) getContext()), MineModifyActivity.class, new BundleBuilder().putString("alipay",infoZfb.getTvInfo().getText().toString()).getBundle(),0);
        });
        infoBank.setOnClickListener(v -> {
            editField = "bank";
            ActivityUtils.startForResult(((Activity) getContext()), MineModifyActivity.class, new BundleBuilder().putString("bank",infoBank.getTvInfo().getText().toString()).getBundle(),0);
        });
        infoBankName.setOnClickListener(v -> {
            editField = "bankname";
            ActivityUtils.startForResult(((Activity) getContext()), MineModifyActivity.class, new BundleBuilder().putString("bankname",infoBankName.getTvInfo().getText().toString()).getBundle(),0);
        });
        infoBankNameId.setOnClickListener((v -> {
            editField = "bankid";
            ActivityUtils.startForResult(((Activity) getContext()), MineModifyActivity.class, new BundleBuilder().putString("bankid",infoBankNameId.getTvInfo().getText().toString()).getBundle(),0);
        }));
    }

    /**
     * Reads the launching extras, creates the extra presenters, and subscribes to RxBus events;
     * the profile is requested only when extras are present.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // 接收上个页面传过来的值
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userId = bundle.getString("user_id");
            agentFlag = bundle.getString("is_daili");
            if ("1".equals(agentFlag)) {
                //代理显示
                linearDaili.setVisibility(View.VISIBLE);
            }
            // Without extras no load starts, so userInfo stays null and the WeChat row only shows
            // the network warning.
            presenter.loadUserInfo();
        }
        // 初始化上传图片的网络请求对象-添加到管理的对象集合中
        if (uploadPresenter == null) {
            // The null checks stop a repeated initThings call from creating second instances; each
            // presenter is attached to this view and passed to addInteract.
            uploadPresenter = new ImageUserUploadPresenter();
            uploadPresenter.attachView(this);
            addInteract(uploadPresenter);
        }
        if (interactor == null) {
            interactor = new AgentInfoPresenter();
            interactor.attachView(this);
            addInteract(interactor);
        }
        // Routes each EventMessage by code: 48 updates a row or saves gender, 50 records
        // selectType, 2022 calls bindWx with the event text and 2023 calls unbindWx; other codes
        // are ignored.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.code == 48) {
                // Text "1" carries a returned value for the field named by editField; the branch
                // returns afterwards, so the gender and phone1 checks below never see it.
                if ("1".equals(eventMessage.text)) {
                    String content = eventMessage.extra;
                    //更新绑定和解绑的信息
                    if (editField.equals("wx")) {
                        if (infoWx == null) {
                            return;
                        }
                        infoWx.getTvInfo().setText(R.string.unbundling);
                        infoWx.getTvTitle().setText(content);
                    } else if (editField.equals("phone")) {
                        if (infoPhone!=null)  infoPhone.getTvInfo().setText(R.string.replace);
                        if (infoPhone == null) {
                            return;
                        }
                        infoPhone.getTvTitle().setText(content);
                    } else if (editField.equals("name")) {
                        if (infoNickName!=null) {
                            infoNickName.getTvInfo().setText(content);
                            // A new nickname is also re-posted as a code-51 event with the name as
                            // extra.
                            RxBus.getInstance().post(new EventMessage(51,"1",content));
                        }
                    } else if (editField.equals("gender")) {
                        if (infoSex==null){
                            return;
                        }
                        infoSex.getTvInfo().setText(content);
                    }

                    return;
                }
                // The chosen gender is stored in pendingParams and saved together with any earlier
                // pending fields.
                if ("gender".equals(eventMessage.text)) {
                    String content = eventMessage.extra;
                    pendingParams.put("gender", content);
                    if (!ExistenceUtils.isExistence(MineUserInfoActivity.this)) {
                        presenter.saveModifiedInfo(pendingParams, content);
                    }
                }
                if ("phone1".equals(eventMessage.text)) {
                    String content = eventMessage.extra;
                    if (infoPhone!=null) infoPhone.getTvInfo().setText(getString(R.string.replace));
                    if (infoPhone == null) {
                        return;
                    }
                    infoPhone.getTvTitle().setText(content);
                }

                return;
            }
            if (eventMessage.code == 50) {
                String eventType = eventMessage.text;
                if ("1".equals(eventType) || "2".equals(eventType)) {
                    selectType = eventType;
                }
                return;
            }
            // bindWx runs only when cachedText is still "Bind", which the WeChat row's click sets.
            if (eventMessage.code == 2022) {
                String wx = eventMessage.text;
                SharedState.getInstance();
                if (SharedState.cachedText.equals("Bind")) {
                    presenter.bindWx(wx);
                }
                return;
            }
            if (eventMessage.code == 2023) {
                presenter.unbindWx();
                return;
            }

        }));
        dialogBuilder = new AlertDialog.Builder(getContext());
    }

    private AlertDialog.Builder dialogBuilder;

    /**
     * Last cropped avatar; it is set in onActivityResult and posted with the code-55 event in
     * showProgress.
     */
    private Bitmap avatarBitmap;
    // 提交个人信息到服务器
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Area result: the row shows "province  city" with two spaces, and the ids are saved in a
        // new map rather than pendingParams.
        if (resultCode == RESULT_OK && requestCode == 10002) {
            if (data == null) {
                ToastUtil.showToast(this,getString(R.string.failure_of_picture_acquisition));
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                provinceId = bundle.getString("province_id");
                provinceName = bundle.getString("province_name");
                cityId = bundle.getString("city_id");
                cityName = bundle.getString("city_name");
                infoCity.getTvInfo().setText(provinceName + "  " + cityName);
                //修改地址
                HashMap<String, String> mHashMap = new HashMap<>();
                mHashMap.put("province_id", provinceId);
                mHashMap.put("city_id", cityId);
                presenter.saveInfo(mHashMap);
            }
        }

        if (requestCode == 111 && resultCode == RESULT_OK) {
            if (data != null) {

                // A null selectType drops the result; the loading dialog is shown only after this
                // check passes.
                if (selectType == null) {
                    return;
                }
                // The list's string form loses its brackets, so [/sd/a.jpg] becomes /sd/a.jpg; the
                // image is then cropped square to 500 by 500.
                String imagePath = data.getStringArrayListExtra("select_result").toString().replace("[", "").replace("]", "");
                DialogUtil.showLoadingText(getContext(),getString(R.string.load));
                ImageSelectorNewUtils.crop((Activity) getContext(), imagePath, 1, 1, 500, 500, true);
            }
        }
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // Camera result: the file kept in ImagePicker.captureFile is cropped the same way, and
            // a null file shows the failure text.
            if (ImagePicker.captureFile == null) {
                show(getString(R.string.fail));
                return;
            }
            ImageSelectorNewUtils.crop((Activity) getContext(), ImagePicker.captureFile.getAbsolutePath(), 1, 1, 500, 500, true);
        }
        String uploadPicturePath;
       // Crop result: decodes the cropped file for an immediate preview, closes the stream that
       // loadBitmap left open, then uploads the file and saves its URL.
       if (requestCode == 1003 && resultCode == RESULT_OK) {
            uploadPicturePath = ImageSelectorNewUtils.cropImagePath;
            avatarBitmap = loadBitmap(uploadPicturePath);
            imageAvater.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageAvater.setImageBitmap(avatarBitmap);
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            uploadType = "2";
            ArrayList<String> paths = new ArrayList<>();
            paths.add(uploadPicturePath);
            uploadPresenter.upload("user", paths, new Action1<String>() {
                @Override
                public void call(String url) {
                    //上传修改
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    // The returned string loses its last character before it is saved, so 12
                    // characters keep the first 11; a one-character result shows the failure
                    // toast.
                    if (url.length() > 1) {
                        String newUrl = url.substring(0, url.length() - 1);
                        //传递曾经修改的值
                        pendingParams.put("user_avatar", newUrl);
                        presenter.saveInfo(pendingParams);
                    } else {
                        ToastUtil.showToast(MineUserInfoActivity.this,getString(R.string.failure_of_picture));
                    }
                }
            });
        }
        if (resultCode == RESULT_OK && requestCode == 0) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String result = bundle.getString(editField);
            }
        }
        // Balance result: money "no" means no change. Otherwise type "2" subtracts money from
        // amount and any other type adds it, with unparsable values counted as 0, and the total is
        // formatted to two decimals. Amount "100.5" and money "20" give "80.50" for type "2" and
        // "120.50" for any other type.
        if (resultCode == RESULT_OK && requestCode == 12345) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String money = bundle.getString("money");
                String type = bundle.getString("type");
                if ("no".equals(money)){
                    return;
                }
                double intMoney= parseDoubleSafe(money,0l);
                double intAmount= parseDoubleSafe(amount,0l);
                if (type.equals("2")) {
                    intAmount = intAmount - intMoney;
                } else {
                    intAmount = intAmount + intMoney;
                }

                DecimalFormat df2 = new DecimalFormat("0.00");
                String am = df2.format(intAmount);
                infoMoney.getTvInfo().setText(am + "");
                amount = am;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.getInstance().removeActivity(this);
        finish();
    }

    //根据按下的是 否是返回键如果是就关闭activity
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back removes this activity from App's list and finishes it; false is returned for every
        // key, back included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            App.getInstance().removeActivity(this);
            finish();
        }
        return false;
    }


}

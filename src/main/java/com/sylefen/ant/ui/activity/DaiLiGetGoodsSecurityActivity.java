/*
 * Runs the agent delivery screen: it loads the agent account, logs in, then collects goods serial
 * codes and reports each one to the presenter for a chosen recipient. Stored agent flags decide
 * whether the screen is usable at all; if so, the presenter's show* callbacks drive login and the
 * setup of the delivery type. Codes arrive from the scanner (request 3000) or from typing into
 * rows that addCodeLine adds, and the product code comes from the scanner (request 1234) or from
 * createAutoCode. A recipient picked through request 10001 (toUserName) must be set before most
 * row actions run. The commit button reads the committed and deliverySuccess flags set when a
 * report comes back.
 */
package com.sylefen.ant.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.ScanPresenter;
import com.sylefen.ant.ui.mvp.view.AgentAccountView;
import com.sylefen.ant.ui.mvp.model.AutoCode;
import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.widget.LineAddCodeView;
import com.sylefen.ant.ui.widget.dialog.LoginDaiLiDialog;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.utils.permission.PermissionCallback;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.common.LineTextView;
import com.tellelia.widget.common.LineView;
import com.tellelia.widget.shapview.RectButton;
import com.tellelia.widget.shapview.RectEditText;
import com.tellelia.widget.temptyview.TEmptyView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements AgentAccountView so ScanPresenter can report agent data, login, auto-code and report
 * results back through the show* methods below.
 */
public class DaiLiGetGoodsSecurityActivity extends BaseMvpActivity implements AgentAccountView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.layBody)
    LinearLayout layBody;
    @BindView(R.id.l_name)
    LineTextView lName;
    /**
     * First code row; initThings gives it index 100 with the shared handler, and lineIdList is
     * seeded with "1" for it.
     */
    @BindView(R.id.l_goods)
    LineAddCodeView lGoods;
    @BindView(R.id.button_commit)
    RectButton rectCommit;
    @BindView(R.id.lay_type)
    LinearLayout layType;
    @BindView(R.id.tv_type_one)
    TextView tvTypeOne;
    @BindView(R.id.tv_type_two)
    TextView tvTypeTwo;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.lay_data)
    LinearLayout layData;
    @BindView(R.id.l_goods_info)
    LineView lGoodsInfo;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.cb_sao_code)
    SwitchCompat cbSaoCode;
    @BindView(R.id.edt_address)
    RectEditText edtAddress;
    @BindView(R.id.lay_visi)
    LinearLayout layVisi;
    @BindView(R.id.lay_add)
    LinearLayout layAdd;
    @BindView(R.id.temptyview)
    TEmptyView temptyview;
    @BindView(R.id.hidelinear)
    LinearLayout hidelinear;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.tv_hite)
    TextView tvHite;
    @BindView(R.id.laud_body)
    LinearLayout layLoad;
    @BindView(R.id.include)
    View include;

    /**
     * "1" after tvTypeOne (scan the product code), "2" after tvTypeTwo (manual); showLogin creates
     * an auto code only for "2".
     */
    String deliveryType = "";//配置类型
    private String toUserName;//配送会员姓名编码
    private String toCustomerId;//配送会员Id
    /**
     * Counter for added rows; because it starts at 1, the first addCodeLine call makes row id 2,
     * then 3, and so on. Those ids double as view ids for findViewById.
     */
    int codeCount = 1;
    /**
     * Copy of codeCount for the row currently being built; the delete listener captures it per
     * row.
     */
    int currentIndex = 0;

    String lastScanCode = "";//区分上次扫过的码
    /**
     * Incremented for every accepted scanned or typed code and decremented when a row is deleted.
     * onActivityResult uses it to choose the target row: 1 targets lGoods, n greater than 1
     * targets the row whose id is n.
     */
    int scannedCount = 0;//记录扫码点击的个数
    /**
     * Holds scannedCount values as they were when codes were accepted; addCodeLine's delete
     * listener removes a row's id from it.
     */
    List<Integer> scannedIds = new ArrayList<>();
    /**
     * Row ids as strings, searched in onActivityResult to find the row that receives a scan
     * result.
     */
    List<String> lineIdList = new ArrayList<>();
    /**
     * Accepted codes, checked by isDuplicateCode; cleared after a report only when deliveryMode is
     * "2".
     */
    List<String> scannedCodes = new ArrayList<>();
    List<String> deliveryCodes = new ArrayList<>();
    boolean cbChecked = false;
    String goodsUrl = "";//商品url
    OkHttpUtils httpUtils;
    String verifiedFlag = "";//验证结果flag
    /**
     * showAutoCodeError clears the code lists only while this equals "2".
     */
    String deliveryMode = "1";//发货模式
    /**
     * "0" at start, "2" after a scanner result passes the link check, "1" when a row's text is
     * shorter than 12 characters; the layout listener records typed codes only in mode "1".
     */
    String scanMode = "0";//扫码模式
    private int screenHeight;//屏幕高度（准确说是应用区域的高度）
    private int screenThird;//屏幕高度除以3（区域的三分之一）
    private String username;//用户名
    private String apiId;
    private String inputCode;
    /**
     * Set by showAutoCodeError when a report succeeds; the commit button finishes the screen only
     * when it is true.
     */
    private boolean deliverySuccess = false;
    Daili daili;
    /**
     * Text from a code-61 RxBus event; while it is non-empty, showAgent skips its own login and
     * showLogin submits it after a successful login.
     */
    private String scanCode;//扫描出的码

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_dai_li_get_goods_security;
    }

    /**
     * createPresenter returns this, so every (ScanPresenter) cast of presenter in this class
     * holds.
     */
    public ScanPresenter newPresenter() {
        return new ScanPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Only a stored is_daili of 1 together with a daili_type of "1" opens the scanning screen.
        // Otherwise the user gets the retry view when offline, or the hidden-body notice with a
        // toast when online.
        titleBar.setView(DaiLiGetGoodsSecurityActivity.this);
        PreferenceUtil.getInstance();
        String type = PreferenceUtil.getString2("daili_type");
        PreferenceUtil.getInstance();
        int isDaili = PreferenceUtil.getInt2("is_daili");
        if (1 == isDaili && "1".equals(type)) {
            titleBar.setBackgroundColor(Color.parseColor("#80000000"));
            // Wires lGoods to the shared handler with index 100 so its messages reach
            // handleMessage.
            lGoods.setData(handler, 100);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = ((Activity) getContext()).getWindow();
                window.setStatusBarColor(Color.parseColor("#80000000"));
            }
            //申请权限
            checkPer(DaiLiGetGoodsSecurityActivity.this, () -> new Thread(() -> runOnUiThread(() -> requestCameraPermission())).start(),
                    new String[]{Manifest.permission.CAMERA});
            // Registers the first row's id so the lookup loop in onActivityResult has an entry for
            // it.
            lineIdList.add("1");
            ((ScanPresenter) presenter).loadDaili();
        } else {
            if (!(NetworkUtils.isConnected(this))) {
                showRetryView();
            } else {
                layBody.setVisibility(View.GONE);
                layType.setVisibility(View.GONE);
                hidelinear.setVisibility(View.VISIBLE);
                ToastUtil.showToast(getContext(), getString(R.string.system_only_supports_antfarm));
            }
        }
        //接收登录信息
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(
                eventMessage -> {
                    // Only code-61 events are handled: "close" ends the screen, and any other text
                    // is used as the password for a login with the stored username.
                    if (eventMessage.code == 61) {
                        scanCode = eventMessage.text;
                        if (!"close".equals(scanCode)) {
                            layLoad.setVisibility(View.VISIBLE);
                            ((ScanPresenter) presenter).login(username, scanCode);
                        } else {
                            finishActivity();
                        }
                    }
                }
                , Throwable::printStackTrace));
        // screenThird is one third of the reported height, e.g. 1920 gives 640.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        screenThird = screenHeight / 3;
    }

    //判断键盘是否弹出
    private boolean isKeyboardShown() {
        // Compares the bottom of the visible window frame with one third of the decor view height.
        // With a height of 1800 the threshold is 600, so it reports true only when the visible
        // area ends above y = 600.
        int height = getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int visibleBottom = rect.bottom;
        return height * 1 / 3 > visibleBottom;
    }

    /**
     * Requests the camera permission again with a callback whose grant and deny branches do
     * nothing.
     */
    private void requestCameraPermission() {
        PermissionCallback permissionCallback = new PermissionCallback() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied() {

            }
        };
        checkPer(DaiLiGetGoodsSecurityActivity.this, permissionCallback, Manifest.permission.CAMERA);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets RESULT_OK and finishes before the key reaches super, so the caller sees OK on
        // this path as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    //扫码
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 opens the scanner with request 3000; addCodeLine rows and the
            // continuous-scan path (a delayed message 1) both arrive here.
            switch (msg.what) {
                //扫描序列号
                case 1:
                    //扫码
                    Intent i = new Intent(getContext(), CaptureActivity.class);
                    startActivityForResult(i, 3000);
                    break;
                case 1001:
                    int id = msg.getData().getInt("id");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    //显示自动上报状态
    @Override
    public void showAutoCode(AutoCode autoCode) {
        // id 1 means the presenter produced a product code, which becomes goodsUrl. Any other id
        // reopens the type chooser with the overlay colours and shows the server message.
        if (1 == autoCode.id) {
            goodsUrl = autoCode.url;
            tvNum.setText(autoCode.url);
        } else {
            layType.setVisibility(View.VISIBLE);
            titleBar.setBackgroundColor(Color.parseColor("#80000000"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = ((Activity) getContext()).getWindow();
                window.setStatusBarColor(Color.parseColor("#80000000"));
            }
            ToastUtil.showToast(getContext(), autoCode.messages);
        }
    }

    //显示代理信息
    @Override
    public void showAgent(Daili daili) {
        // Keeps the agent and its api_id; decodeCode and submitCode both need apiId to build or
        // strip their prefix.
        this.daili = daili;
        apiId = daili.api_id;
        //type为1且没有扫码数据时直接登录
        if ("1".equals(daili.type) && TextUtils.isEmpty(scanCode)) {
            // Stores the name and the still-encoded password; only the decoded copy is sent to
            // login.
            PreferenceUtil.getInstance().putString("dailiName", daili.username);
            PreferenceUtil.getInstance().putString("dailiPsw", daili.password);
            String psw = decodeCode(daili.password, daili.api_id);
            username = daili.username;
            ((ScanPresenter) presenter).login(username, psw);
        }
    }

    //显示登录之后的状态
    @Override
    public void showLogin(MYNCLogin login) {
        // id 1 is a successful login; any other id keeps the loading layer visible.
        if (1 == login.id) {
            layLoad.setVisibility(View.GONE);
            httpUtils = httpUtils;
            //初始化--农场验证码
            if ("2".equals(deliveryType)) {
                ((ScanPresenter) presenter).createAutoCode(httpUtils, "B");
            }
            //如果有扫码进来的数据走扫码功能
            if (!TextUtils.isEmpty(scanCode)) {
                // A code that came in over RxBus is encoded and submitted once login succeeds.
                submitCode(scanCode);
            }
        } else {
            layLoad.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(login.messages)) {
                ToastUtil.showToast(getContext(), login.messages);
                // A dialog appears only for the two known failure messages; any other non-empty
                // message returns right after its toast.
                LoginDaiLiDialog dialog = null;
                if (getString(R.string.logon_failure).equals(login.messages)) {
                    dialog = new LoginDaiLiDialog(getContext(), "1");
                } else if (getString(R.string.input_a_password).equals(login.messages)) {
                    dialog = new LoginDaiLiDialog(getContext(), "1");
                } else {
                    return;
                }
                dialog.init().show();
            } else {
                // An empty message on failure is shown as a request timeout.
                ToastUtil.showToast(getContext(), getString(R.string.request_timeout));
            }
        }
    }

    //显示上报结果-用于自动上报
    @Override
    public void showAutoCodeResult(AutoCode autoCode) {
        // id 1 marks the auto report as verified; otherwise the server message is shown.
        if (autoCode.id == 1) {
            verifiedFlag = "1";
        } else {
            ToastUtil.showToast(getContext(), autoCode.messages);
        }
    }

    //上报结果提示
    @Override
    public void showAutoCodeError(AutoCode autoCode) {
        // Marks a delivery as attempted whatever the outcome, so the commit button then checks
        // deliverySuccess instead of saying nothing was delivered. Clearing inputCode keeps the
        // layout listener from recording the same code again.
        committed = true;
        inputCode = "";
        if (deliveryMode.equals("2")) {
            scannedCodes.clear();
            deliveryCodes.clear();
        }
        if (autoCode.id == 1) {
            ToastUtil.showToast(getContext(), getString(R.string.delivery_success));
            deliverySuccess = true;
        } else {
            ToastUtil.showToast(getContext(), autoCode.messages);
            if (autoCode.messages.contains("长度错误")) {
            }
        }
    }

    //显示无数据
    @Override
    public void showEmpty() {
        //网络链接提示
        if (!(NetworkUtils.isConnected(this))) {
            // Offline falls back to the retry view; online shows the no-data notice in place of
            // the loading layer.
            showRetryView();
        } else {
            layLoad.setVisibility(View.GONE);
            hidelinear.setVisibility(View.VISIBLE);
            tvHite.setText(getContext().getString(R.string.no_data));
        }
    }

    //失败重连
    public void showRetryView() {
        // Retry hides the error include and calls loadDaili again, which leads back to showAgent.
        layLoad.setVisibility(View.GONE);
        include.setVisibility(View.VISIBLE);
        Button button_again = (Button) include.findViewById(R.id.button_again);
        button_again.setOnClickListener(v1 -> {
            layLoad.setVisibility(View.VISIBLE);
            include.setVisibility(View.GONE);
            ((ScanPresenter) presenter).loadDaili();
        });
    }

    //显示无数据
    @Override
    public void clearForm() {
        // Same no-data notice that showEmpty shows when online, without the network check.
        layLoad.setVisibility(View.GONE);
        hidelinear.setVisibility(View.VISIBLE);
        tvHite.setText(getContext().getString(R.string.no_data));
    }

    @Override
    public void finishActivity() {
        super.finishActivity();
    }

    //监听返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 3000 returns serial codes, 1234 returns the product code, and other requests are
        // handled only with RESULT_OK, where 10001 carries the picked recipient.
        if (requestCode == 3000) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the decoded text in result_string; 2 means the image could not
            // be decoded.
            if (bundle.getInt("result_type") == 1) {
                String scanResult = bundle.getString("result_string");
                // Only results containing the expected link prefix are accepted; anything else
                // triggers the counterfeit warning.
                if (scanResult.contains("http://k.shop.example")) {
                    scanMode = "2";
                    // Keeps the text after the last '=', e.g. "...?code=ABC123" gives "ABC123".
                    // With no '=' the index is -1 + 1 = 0, so the whole string is kept.
                    String result = scanResult.substring(scanResult.lastIndexOf("=") + 1, scanResult.length());
                    // A duplicate is rejected before any list or counter changes.
                    if (isDuplicateCode(result)) {
                        return;
                    }
                    scannedCodes.add(result);
                    lastScanCode = result;
                    scannedCount++;
                    scannedIds.add(scannedCount);
                    ((ScanPresenter) presenter).addScanDetail(httpUtils, toUserName, "B", goodsUrl, result);
                    // First accepted code goes into lGoods. After rows 2 and 3 have been added,
                    // the second accepted code goes into the view with id 2.
                    if (scannedCount == 1) {
                        lGoods.getEditContent().setText(result);
                    } else {
                        for (int i = 0; i < lineIdList.size(); i++) {
                            String lineId = lineIdList.get(i);
                            // An empty entry ends the whole result handling at that point,
                            // skipping the continuous-scan step.
                            if (TextUtils.isEmpty(lineId)) {
                                return;
                            }
                            int id = Integer.parseInt(lineId);
                            if (scannedCount == id) {
                                LineAddCodeView lineAdd = (LineAddCodeView) findViewById(scannedCount);
                                if (null != lineAdd) {
                                    lineAdd.getEditContent().setText(result);
                                }
                            }
                        }
                    }
                    //连扫开启功能
                    if (cbChecked) {
                        // With continuous scanning on, a fresh row is added and message 1 reopens
                        // the scanner after 2000 ms.
                        addCodeLine();
                        handler.sendEmptyMessageDelayed(1, 2000);
                    }
                } else {
                    ToastUtil.showToast(getContext(), getString(R.string.scan_farm_counterfeit));
                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(getContext(), getString(R.string.code_analysis_failure), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 1234) {//扫描商品二维码
            // A cancelled product scan returns no Intent, so the type chooser is shown again.
            if (data == null) {
                layType.setVisibility(View.VISIBLE);
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                // The whole scanned text is taken as the product code.
                goodsUrl = bundle.getString("result_string");
                tvNum.setText(goodsUrl);
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(getContext(), getString(R.string.code_analysis_failure), Toast.LENGTH_LONG).show();
            }
        } else {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    // Result of MYNLevelTeamActivity started with type "3" from lName's right
                    // icon.
                    case 10001://选择配送人回调
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            toUserName = bundle.getString("to_user_name");
                            toCustomerId = bundle.getString("to_customer_id");
                            lName.setValue(toUserName);
                            // Hides the layer whose click only asks for a recipient.
                            layVisi.setVisibility(View.GONE);
                            // Both name and id are needed before addScanData; otherwise the user
                            // is asked to choose again.
                            if (!TextUtils.isEmpty(toUserName) && !TextUtils.isEmpty(toCustomerId)) {
                                ((ScanPresenter) presenter).addScanData(toUserName, "B", goodsUrl, toCustomerId);
                            } else {
                                ToastUtil.showToast(getContext(), getString(R.string.please_rechoose));
                            }
                        }
                        break;
                }
            }
        }
    }

    //解析二维码字符串
    public String decodeCode(String code, String apiId) {
        // Reverses submitCode's encoding: Base64 (NO_WRAP), UTF-8 text, then drops as many leading
        // characters as the fixed prefix plus apiId has. With an apiId of "7" that is 8 + 1 = 9
        // characters. A null code returns ""; only UnsupportedEncodingException is caught.
        String decodeCode = "";
        if (code != null) {
            try {
                byte[] bytecode = Base64.decode(code.getBytes(), Base64.NO_WRAP);
                decodeCode = new String(bytecode, "utf-8");
                int l = ("tellelia" + apiId).length();
                decodeCode = decodeCode.substring(l, decodeCode.length());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return decodeCode;
    }

    //上报code数据
    private void submitCode(String code) {
        if (!TextUtils.isEmpty(code)) {
            // Builds prefix + apiId + code and Base64-encodes it; the presenter sends it through
            // changePassword.
            String authcode = encodeBase64("tellelia" + apiId + code);
            // Strips line breaks so the value is sent as a single line.
            if (authcode.contains("\n")) {
                authcode = authcode.replace("\n", "");
            }
            ((ScanPresenter) presenter).changePassword(authcode);
        }
    }

    //new code base64 encode
    public String encodeBase64(String input) {
        // Null or empty input returns "" without encoding.
        String out = "";
        if (!TextUtils.isEmpty(input)) {
            try {
                byte[] bytes = input.getBytes("utf-8");
                out = Base64.encodeToString(bytes, Base64.NO_WRAP);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return out;
    }

    //监听布局的改变
    @Override
    public void initListeners() {
        // Runs on every layout change of R.id.lay. When the keyboard is not judged shown, e.g.
        // after it closes, a typed code in mode "1" is accepted and reported once.
        findViewById(R.id.lay).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (isKeyboardShown()) {
                } else {
                    //更新扫码成功数据
                    if ("1".equals(scanMode) && !TextUtils.isEmpty(inputCode)) {
                        if (!isDuplicateCode(inputCode)) {
                            scannedCount++;
                            scannedIds.add(scannedCount);
                            scannedCodes.add(inputCode);
                            ((ScanPresenter) presenter).addScanDetail(httpUtils, toUserName, "B", goodsUrl, inputCode);
                        }
                        // Cleared even for a duplicate, so the same text is not checked again on
                        // the next layout pass.
                        inputCode = "";
                    }
                }
            }
        });
        //返回
        titleBar.getImgLeft().setOnClickListener(v -> {
            // Same result as the back key.
            setResult(RESULT_OK);
            finishActivity();
        });
        //点击添加层
        layAdd.setOnClickListener(v -> {
            int lineNum = layAdd.getChildCount();
            for (int i = 0; i < lineNum; i++) {
                LineAddCodeView line = (LineAddCodeView) layAdd.getChildAt(i);
            }
        });
        //选择框
        layType.setOnClickListener(v -> {

        });
        //选择扫码框
        tvTypeOne.setOnClickListener(v -> {
            // Scan type: hides the chooser, shows commit and opens the scanner for the product
            // code (request 1234).
            setStatusBar();
            deliveryType = "1";
            layType.setVisibility(View.GONE);
            titleBar.setBackgroundColor(Color.WHITE);
            rectCommit.setVisibility(View.VISIBLE);
            Intent i = new Intent(getContext(), CaptureActivity.class);
            startActivityForResult(i, 1234);
        });
        //选择手动框
        tvTypeTwo.setOnClickListener(v -> {
            setStatusBar();
            // Manual type: asks for a generated product code only when none was scanned; the
            // answer comes back in showAutoCode.
            deliveryType = "2";
            titleBar.setBackgroundColor(Color.WHITE);
            rectCommit.setVisibility(View.VISIBLE);
            //初始化--农场验证码
            if (TextUtils.isEmpty(goodsUrl)) {
                ((ScanPresenter) presenter).createAutoCode(httpUtils, "B");
            }
            layType.setVisibility(View.GONE);
        });
        //选择配送会员
        lName.getImgRight().setOnClickListener(
                view -> ActivityUtils.startActivityForResult(DaiLiGetGoodsSecurityActivity.this, MYNLevelTeamActivity.class,
                        new BundleBuilder().putString("type", "3").getBundle(), 10001)
        );
        //扫码添加一行单号输入框
        lGoodsInfo.setOnClickListener(view -> {
            // Rows are only added once a recipient is chosen.
            if (TextUtils.isEmpty(toUserName)) {
                ToastUtil.showToast(getContext(), getString(R.string.choose_consignee_first));
                return;
            }
            addCodeLine();
        });
        //直接添加一个单号输入框
        imgAdd.setOnClickListener(v -> {
            if (TextUtils.isEmpty(toUserName)) {
                ToastUtil.showToast(getContext(), getString(R.string.choose_consignee_first));
                return;
            }
            // Marks that the row came from the add icon, not from the scan path.
            addingLine = true;
            addCodeLine();
        });
        //连扫开关
        cbSaoCode.setOnCheckedChangeListener(
                (CompoundButton buttonView, boolean isChecked) -> {
                    // Read in onActivityResult to decide on continuous scanning.
                    cbChecked = isChecked;
                });
        //扫描单号
        if (null != lGoods) {
            // First row's scan icon, gated on a chosen recipient, unlike the icons of added rows.
            lGoods.getImgSao().setOnClickListener(view -> {
                if (TextUtils.isEmpty(toUserName)) {
                    ToastUtil.showToast(getContext(), getString(R.string.choose_consignee_first));
                    return;
                }
                //扫码
                Intent i = new Intent(getContext(), CaptureActivity.class);
                startActivityForResult(i, 3000);
            });
        }
        //未选择配送会员时提示
        layVisi.setOnClickListener(view -> {
            // Tapping the covering layer only reminds the user to choose a recipient.
            if (TextUtils.isEmpty(toUserName)) {
                ToastUtil.showToast(getContext(), getString(R.string.choose_consignee_first));
            }
        });
        //单号输入框监听
        lGoods.getEditContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text shorter than 12 characters switches to manual mode "1"; longer text leaves
                // the mode as it was. inputCode always tracks the trimmed text for the layout
                // listener.
                if (charSequence.length() < 12) {
                    scanMode = "1";
                }
                inputCode = charSequence.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        //删除编号
        if (scannedIds != null && scannedIds.size() > 0) {
            for (int i = 0; i < scannedIds.size(); i++) {
                LineAddCodeView lineAdd = (LineAddCodeView) findViewById(scannedIds.get(i));
                if (null != lineAdd) {
                    final int finalPos = i;
                    lineAdd.getImgDelete().setOnClickListener(view -> {
                        // Guards the captured position, since the list may have shrunk after the
                        // handler was attached.
                        if (finalPos < scannedIds.size()) {
                            scannedIds.remove(finalPos);
                        }
                    });
                }
            }
        }
        //提交信息
        rectCommit.setOnClickListener(v -> {
            // Before any report it says nothing was delivered; after one, it finishes only if the
            // report succeeded.
            if (committed) {
                if (deliverySuccess) {
                    ToastUtil.showToast(getContext(), getString(R.string.delivery_success));
                    finishActivity();
                } else {
                    ToastUtil.showToast(getContext(), getString(R.string.not_selected_correctly));
                }
            } else {
                ToastUtil.showToast(getContext(), getString(R.string.not_yet_delivery));
            }
        });
    }

    /**
     * Set only in showAutoCodeError.
     */
    boolean committed = false;
    boolean addingLine = false;

    /**
     * Each new row gets id codeCount + 1, used as both view id and lineIdList entry, e.g.
     * codeCount 1 becomes 2 and the row id is 2.
     */
    private void addCodeLine() {
        codeCount++;
        currentIndex = codeCount;
        LineAddCodeView lineAdd = new LineAddCodeView(getContext());
        lineAdd.setBackgroundColor(Color.WHITE);
        lineAdd.getImgDelete().setVisibility(View.VISIBLE);
        lineAdd.setData(handler, currentIndex);
        lineAdd.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        lineAdd.setId(currentIndex);
        // Added rows open the scanner without the recipient check that lGoods has.
        lineAdd.getImgSao().setOnClickListener(view -> {
            //扫码
            Intent i = new Intent(getContext(), CaptureActivity.class);
            startActivityForResult(i, 3000);
        });
        lineIdList.add(String.valueOf(currentIndex));
        // Without a recipient the row is still added and registered but gets no text watcher, so
        // typing in it is not recorded.
        if (TextUtils.isEmpty(toUserName)) {
            ToastUtil.showToast(getContext(), getString(R.string.choose_the_consignor));
        } else {
            lineAdd.getEditContent().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    inputCode = charSequence.toString().trim();
                    // Same rule as lGoods: under 12 characters means a typed code.
                    if (charSequence.length() < 12) {
                        scanMode = "1";
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }
        //删除添加层
        final int rowIndex = currentIndex;
        // Deleting a row decrements scannedCount and drops its id. Integer.valueOf makes remove
        // match the value, not a list index.
        lineAdd.getImgDelete().setOnClickListener(view -> {
            scannedCount--;
            if (scannedIds.contains(rowIndex)) {
                scannedIds.remove(Integer.valueOf(rowIndex));
            }
            if (lineIdList.contains(String.valueOf(rowIndex))) {
                lineIdList.remove(String.valueOf(rowIndex));
            }
            // Fades and flips the row out over 500 ms and removes it from layAdd only when the
            // animation ends.
            lineAdd.animate().alpha(0).rotationX(-180).withEndAction(() -> layAdd.removeView(lineAdd)).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(500).start();
        });
        // Starts invisible and flipped so the animation below brings the row into view.
        lineAdd.setAlpha(0);
        lineAdd.setRotationX(180);
        layAdd.addView(lineAdd);
        lineAdd.animate().alpha(1).rotationX(0).setInterpolator(new AnticipateOvershootInterpolator()).setDuration(500).start();
    }

    @Override
    protected void onDestroy() {
        // Drops pending messages such as the delayed continuous-scan message 1, so the scanner
        // does not open after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // Nothing beyond the default stop handling.
        super.onStop();
    }

    //判断是否是重复code
    public boolean isDuplicateCode(String input) {
        // Returns false whenever scannedCount is 0. Otherwise it matches against the first row's
        // text and every code in scannedCodes, e.g. "ABC123" already in the list gives a toast and
        // true.
        if (scannedCount > 0) {
            if (lGoods.getEditContent().getText().toString().equals(input)) {
                ToastUtil.showToast(getContext(), getString(R.string.singlenumber_scanned));
                return true;
            }
            for (int i = 0; i < scannedCodes.size(); i++) {
                String code = scannedCodes.get(i);
                if (input.equals(code)) {
                    ToastUtil.showToast(getContext(), getString(R.string.singlenumber_scanned));
                    return true;
                }
            }
        }
        return false;
    }
}

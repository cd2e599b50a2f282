/*
 * Runs a goods-delivery screen for an agent account. The agent picks a consignee, gets a batch
 * code (scanned, or created by the server), then scans or types goods codes and sends each one
 * through ScanPresenter. initThings checks the stored agent flags and loads the agent record.
 * showAgent logs in with a decoded password, and showLogin may then request a server-made code
 * that fills url. Scanner and picker results come back through onActivityResult, keyed by request
 * codes 3000, 1234 and 10001. Accepted codes are tracked in the shared fields codeCount, codeIds,
 * viewIds, scannedCodes and currentCode, and the commit button only reports the last delivery
 * result recorded by showAutoCodeError.
 */
package com.sylefen.ant.ui.administration;

import android.app.Activity;
import android.content.Context;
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
import com.sylefen.ant.ui.activity.MYNLevelTeamActivity;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.administration.agent.ScanPresenter;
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
 * Gets its server results through the AgentAccountView callbacks below, and every presenter call
 * casts the base presenter to ScanPresenter.
 */
public class DaiLiGetGoodsSecurityActivity extends BaseMvpActivity implements AgentAccountView {
    /**
     * Passed as the client argument to createAutoCode and addScanDetail.
     */
    OkHttpUtils httpClient;
    /**
     * Holds "1" after the user chooses to scan a batch code and "2" after choosing a server-made
     * code; showLogin requests the code only when this is "2".
     */
    String scanType = "";
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.lGoods)
    LineAddCodeView lGoods;
    @BindView(R.id.layAdd)
    LinearLayout layAdd;
    @BindView(R.id.lGoodsInfo)
    LineView lGoodsInfo;
    @BindView(R.id.imgAdd)
    ImageView imgAdd;
    @BindView(R.id.cbSaoCode)
    SwitchCompat cbSaoCode;
    @BindView(R.id.rectCommit)
    RectButton rectCommit;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.temptyview)
    TEmptyView temptyview;
    @BindView(R.id.lName)
    LineTextView lName;
    @BindView(R.id.layVisi)
    LinearLayout layVisi;
    @BindView(R.id.layLoad)
    LinearLayout layLoad;
    /**
     * Starts at 1 because the fixed lGoods row counts as row 1. addCodeView increments it before
     * use, so the first added row gets id 2, the next 3, and so on.
     */
    int viewCount = 1;
    /**
     * The id of the row added most recently; it is also set as that row's view id, so findViewById
     * can locate the row.
     */
    int lastViewId = 0;
    /**
     * The last code accepted from the goods scanner.
     */
    String lastCode = "";
    @BindView(R.id.layData)
    LinearLayout layData;
    @BindView(R.id.layType)
    LinearLayout layType;
    @BindView(R.id.tvTypeOne)
    TextView tvTypeOne;
    @BindView(R.id.tvTypeTwo)
    TextView tvTypeTwo;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.tvHite)
    TextView tvHite;
    @BindView(R.id.hidelinear)
    LinearLayout hidelinear;
    /**
     * The number of accepted codes. The first accepted scan fills lGoods, and each later scan
     * fills the added row whose id equals this count. Deleting an added row decrements it.
     */
    int codeCount = 0;
    /**
     * Collects the values 1..codeCount as codes are accepted; row deletion removes entries by
     * value, not by position.
     */
    List<Integer> codeIds = new ArrayList<>();
    /**
     * String ids of the code rows on screen: "1" for lGoods, plus one entry per addCodeView. Scan
     * results walk this list to find the row matching codeCount.
     */
    List<String> viewIds = new ArrayList<>();
    @BindView(R.id.edtAddress)
    RectEditText edtAddress;
    @BindView(R.id.layBody)
    LinearLayout layBody;
    /**
     * Mirrors the switch. When true, each accepted scan adds a new row and reopens the scanner two
     * seconds later.
     */
    boolean autoScan = false;
    private String username;
    private String password;
    /**
     * The batch code taken from the 1234 scan or from showAutoCode. It is sent with addScanData
     * and with every addScanDetail.
     */
    String url = "";
    String bindStatus = "";
    /**
     * Set from the 10001 picker result. Most actions refuse to run while this is empty.
     */
    private String toUserName;
    private String toCustomerId;
    /**
     * Only compared with "2" in showAutoCodeError, where a match clears the code lists. Nothing in
     * this class changes it from "1".
     */
    String mode = "1";
    /**
     * Set to "2" for codes that came from the scanner and matched the expected link, and to "1"
     * when a code field holds fewer than 12 characters. The layout listener submits typed codes
     * only while this is "1".
     */
    String codeType = "0";
    /**
     * Set only when a delivery result reports id 1; the commit button reads it.
     */
    private boolean deliverySuccess = false;
    List<String> scannedCodes = new ArrayList<>();
    List<String> typedCodes = new ArrayList<>();
    /**
     * The trimmed text of the code field edited last. The layout listener submits it and then
     * empties it.
     */
    private String currentCode;
    /**
     * Created as a field, so it is built on the main thread and runs its messages there. Message 1
     * reopens the goods scanner with request 3000; auto-scan sends it after a delay, and each
     * row's setData receives this handler.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    Bundle bundle = msg.getData();
                    int id = bundle.getInt("id");
                    break;
                case 1:
                    Intent intent = new Intent(getContext(), CaptureActivity.class);
                    startActivityForResult(intent, 3000);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_dai_li_get_goods_security;
    }

    private Daili daili;

    /**
     * Treats the keyboard as open when the gap between the window height and the bottom of the
     * visible frame is more than a third of the height. Example: height 1800 with visible bottom
     * 1000 gives a gap of 800, which is more than 600, so open; visible bottom 1700 gives a gap of
     * 100, so closed.
     */
    private boolean isKeyboardOpen() {
        //获取窗口的高度
        int screenHeight = DaiLiGetGoodsSecurityActivity.this.getWindow().getDecorView().getHeight();
        Rect r = new Rect();
        //获取当前界面可视部分
        DaiLiGetGoodsSecurityActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //窗口高度与可视部分底部之差大于窗口高度的1/3时视为键盘弹出
        boolean isOpen = ((screenHeight - r.bottom) > (screenHeight * 1 / 3));
        return isOpen;
    }

    /**
     * Runs the camera permission check again, with callbacks that do nothing, so the outcome is
     * not acted on here.
     */
    private void requestCameraPermission() {
        checkPer(this, new PermissionCallback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {

            }
        }, "android.permission.CAMERA");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending message 1, so a delayed scanner launch cannot start after the screen
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Hardware back reports RESULT_OK to the caller before finishing; super.onKeyDown still
        // runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_OK);
            finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sorts results by request code: 3000 is a goods-code scan, 1234 a batch-code scan, and 10001
     * a consignee pick, which is handled only with RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3000) {
            // A cancelled scan returns no intent, so nothing changes.
            if (data == null) {

                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the decoded text; result_type 2 means the scanner could not
            // decode and only shows a toast.
            if (bundle.getInt("result_type") == 1) {
                String code = bundle.getString("result_string");
                // Only text containing the expected link is treated as a goods code; anything else
                // gets the counterfeit toast and changes no state.
                if (code.contains("http://k.shop.example")) {
                    codeType = "2";
                    // Keeps the text after the last "=". For example "...?c=AB12" becomes "AB12".
                    // With no "=" in the text, lastIndexOf returns -1 and the whole string is
                    // kept.
                    int index = code.lastIndexOf("=");
                    code = code.substring(index + 1, code.length());
                    // A duplicate returns before any counter, list or server call is touched.
                    if (isDuplicateCode(code)) return;
                    scannedCodes.add(code);
                    lastCode = code;
                    // The count is raised before it is added to codeIds, so ids start at 1.
                    codeCount++;
                    codeIds.add(codeCount);
                    ScanPresenter presenter = (ScanPresenter) this.presenter;
                    // Each accepted code is sent to the server at once, together with the
                    // consignee and the batch url.
                    presenter.addScanDetail(httpClient, toUserName, "B", url, code);

                    // For the third code, codeCount is 3, so the loop looks for "3" in viewIds and
                    // writes the code into the view with id 3. The first code goes into lGoods.
                    if (codeCount == 1) {
                        lGoods.getEditContent().setText(code);
                    } else {
                        for (int i = 0; i < viewIds.size(); i++) {
                            String s = viewIds.get(i);
                            // An empty entry ends the whole method here, which also skips the
                            // auto-scan step below.
                            if (TextUtils.isEmpty(s)) {
                                return;
                            }
                            int id = Integer.parseInt(s);
                            if (codeCount == id) {
                                LineAddCodeView viewById = (LineAddCodeView) findViewById(codeCount);
                                if (viewById != null) {
                                    viewById.getEditContent().setText(code);
                                }
                            }
                        }
                    }
                    // Prepares the next empty row, then reopens the scanner through handler
                    // message 1 after 2000 ms.
                    if (autoScan) {
                        addCodeView();
                        handler.sendEmptyMessageDelayed(1, 2000);
                    }
                } else {
                    Context context = getContext();
                    ToastUtil.showToast(context, getString(com.sylefen.ant.R.string.scan_farm_counterfeit));

                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(getContext(), getString(com.sylefen.ant.R.string.code_analysis_failure), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 1234) {
            if (data == null) {
                layType.setVisibility(View.VISIBLE);
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String code = bundle.getString("result_string");
                // Unlike goods codes, the raw batch-scan text becomes url without any prefix
                // check.
                url = code;
                tvNum.setText(code);
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(getContext(), getString(com.sylefen.ant.R.string.code_analysis_failure), Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == RESULT_OK && requestCode == 10001) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            toUserName = bundle.getString("to_user_name");
            toCustomerId = bundle.getString("to_customer_id");
            // The picked name is shown and layVisi is hidden before the two values are checked, so
            // an incomplete pick still changes the screen.
            lName.setValue(toUserName);
            layVisi.setVisibility(View.GONE);
            boolean empty = TextUtils.isEmpty(toUserName);
            if (empty || TextUtils.isEmpty(toCustomerId)) {
                ToastUtil.showToast(getContext(), getString(com.sylefen.ant.R.string.please_rechoose));
                return;
            }
            ScanPresenter presenter = (ScanPresenter) this.presenter;
            // Registers the batch for the consignee, sending whatever url holds at this point.
            presenter.addScanData(toUserName, "B", url, toCustomerId);

        }
    }

    /**
     * createPresenter returns this instance; all the ScanPresenter casts in this class depend on
     * it.
     */
    public ScanPresenter newPresenter() {
        return new ScanPresenter();
    }


    @Override
    public void initListeners() {
        // A layout change while the keyboard is closed is used as the moment to submit the typed
        // code. currentCode is emptied afterwards, so later layout passes do not resend it. A
        // rejected duplicate leaves currentCode set, so the check and its toast run again on the
        // next layout pass.
        findViewById(R.id.lay).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                boolean open = isKeyboardOpen();
                if (open) {
                    return;
                }
                // Only short typed codes mark codeType "1"; scanned codes set "2" and are already
                // sent by onActivityResult.
                if ("1".equals(codeType)) {
                    if (!TextUtils.isEmpty(currentCode)) {
                        if (isDuplicateCode(currentCode)) return;
                        codeCount++;
                        codeIds.add(codeCount);
                        scannedCodes.add(currentCode);
                        ((ScanPresenter) presenter).addScanDetail(httpClient, toUserName, "B", url, currentCode);
                        currentCode = "";
                    }
                }
            }
        });
        titleBar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title-bar back icon ends the screen the same way the hardware back key does.
                setResult(RESULT_OK);
                finishActivity();
            }
        });
        layAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int childCount = layAdd.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    LineAddCodeView child = (LineAddCodeView) layAdd.getChildAt(i);
                }
            }
        });

        layType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Chooses a scanned batch code: the screen leaves overlay mode and the 1234 scan result
        // fills url.
        tvTypeOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStatusBar();
                scanType = "1";
                layType.setVisibility(View.GONE);
                titleBar.setBackgroundColor(Color.WHITE);
                rectCommit.setVisibility(View.VISIBLE);
                Intent intent = new Intent(getContext(), CaptureActivity.class);
                startActivityForResult(intent, 1234);
            }
        });
        // Chooses a server-made batch code. It is requested here only when url is still empty;
        // otherwise showLogin requests it after a successful login.
        tvTypeTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStatusBar();
                scanType = "2";
                titleBar.setBackgroundColor(Color.WHITE);
                rectCommit.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(url)) {
                    ((ScanPresenter) presenter).createAutoCode(httpClient, "B");
                }
                layType.setVisibility(View.GONE);
            }
        });
        lName.getImgRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the consignee picker with type "3"; the choice comes back under request
                // 10001.
                ActivityUtils.startForResult(DaiLiGetGoodsSecurityActivity.this, MYNLevelTeamActivity.class, new BundleBuilder().putString("type", "3").getBundle(), 10001);
            }
        });
        lGoodsInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding a row requires a consignee first.
                if (TextUtils.isEmpty(toUserName)) {
                    ToastUtil.showToast(getContext(), getString(com.sylefen.ant.R.string.choose_consignee_first));
                    return;
                }
                addCodeView();
            }
        });
        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(toUserName)) {
                    ToastUtil.showToast(getContext(), getString(com.sylefen.ant.R.string.choose_consignee_first));
                    return;
                }
                // The plus icon also sets manualAdd before adding the row.
                manualAdd = true;
                addCodeView();
            }
        });
        cbSaoCode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Read on each accepted scan to decide whether to chain the next scan.
                autoScan = isChecked;
            }
        });
        // The scan icon on the fixed lGoods row launches the same 3000 scan that the added rows
        // use.
        if (lGoods != null) {
            lGoods.getImgSao().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(toUserName)) {
                        ToastUtil.showToast(getContext(), getString(com.sylefen.ant.R.string.choose_consignee_first));
                        return;
                    }
                    Intent intent = new Intent(getContext(), CaptureActivity.class);
                    startActivityForResult(intent, 3000);

                }
            });
        }
        layVisi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only shows a reminder; it does nothing once a consignee is set.
                if (TextUtils.isEmpty(toUserName)) {
                    ToastUtil.showToast(getContext(), getString(com.sylefen.ant.R.string.choose_consignee_first));
                }
            }
        });
        lGoods.getEditContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.toString().length();
                // Text under 12 characters marks the code as typed. Longer text leaves codeType as
                // it was, so "ABC" sets "1" but a 13-character entry changes nothing.
                if (s.length() < 12) {
                    codeType = "1";
                }
                currentCode = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Only rows that already exist when the listeners are installed get this handler, and it
        // removes from codeIds by list position (finalI), not by value.
        if (codeIds != null && codeIds.size() > 0) {
            for (int i = 0; i < codeIds.size(); i++) {
                LineAddCodeView viewById = (LineAddCodeView) findViewById(codeIds.get(i));
                if (viewById != null) {
                    final int finalI = i;
                    viewById.getImgDelete().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finalI < codeIds.size()) {
                                codeIds.remove(finalI);
                            }
                        }
                    });
                }
            }
        }
        // Commit sends nothing itself. It reports the last recorded delivery result: with no
        // result yet it shows not_yet_delivery; after a success it shows the success toast and
        // finishes; otherwise it shows not_selected_correctly.
        rectCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasDelivered) {
                    if (deliverySuccess) {
                        ToastUtil.showToast(getContext(), getString(com.sylefen.ant.R.string.delivery_success));
                        finishActivity();
                    } else {
                        ToastUtil.showToast(getContext(), getString(com.sylefen.ant.R.string.not_selected_correctly));
                    }
                } else {
                    ToastUtil.showToast(getContext(), getString(com.sylefen.ant.R.string.not_yet_delivery));

                }
            }
        });
    }

    /**
     * Builds a new code row with the next id, records the id in viewIds, wires the row's scan and
     * delete icons, and animates the row in at the end of layAdd.
     */
    private void addCodeView() {
        viewCount++;
        lastViewId = viewCount;
        LineAddCodeView childView = new LineAddCodeView(getContext());
        childView.setBackgroundColor(Color.WHITE);
        childView.getImgDelete().setVisibility(View.VISIBLE);
        // Gives the row the shared handler and its own id.
        childView.setData(handler, lastViewId);
        childView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Matches the id stored in viewIds, so onActivityResult can find this row with
        // findViewById(codeCount).
        childView.setId(lastViewId);
        // Every row opens the same 3000 scan. The row that receives the code is chosen by
        // codeCount, not by which icon was tapped.
        childView.getImgSao().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CaptureActivity.class);
                startActivityForResult(intent, 3000);
            }
        });
        viewIds.add(String.valueOf(lastViewId));
        // The text watcher is attached only when a consignee is set; without one the row only
        // shows a toast, and its text never reaches currentCode.
        if (!TextUtils.isEmpty(toUserName)) {
            childView.getEditContent().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int length = s.toString().length();
                    currentCode = s.toString().trim();
                    if (s.length() < 12) {
                        codeType = "1";
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } else {
            ToastUtil.showToast(getContext(), getString(com.sylefen.ant.R.string.choose_the_consignor));
        }
        // Captured so the delete handler removes this row's own id, even after more rows have been
        // added.
        final int rowId = lastViewId;
        childView.getImgDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // codeCount is decremented on every delete, whether or not the row held an
                // accepted code.
                codeCount--;
                if (codeIds.contains(rowId)) {
                    // Boxing with Integer.valueOf calls remove(Object) instead of remove(int
                    // index).
                    codeIds.remove(Integer.valueOf(rowId));
                }
                if (viewIds.contains(String.valueOf(rowId))) {
                    viewIds.remove(String.valueOf(rowId));
                }
                // The view leaves layAdd only after the half-second fade-and-flip ends, through
                // withEndAction.
                childView.animate().alpha(0.0f).rotationX(-180).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        layAdd.removeView(childView);
                    }
                }).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(500).start();
            }
        });
        // The row starts transparent and flipped, so the overshoot animation below brings it into
        // view with a bounce.
        childView.setAlpha(0);
        childView.setRotationX(180);
        layAdd.addView(childView);
        childView.animate().alpha(1).rotationX(0).setInterpolator(new AnticipateOvershootInterpolator()).setDuration(500).start();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The screen works only when is_daili is 1 and daili_type is "1". Otherwise it shows the
        // retry view when offline, or hides the body and shows the not-supported notice when
        // online.
        String dailiType = PreferenceUtil.getInstance().getString2("daili_type");
        int isDaili = PreferenceUtil.getInstance().getInt2("is_daili");
        titleBar.setView(this);
        if (isDaili == 1 && "1".equals(dailiType)) {
            // The translucent title and status bars stay while the type chooser overlays the
            // screen.
            titleBar.setBackgroundColor(Color.parseColor("#80000000"));
            // lGoods is given 100 through setData, while its entry in viewIds is "1".
            lGoods.setData(handler, 100);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ((Activity) getContext()).getWindow().setStatusBarColor(Color.parseColor("#80000000"));
            }
            // Once the camera permission is granted, a new thread posts back to the UI thread to
            // run requestCameraPermission.
            checkPer(this, new PermissionCallback() {
                @Override
                public void onGranted() {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    requestCameraPermission();
                                }
                            });
                        }
                    }).start();
                }

                @Override
                public void onDenied() {
                }
            }, "android.permission.CAMERA");
            // The entry for lGoods, which always counts as row 1.
            viewIds.add("1");
            ScanPresenter presenter = (ScanPresenter) this.presenter;
            // The agent record is handled in showAgent; the retry button repeats this call.
            presenter.loadDailiInfo();
        } else if (!NetworkUtils.isNetworkAvailable(this)) {
            showRetryView();
        } else {
            layBody.setVisibility(View.GONE);
            layType.setVisibility(View.GONE);
            hidelinear.setVisibility(View.VISIBLE);
            ToastUtil.showToast(getContext(), getString(com.sylefen.ant.R.string.system_only_supports_antfarm));
        }
        // Events with code 61 carry a password text. "close" finishes the screen; any other value
        // shows the loader and logs in with the stored username.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class)
                .subscribe(data -> {
                    if (data.code == 61) {
                        password = data.text;
                        if (!"close".equals(password)) {
                            layLoad.setVisibility(View.VISIBLE);
                            ((ScanPresenter) presenter).login(username, password);
                        } else {
                            finishActivity();
                        }
                    }
                }, Throwable::printStackTrace));
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        // One third of the display height, worked out with integer division.
        oneThirdHeight = screenHeight / 3;
    }

    /**
     * 添加apiId
     */
    private String apiId;
    private int screenHeight;
    private int oneThirdHeight;

    /**
     * Stores the agent and its api_id, which decodeCode and sendPassword need. For type "1", and
     * only while no password has come from the event bus, it saves the name and encoded password
     * to preferences, decodes the password and logs in.
     */
    @Override
    public void showAgent(Daili daili) {
        this.daili = daili;
        apiId = daili.api_id;
        if ("1".equals(daili.type)) {
            if (TextUtils.isEmpty(password)) {
                PreferenceUtil.getInstance().putString("dailiName", daili.username);
                PreferenceUtil.getInstance().putString("dailiPsw", daili.password);
                String decodeCode = decodeCode(daili.password, daili.api_id);
                username = daili.username;
                ((ScanPresenter) presenter).login(username, decodeCode);
            }
        }
    }

    /**
     * Set by the first delivery result of any kind; the commit button checks it first.
     */
    boolean hasDelivered = false;

    boolean manualAdd = false;

    /**
     * Nothing counts as a duplicate until at least one code is accepted. After that, the code is
     * compared with the lGoods text and then with each entry in scannedCodes, and a toast is shown
     * on a match. Example: lGoods "A1" and scannedCodes [A1, B2] make "B2" a duplicate.
     */
    public boolean isDuplicateCode(String code) {
        if (codeCount > 0) {
            if ((lGoods.getEditContent().getText().toString().equals(code))) {
                ToastUtil.showToast(getContext(), getString(com.sylefen.ant.R.string.singlenumber_scanned));
                return true;
            } else {
                for (int i = 0; i < scannedCodes.size(); i++) {
                    String texts = scannedCodes.get(i);
                    if (code.equals(texts)) {
                        ToastUtil.showToast(getContext(), getString(com.sylefen.ant.R.string.singlenumber_scanned));
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * id 1 means the login succeeded: the loader hides, a server code is requested in scanType
     * "2", and a password entered through the event bus is re-encoded and sent to changePassword.
     * On failure the loader stays visible; the failure and enter-password messages reopen
     * LoginDaiLiDialog, and an empty message is shown as a timeout.
     */
    @Override
    public void showLogin(MYNCLogin login) {
        if (1 == login.id) {
            layLoad.setVisibility(View.GONE);
            httpClient = httpClient;
            if ("2".equals(scanType)) {
                ((ScanPresenter) presenter).createAutoCode(httpClient, "B");
            }
            if (!TextUtils.isEmpty(password)) {
                sendPassword(password);
            }
        } else {
            layLoad.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(login.messages)) {
                ToastUtil.showToast(getContext(), login.messages);
                if (getString(R.string.logon_failure).equals(login.messages)) {
                    LoginDaiLiDialog dialog = new LoginDaiLiDialog(getContext(), "1");
                    dialog.init().show();
                } else if (getString(com.sylefen.ant.R.string.input_a_password).equals(login.messages)) {
                    LoginDaiLiDialog dialog = new LoginDaiLiDialog(getContext(), "1");
                    dialog.init().show();
                }
            } else {
                ToastUtil.showToast(getContext(), getString(R.string.request_timeout));
            }
        }
    }

    /**
     * On success the server code becomes url. On failure the type chooser and translucent bars
     * come back so the user can choose again.
     */
    @Override
    public void showAutoCode(AutoCode code) {
        if (1 == code.id) {
            url = code.url;
            tvNum.setText(code.url);
        } else {
            layType.setVisibility(View.VISIBLE);
            titleBar.setBackgroundColor(Color.parseColor("#80000000"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ((Activity) getContext()).getWindow().setStatusBarColor(Color.parseColor("#80000000"));
            }
            ToastUtil.showToast(getContext(), code.messages);
        }
    }

    /**
     * With no network this shows the retry view instead of the no-data notice.
     */
    @Override
    public void showEmpty() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showRetryView();
            return;
        }
        layLoad.setVisibility(View.GONE);
        hidelinear.setVisibility(View.VISIBLE);
        tvHite.setText(getContext().getString(R.string.no_data));
    }

    @Override
    public void clearForm() {
        // Shows the same no-data state as showEmpty, but without the network check.
        layLoad.setVisibility(View.GONE);
        hidelinear.setVisibility(View.VISIBLE);
        tvHite.setText(getContext().getString(R.string.no_data));
    }

    /**
     * Builds a fixed prefix, apiId and the password into one string, Base64-encodes it as UTF-8,
     * and sends the result to changePassword; decodeCode reverses this layout.
     */
    private void sendPassword(String password) {
        if (!TextUtils.isEmpty(password)) {
            password = encodeCode("tellelia" + apiId + password);

            if (password.contains("\n")) {
                password = password.replace("\n", "");
            }
            ((ScanPresenter) presenter).changePassword(password);
        }
    }

    /**
     * A successful bind marks bindStatus "1"; a failure only shows the server message.
     */
    @Override
    public void showAutoCodeResult(AutoCode code) {
        if (code.id == 1) {
            bindStatus = "1";
        } else {
            ToastUtil.showToast(getContext(), code.messages);
        }
    }

    /**
     * Records a delivery result: any call sets hasDelivered and empties currentCode, and id 1 also
     * sets deliverySuccess, which the commit button reads.
     */
    @Override
    public void showAutoCodeError(AutoCode code) {
        hasDelivered = true;

        currentCode = "";
        if (mode.equals("2")) {
            scannedCodes.clear();
            typedCodes.clear();
        }
        if (code.id == 1) {
            ToastUtil.showToast(getContext(), getString(com.sylefen.ant.R.string.delivery_success));
            deliverySuccess = true;
        } else {
            ToastUtil.showToast(getContext(), code.messages);
            if (code.messages.contains("长度错误")) {
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Base64-decodes the stored text as UTF-8, then drops as many leading characters as the fixed
     * prefix plus apiId holds. For example, with apiId "42" the prefix and id are 10 characters,
     * so the first 10 characters are removed. A null code returns "". A decoded text shorter than
     * that throws StringIndexOutOfBoundsException, which this method does not catch.
     */
    public String decodeCode(String code, String apiId) {
        if (code != null) {
            try {
                byte[] bytes = Base64.decode(code.getBytes(), Base64.NO_WRAP);
                String content = null;
                content = new String(bytes, "utf-8");
                String apiName = "tellelia" + apiId;

                content = content.substring(apiName.length(), content.length());

                return content;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Null or empty input returns ""; otherwise the result is the UTF-8 bytes as single-line
     * Base64.
     */
    public String encodeCode(String content) {

        if (!TextUtils.isEmpty(content)) {
            try {
                byte[] bytes = content.getBytes("utf-8");
                String encode = Base64.encodeToString(bytes, Base64.NO_WRAP);
                return encode;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    @Override
    public void finishActivity() {
        super.finishActivity();
    }

    /**
     * Hides the loader and shows the retry layout. Its button brings the loader back and loads the
     * agent info again.
     */
    public void showRetryView() {
        layLoad.setVisibility(View.GONE);
        include.setVisibility(View.VISIBLE);
        final Button button = (Button) include.findViewById(R.id.button_again);
        button.setOnClickListener((View view) -> {
            layLoad.setVisibility(View.VISIBLE);
            include.setVisibility(View.GONE);
            ScanPresenter presenter = (ScanPresenter) this.presenter;
            presenter.loadDailiInfo();
        });
    }

    /**
     * The retry layout; showRetryView looks up button_again inside it.
     */
    @BindView(R.id.include)
    View include;
}

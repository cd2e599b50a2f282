/*
 * Runs a shipment form where the receiver is typed or picked, goods rows are listed and a delivery
 * mode is chosen; the form is then validated and handed to ClientPresenter.submitOrder. Typing in
 * the name field asks the presenter for matching clients, and showClients opens a result panel.
 * The panel's choice comes back through handler, which fills the customer fields; a client picker
 * screen returns the same fields through onActivityResult. Goods come from the fixed row lGoods
 * plus added rows whose view ids run from 2 up to goodsRowCount, which buildGoodsJson walks in
 * order. The chosen express company and the fixed row's goods arrive as RxBus events subscribed in
 * initThings.
 */
package com.sylefen.ant.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.entity.GoodsEntry;
import com.sylefen.ant.ui.mvp.presenter.ClientPresenter;
import com.sylefen.ant.ui.mvp.view.ExpressListView;
import com.sylefen.ant.ui.mvp.model.Client;
import com.sylefen.ant.ui.mvp.model.ExpressDelivery;
import com.sylefen.ant.ui.widget.LineAddGoodView;
import com.sylefen.ant.ui.widget.MarketingView;
import com.sylefen.ant.ui.widget.SingleRadioView;
import com.sylefen.ant.ui.widget.dialog.ExpressChoseDialog;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.DensityUtils;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.utils.permission.PermissionCallback;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.common.LineView;
import com.tellelia.widget.shapview.RectButton;
import com.tellelia.widget.shapview.RectEditText;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements ExpressListView so the presenter can call back showExpressDetail, showClients and
 * showNoClients; every cast of presenter to ClientPresenter relies on createPresenter returning
 * one.
 */
public class ShipmentsActivity extends BaseMvpActivity implements ExpressListView {

    /**
     * 客户 id
     */
    private String customerId;

    /**
     * 快递公司名字
     */
    private String shippingName;

    /**
     * 快递公司代码
     */
    private String shippingCode;

    /**
     * 扫描内容
     */
    private String scanResult;

    /**
     * 省 id
     */
    private String provinceId = "";

    /**
     * 省名称
     */
    private String provinceName = "";

    /**
     * 市 id
     */
    private String cityId = "";

    /**
     * 市名称
     */
    private String cityName = "";

    /**
     * 收货人
     */
    private String receiverName;

    /**
     * 商品数
     */
    int goodsRowCount = 1;

    /**
     * 新行id
     */
    int newRowId = 1;

    /**
     * 单个商品
     */
    HashMap<String, String> goodsFields = new HashMap<>();

    /**
     * 多个商品
     */
    ArrayList<HashMap> goodsFieldsList = new ArrayList<>();

    /**
     * 商品列表
     */
    ArrayList<GoodsEntry> goodsEntries = new ArrayList<>();

    /**
     * 客户地址
     */
    private String address = "";
    /**
     * 运输类型
     */
    private String deliveryType = "1";

    /**
     * 真实姓名
     */
    private String customerName = "";

    /**
     * 收货电话
     */
    private String customerMobile;

    /**
     * 快递公司列表
     */
    List<ExpressDelivery.KuaidiBean> expressCompanies;

    /**
     * 搜索框默认为空
     */
    String searchText = "";

    /**
     * Current client search results shown by kehuView; each panel close clears it and passes the
     * empty list back to kehuView so old entries disappear.
     */
    List<Client> clients = new ArrayList<>();

    /**
     * 商品布局高度
     */
    private int goodsViewHeight;

    /**
     * 页面类型，非空时只显示云仓
     */
    private String entryType;

    /**
     * 标记商品布局是否删除
     */
    private boolean goodsRemoved = false;

    /**
     * 标记恢复后的商品布局是否尚未重新选择商品
     */
    private boolean goodsCleared = false;

    /**
     * 接收选中的客户信息
     */
    Handler handler = new Handler() {
        // handler is handed to kehuView with each result list, and the bundle of each message here
        // is read as the client picked from the panel.
        @Override
        public void handleMessage(Message msg) {
            if (kehuView != null) {
                Bundle data = msg.getData();
                if (data != null) {
                    // customerName is stored before fillCustomerInfo writes it into the name
                    // field, so the TextWatcher sees text equal to customerName and schedules a
                    // panel close instead of a new search.
                    customerName = data.getString("name");
                    customerId = data.getString("kehu_id");
                    customerMobile = data.getString("mobile");
                    provinceId = data.getString("province_id");
                    cityId = data.getString("city_id");
                    provinceName = data.getString("province_name");
                    cityName = data.getString("city_name");
                    address = data.getString("address");
                }
                // Closes the panel and toggles the keyboard (type "2") before the fields are
                // filled.
                setSearchPanel("2");
                fillCustomerInfo();
                // Puts the cursor at the end of the filled name so further typing appends to it.
                int length = _LName.getTvValue().getText().toString().length();
                if (_LName != null && length > 0)
                    _LName.getTvValue().setSelection(length);
            }
            super.handleMessage(msg);

        }
    };
    /**
     * Names of expressCompanies in the same order, built in showExpressDetail and passed together
     * with that list to ExpressChoseDialog.
     */
    private List<String> expressCompanyNames;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.layBody)
    LinearLayout layBody;
    /**
     * Container of the client results, made visible by showClients and hidden again by
     * setSearchPanel.
     */
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.lName)
    LineView _LName;
    /**
     * Dropdown that lists client search results; it receives handler along with each list.
     */
    @BindView(R.id.v_kehu)
    MarketingView kehuView;
    @BindView(R.id.lAddress)
    LineView _LAddress;
    @BindView(R.id.edtAddress)
    RectEditText _EdtAddress;
    @BindView(R.id.LPhoneNumber)
    LineView _LPhoneNumber;
    /**
     * Fixed first goods row; its goods are set by RxBus event 2063, and its delete icon only hides
     * it and sets goodsRemoved.
     */
    @BindView(R.id.l_goods)
    LineAddGoodView lGoods;
    /**
     * A click either brings back a hidden lGoods or appends a new goods row.
     */
    @BindView(R.id.LGoodsInfo)
    LineView lGoodsInfo;
    @BindView(R.id.LGoodsNumber)
    LineView _LGoodsNumber;
    @BindView(R.id.LTrackingCompare)
    LineView _LTrackingCompare;
    @BindView(R.id.LTrackingNumber)
    LineView _LTrackingNumber;
    @BindView(R.id.LTrackingCount)
    LineView lTrackingCount;
    @BindView(R.id.LTrackingName)
    LineView lTrackingName;
    @BindView(R.id.singleradioview)
    SingleRadioView singleradioview;
    @BindView(R.id.BtnSubmmit)
    RectButton _BtnSubmmit;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    /**
     * Dim overlay shown with the search results; tapping it drops an unconfirmed customer and
     * closes the panel.
     */
    @BindView(R.id.tv_bg)
    TextView tvBg;
    @BindView(R.id.tv_dismiss)
    TextView tvDismiss;

    /**
     * 关闭模糊层次
     */
    private void setSearchPanel(String type) {
        // Every type hides the overlay and result list and empties the results; type "1" does only
        // that, "2" also toggles the soft keyboard, and "3" hides the keyboard only when it is
        // active and some view has focus.
        tvBg.setVisibility(View.GONE);
        clients.clear();
        kehuView.setKeHudata(clients, handler);
        scrollView.setVisibility(View.GONE);
        if (type.equals("2")) {
            //切换键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Toggles rather than hides, so a keyboard that is already hidden is shown again.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else if (type.equals("3")) {
            //隐藏键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus is null when no view has focus, and its window token is needed for
            // the hide call.
            if (imm.isActive() && getCurrentFocus() != null) {
                //如果输入法在窗口上已经显示,则隐藏
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Runs when the search panel is dismissed. If the name field still equals customerName, the
     * picked customer is kept. Otherwise, for example after picking "abc" and then typing "abcd",
     * the id, phone, region and address are wiped while the typed name and customerName stay.
     */
    private void clearCustomerInfo() {
        String nameValue = _LName.getTvValue().getText().toString();
        if (nameValue.equals(customerName))
            return;
        customerId = "";
        customerMobile = "";
        provinceId = "";
        cityId = "";
        provinceName = "";
        cityName = "";
        address = "";
        _EdtAddress.setText("");
        _LAddress.getTvValue().setText("");
        _LPhoneNumber.getTvValue().setText("");
    }

    private void submitShipment() {
        HashMap<String, String> hashMap = new HashMap<>();

        // customerId is null until a customer is picked and empty after clearCustomerInfo wipes
        // it.
        hashMap.put("kehu_id", customerId);

        PreferenceUtil instance = PreferenceUtil.getInstance();
        String user_id = instance.getString2("user_id");
        hashMap.put("user_id", user_id);

        receiverName = _LName.getTvValue().getText().toString();
        hashMap.put("name", receiverName);

        String receiverPhone = _LPhoneNumber.getTvValue().getText().toString();
        hashMap.put("mobile", receiverPhone);

        // A bundle without a region key leaves the id null, so null is sent as an empty string.
        hashMap.put("province_id", provinceId != null ? provinceId : "");
        hashMap.put("city_id", cityId != null ? cityId : "");
        // dir_id carries the displayed region text, e.g. provinceName "P" and cityName "C" give "P
        // C".
        hashMap.put("dir_id", _LAddress.getTvValue().getText().toString());
        hashMap.put("address", _EdtAddress.getText().toString());
        String number = _LTrackingNumber.getTvValue().getText().toString();
        hashMap.put("number", number);
        // The fixed first goods row, unless hidden, must have a chosen goods id before anything
        // else is checked.
        if (!goodsRemoved && (goodsCleared || TextUtils.isEmpty(lGoods.getGood_id()))) {
            ToastUtil.showToast(ShipmentsActivity.this, getString(R.string.please_choose_goods));
            return;
        }

        // Appends to goodsFieldsList and goodsEntries, so every return after this point clears
        // goodsFieldsList to keep a retry from sending the rows twice.
        String goods = buildGoodsJson();
        // buildGoodsJson returns null when any added row has no goods selected or no row is left.
        if (TextUtils.isEmpty(goods)) {
            ToastUtil.showToast(ShipmentsActivity.this, getString(R.string.information_wrong_please_check));
            goodsFieldsList.clear();
            goodsEntries.clear();
            return;
        }
        hashMap.put("goods", goods);

        String shipp_code;
        // Only mode "1" sends the chosen company; any other mode, including the cloud mode "2", is
        // sent with the fixed name and the code TCPS.
        if (deliveryType.equals("1")) {
            hashMap.put("shipp_name", shippingName);
            shipp_code = shippingCode;
        } else {
            hashMap.put("shipp_name", "同城配送");
            shipp_code = "TCPS";
        }
        hashMap.put("shipp_code", shipp_code);

        if (goods != null) {
            // Company and tracking number are required only in mode "1", the only mode where their
            // lines are visible.
            if (deliveryType.equals("1")) {
                if (TextUtils.isEmpty(shippingName)) {
                    ToastUtil.showToast(getContext(), getString(R.string.chose_logistics_company));
                    goodsFieldsList.clear();
                    goodsEntries.clear();
                    return;
                }

                if (TextUtils.isEmpty(number)) {
                    ToastUtil.showToast(getContext(), getString(R.string.express_single_number));
                    goodsFieldsList.clear();
                    goodsEntries.clear();
                    return;
                }
            } else if (deliveryType.equals("0")) {

            }

            // Receiver, phone and region are checked in this order, so only the first missing one
            // is reported.
            if (TextUtils.isEmpty(receiverName)) {
                ToastUtil.showToast(getContext(), getString(R.string.receiver_cannot_empty));
                goodsFieldsList.clear();
                return;
            }

            if (TextUtils.isEmpty(receiverPhone)) {
                ToastUtil.showToast(getContext(), getString(R.string.phone_cannot_empty));
                goodsFieldsList.clear();
                return;
            }

            // provinceId comes from a picked customer or the area picker (request 10002), and
            // clearCustomerInfo resets it to empty.
            if (TextUtils.isEmpty(provinceId)) {
                ToastUtil.showToast(getContext(), getString(R.string.region_cannot_empty));
                goodsFieldsList.clear();
                return;
            }

            // Checked only after emptiness, the phone must be exactly 11 characters; a 10- or
            // 12-character entry is rejected.
            if (receiverPhone.length() != 11) {
                ToastUtil.showToast(getContext(), getString(R.string.number_length_wrong));
                goodsFieldsList.clear();
                goodsEntries.clear();
                return;
            }
            ((ClientPresenter) presenter).submitOrder(hashMap);
        } else ToastUtil.showToast(getContext(), getString(R.string.commodity_empty));
        // Also runs after submitOrder, so the list is empty again for the next submit.
        goodsFieldsList.clear();
    }

    /**
     * Adds a numeric-input line with camera and delete icons, sized to goodsViewHeight, which
     * initThings sets to 100 dp in pixels. The line gets no id, so buildGoodsJson, which finds
     * rows by id, never reads it.
     */
    private void addGoodsInfoRow() {
        final LineView lineView = new LineView(getContext());
        lineView.setInputType(InputType.TYPE_CLASS_NUMBER);
        lineView.setValueHint(getString(R.string.please_enter));
        lineView.setTitle(getString(R.string.goods));
        lineView.setLeftImg(getResources().getDrawable(R.drawable.icon_new_camera));
        lineView.setRightImg(getResources().getDrawable(R.drawable.icon_new_delete));
        lineView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, goodsViewHeight));
        // Delete fades and flips the line out over 500 ms and removes it only in the end action,
        // so the view stays in layBody while it animates.
        lineView.getImgRight().setOnClickListener(v -> {
            lineView.animate().alpha(0).rotationX(-180).withEndAction(() -> layBody.removeView(lineView))
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(500)
                    .start();
        });
        // The line starts invisible and flipped, then animates to full alpha and flat over 500 ms;
        // the interpolator pulls back first and overshoots before settling.
        lineView.setAlpha(0);
        lineView.setRotationX(180);
        layBody.addView(lineView);
        lineView.animate().alpha(1)
                .rotationX(0)
                .setInterpolator(new AnticipateOvershootInterpolator())
                .setDuration(500)
                .start();
    }

    /**
     * Finishes this screen and opens a fresh instance, so every field and goods row starts over.
     */
    private void restartActivity() {
        finishActivity();
        Intent activityIntent = new Intent(ShipmentsActivity.this, ShipmentsActivity.class);
        ShipmentsActivity.this.startActivity(activityIntent);
    }

    /**
     * 填入用户信息
     */
    private void fillCustomerInfo() {
        // Setting the name fires the TextWatcher; both callers set customerName first, so the
        // watcher takes its close branch.
        _LName.setValue(customerName);
        // Province and city must both be non-empty; a customer with a province but no city gets a
        // toast and an empty region line.
        if (TextUtils.isEmpty(provinceName) || TextUtils.isEmpty(cityName)) {
            ToastUtil.showToast(getContext(), getString(R.string.please_select_the_area));
            _LAddress.getTvValue().setText("");
        } else {
            // Joins province and city with two spaces, e.g. "P" and "C" become "P  C".
            _LAddress.setValue(cityName == null ? provinceName : provinceName == null ? cityName : provinceName + "  " + cityName);
        }
        // An empty mobile leaves whatever number is already in the phone field.
        if (!TextUtils.isEmpty(customerMobile))
            _LPhoneNumber.setValue(customerMobile);
        _EdtAddress.setText(address);
    }

    /**
     * Both callbacks are empty, so the outcome of checkPer is not acted on here.
     */
    public void checkCameraPermission() {
        checkPer(this, new PermissionCallback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
            }
        }, new String[]{"android.permission.CAMERA"});
    }

    @Override
    public void showExpressDetail(ExpressDelivery expressDelivery) {
        // Keeps the company list for the dialog and builds expressCompanyNames from it in the same
        // order; until this runs, the company line ignores clicks.
        expressCompanies = expressDelivery.kuaidi;
        expressCompanyNames = new ArrayList<>();
        for (ExpressDelivery.KuaidiBean expressCompany : expressCompanies) {
            expressCompanyNames.add(expressCompany.name);
        }
    }

    @Override
    public void showClients(List<Client> clients) {
        // Replaces the result list, shows the overlay and list container, and hands kehuView the
        // new list with handler so a pick comes back to handleMessage.
        this.clients = clients;
        tvBg.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);
        kehuView.setKeHudata(clients, handler);
    }

    /**
     * Collects rows into goodsFieldsList as maps with goods_id, xiang_num and goods_num and
     * returns them as a Gson JSON array. Added rows are looked up by view id from 2 to
     * goodsRowCount, and deleted rows are no longer in the layout, so findViewById returns null
     * for them. For example, with goodsRowCount 4 after row 3 was deleted, rows 2 and 4 follow the
     * fixed row.
     */
    public String buildGoodsJson() {
        int i = 2;
        if (!goodsRemoved) {
        // The fixed row is read only while shown; its goods id is not checked here because
        // submitShipment checks it first.
        goodsFields.put("goods_id", lGoods.getGood_id());
        String boxString = lGoods.getTvBoxsValue().getText().toString();
        String boxesString = lGoods.getTvBoxValue().getText().toString();
        goodsFields.put("xiang_num", boxString);
        goodsFields.put("goods_num", boxesString);
        goodsFieldsList.add(goodsFields);
        goodsEntries.add(new GoodsEntry(boxString, lGoods.getGood_id(), boxesString));
        }
        while (i <= goodsRowCount) {
            LineAddGoodView lineAddGoodView = findViewById(i);
            if (lineAddGoodView != null) {
                String id = lineAddGoodView.getGood_id();
                // One added row without a goods id makes the whole build return null, which
                // submitShipment reports as wrong information; rows already appended stay in
                // goodsFieldsList until the caller clears it.
                if (TextUtils.isEmpty(id)) {
                    return null;
                }
                String boxNum = lineAddGoodView.getTvBoxsValue().getText().toString();
                String gooodsNum = lineAddGoodView.getTvBoxValue().getText().toString();

                HashMap<String, String> map = new HashMap<>();
                map.put("goods_id", id);
                map.put("xiang_num", boxNum);
                map.put("goods_num", gooodsNum);
                goodsEntries.add(new GoodsEntry(boxNum, id, gooodsNum));
                goodsFieldsList.add(map);
            }
            i++;
        }
        // Null when nothing was collected, e.g. the fixed row is hidden and no added row is left.
        return goodsFieldsList.isEmpty() ? null : new Gson().toJson(goodsFieldsList);
    }

    public void addGoodRow() {
        // goodsRowCount only grows, so each added row gets a new id: the first becomes 2, the next
        // 3, and ids of deleted rows are not reused.
        goodsRowCount++;
        newRowId = goodsRowCount;
        final LineAddGoodView addGoodView = new LineAddGoodView(getContext());
        addGoodView.setImgDelete(getResources().getDrawable(R.drawable.ic_shipments_del));
        addGoodView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addGoodView.setId(newRowId);
        // Both the right icon and the delete icon fade and flip the row, then remove it from
        // layBody once the animation ends.
        addGoodView.getImgRight().setOnClickListener(v -> addGoodView.animate().alpha(0).rotationX(-180).withEndAction(() -> layBody.removeView(addGoodView))
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(500)
                .start());
        addGoodView.getImgDelete().setOnClickListener(v -> addGoodView.animate().alpha(0).rotationX(-180).withEndAction(() -> layBody.removeView(addGoodView))
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(500)
                .start());
        addGoodView.setAlpha(0);
        addGoodView.setRotationX(180);
        layBody.addView(addGoodView);
        addGoodView.animate().alpha(1)
                .rotationX(0)
                .setInterpolator(new AnticipateOvershootInterpolator())
                .setDuration(500)
                .start();
    }

    @Override
    public BasePresenter createPresenter() {
        // The view code casts presenter to ClientPresenter, which holds because of this return.
        return newShipmentsPresenter();
    }

    public ClientPresenter newShipmentsPresenter() {
        return new ClientPresenter();
    }

    @Override
    public void initListeners() {
        titleBar.getTvRight().setOnClickListener(v -> ActivityUtils.startActivity(getContext(), MineOrderActivity.class));
        _LName.getImgRight().setOnClickListener(v -> {
            // The panel is closed first so it does not stay over the form while the client screen
            // (request 10001) is open; type "1" leaves the keyboard as it is.
            setSearchPanel("1");
            Bundle bundle = new BundleBuilder()
                    .putString("type", "1")
                    .getBundle();
            ActivityUtils.startActivityForResult(ShipmentsActivity.this, MineClientActivity.class, bundle, 10001);
        });
        // The region comes back as request 10002 with province and city ids and names.
        _LAddress.setOnClickListener(v -> ActivityUtils.startActivityForResult(ShipmentsActivity.this, AreaSelectActivity.class, 10002));
        // These lines are made by addGoodsInfoRow, not addGoodRow, so they carry no goods id.
        _LGoodsNumber.getImgRight().setOnClickListener(v -> addGoodsInfoRow());
        _LTrackingCompare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until showExpressDetail has stored the company list.
                if (expressCompanies != null) {
                    // The "2" passed here matches the bus.text value checked for event type
                    // 2057 in initThings, which carries the chosen company back.
                    new ExpressChoseDialog(ShipmentsActivity.this, null, expressCompanyNames, "2", expressCompanies, null, null).show();
                }
            }
        });
        _LTrackingNumber.getImgRight().setOnClickListener(v -> {
            // Once checkPer accepts, a new thread only posts back to the UI thread, where the
            // scanner is opened with request 3000; the scan text lands in the tracking number
            // line.
            checkPer(this, () -> new Thread(() -> runOnUiThread(() -> {
                //检查相机权限
                checkCameraPermission();
                startActivityForResult(new Intent(getContext(), CaptureActivity.class), 3000);
            })).start(), new String[]{"android.permission.CAMERA"});
        });
        // Hides the fixed row instead of removing it, and goodsRemoved makes buildGoodsJson and
        // submitShipment skip it.
        lGoods.getImgDelete().setOnClickListener(v -> {
            goodsRemoved = true;
            lGoods.setVisibility(View.GONE);
        });
        lGoodsInfo.setOnClickListener(v -> {
            // A restored fixed row has its texts cleared and goodsCleared set, so submitShipment
            // refuses it until event 2063 chooses goods again.
            if (goodsRemoved) {
                goodsRemoved = false;
                goodsCleared = true;
                lGoods.getTvGoodsName().setText(null);
                lGoods.getTvBoxsValue().setText(null);
                lGoods.getTvBoxValue().setText(null);
                lGoods.setVisibility(View.VISIBLE);
            } else {
                addGoodRow();
            }
        });
        _BtnSubmmit.setOnClickListener(v -> submitShipment());
        // The dismiss text and the overlay both drop an unconfirmed typed customer and close the
        // panel with a keyboard toggle.
        tvDismiss.setOnClickListener(v -> {
            clearCustomerInfo();
            setSearchPanel("2");
        });
        tvBg.setOnClickListener(v -> {
            clearCustomerInfo();
            setSearchPanel("2");
        });
        scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scrolling down by more than 10 pixels between two callbacks closes the panel and
                // hides the keyboard.
                if (scrollY - oldScrollY > 10) {
                    if (null != kehuView) {
                        setSearchPanel("3");
                    }
                }
            }

        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shipments;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(ShipmentsActivity.this);
        titleBar.getTvRight().setTextColor(Color.parseColor("#142C4A"));
        ((ClientPresenter) presenter).loadExpress();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A non-empty type extra limits the delivery choice to the single cloud option.
            entryType = bundle.getString("type");
        }
        // Height for lines added by addGoodsInfoRow, so those lines rely on this having run.
        goodsViewHeight = DensityUtils.dp2px(getContext(), 100);
        if (TextUtils.isEmpty(entryType)) {
            singleradioview.setdata(getString(R.string.hair_logistics), getString(R.string.local));
        } else {
            singleradioview.setdata(getString(R.string.cloud_chamber));
        }
        // Each listener fills only the callback for its own option and leaves the others empty.
        singleradioview.clickleft(new SingleRadioView.OnDownloadListener() {
            @Override
            public void oncloud() {

            }

            @Override
            public void onlift() {
                // Mode "1" needs the company and tracking number, so both lines are shown; modes
                // "0" and "2" hide them, and submitShipment skips their checks.
                deliveryType = "1";
                _LTrackingCompare.setVisibility(View.VISIBLE);
                _LTrackingNumber.setVisibility(View.VISIBLE);
            }

            @Override
            public void onright() {

            }
        });
        singleradioview.clickright(new SingleRadioView.OnDownloadListener() {
            @Override
            public void oncloud() {

            }

            @Override
            public void onlift() {

            }

            @Override
            public void onright() {
                deliveryType = "0";
                _LTrackingCompare.setVisibility(View.GONE);
                _LTrackingNumber.setVisibility(View.GONE);
            }
        });
        singleradioview.clickcloud(new SingleRadioView.OnDownloadListener() {
            @Override
            public void oncloud() {
                deliveryType = "2";
                _LTrackingCompare.setVisibility(View.GONE);
                _LTrackingNumber.setVisibility(View.GONE);
            }

            @Override
            public void onlift() {

            }

            @Override
            public void onright() {

            }
        });
        _LName.getTvValue().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text other than the picked customerName starts a client search; an
                // empty field or the picked name closes the panel after 300 ms instead.
                searchText = s.toString();
                if (!TextUtils.isEmpty(searchText)) {
                    if (!customerName.equals(searchText)) {
                        ((ClientPresenter) presenter).loadClients(searchText, "1");
                    } else {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setSearchPanel("1");
                            }
                        }, 300);
                    }
                } else {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setSearchPanel("1");
                        }
                    }, 300);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Scrolling down more than 50 pixels between callbacks hides the keyboard, hides kehuView
        // itself and empties its results.
        scroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedScrollView, i, i1, i2, i3) -> {
            if (i1 - i3 > 50) {
                if (null != kehuView) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    View currentFocus = this.getCurrentFocus();
                    if (currentFocus != null) {
                        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    kehuView.setVisibility(View.GONE);
                    tvBg.setVisibility(View.GONE);
                    clients.clear();
                    kehuView.setKeHudata(clients, handler);
                }
            }
        });
        // Event 2057 with text "2" sets the shipping company, and 2063 sets the fixed row's goods
        // and clears goodsCleared; other codes are ignored.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(bus -> {
            if (bus.code == 2057) {
                if (bus.text.equals("2")) {
                    // bus.data is cast to KuaidiBean, so an event 2057 with text "2" must carry
                    // one.
                    ExpressDelivery.KuaidiBean kuaidiBean = (ExpressDelivery.KuaidiBean) bus.data;
                    shippingName = kuaidiBean.name;
                    shippingCode = kuaidiBean.code;
                    if (_LTrackingCompare != null) {
                        _LTrackingCompare.setValue(shippingName);
                    }
                }
            } else if (bus.code == 2063) {
                // bus.text is handed to setChoseGood for the fixed row only; added rows are not
                // touched.
                lGoods.setChoseGood(bus.text);
                goodsCleared = false;
            }
        }, Throwable::printStackTrace));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Region picker: only the province and city are replaced, while the customer id, phone and
        // address stay; the line shows the two names joined by two spaces.
        if (resultCode == Activity.RESULT_OK && requestCode == 10002) {
            Bundle bundle = data.getExtras();
            if (bundle == null) return;
            provinceId = bundle.getString("province_id");
            provinceName = bundle.getString("province_name");
            cityId = bundle.getString("city_id");
            cityName = bundle.getString("city_name");
            _LAddress.setValue(provinceName + "  " + cityName);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 10001) {
            // Client picker result: the name arrives under username, not name as in the search
            // panel, and is stored before fillCustomerInfo so the TextWatcher does not start a
            // search.
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                customerName = bundle.getString("username");
                customerId = bundle.getString("kehu_id");
                provinceId = bundle.getString("province_id");
                provinceName = bundle.getString("province_name");
                cityId = bundle.getString("city_id");
                cityName = bundle.getString("city_name");
                customerMobile = bundle.getString("mobile");
                address = bundle.getString("address");
                fillCustomerInfo();
            }
        } else if (requestCode == 3000) {
            // The scan branch does not check resultCode, and a missing intent or missing extras
            // are ignored; result_type 1 carries the decoded text and 2 shows a failure toast.
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    scanResult = bundle.getString("result_string");
                    _LTrackingNumber.setValue(scanResult);
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(getContext(), getString(R.string.code_analysis_failure), Toast.LENGTH_LONG).show();
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 10003) {
            // A company chosen on the screen for request 10003 sets the same shipping name and
            // code as event 2057.
            Bundle bundle = data.getExtras();
            if (bundle == null) return;
            shippingName = bundle.getString("name");
            shippingCode = bundle.getString("code");
            _LTrackingCompare.setValue(shippingName);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1234) {
            // An OK result for request 1234 closes this screen as well.
            finishActivity();
        }
    }

    int retryCount = 0;

    @Override
    public void showNoClients() {
        // Confirm restarts the form empty through restartActivity; cancel closes the screen.
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.kindly_reminder))
                .setMessage(getString(R.string.continue_delivery)).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finishActivity();
            }
        }).setPositiveButton(getString(R.string.ensure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                restartActivity();
            }
        }).show();
    }
}

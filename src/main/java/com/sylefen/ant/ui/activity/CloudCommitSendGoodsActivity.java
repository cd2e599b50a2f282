/*
 * Shows a cloud-warehouse goods screen that runs in one of two modes, chosen by the "type" launch
 * extra. Mode "0" asks the presenter to create a shipment order, and its fee reply is shown by
 * showPayMoneys. Mode "1" is a confirm-transfer screen that shows the recipient card and loads the
 * user's password settings. showUserPwd turns those settings into the fingerprintEnabled and
 * pictureLockRequired flags that verifyAndSubmit reads on the commit click, and showError stores
 * the decoded password that is passed to the fingerprint dialog. RxBus events and activity results
 * can also call editDepot or close the screen.
 */
package com.sylefen.ant.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.entity.GoodsEntry;
import com.sylefen.ant.ui.mvp.presenter.DepotOrderPresenter;
import com.sylefen.ant.ui.mvp.view.PaymentView;
import com.sylefen.ant.ui.mvp.model.PayMoneys;
import com.sylefen.ant.ui.mvp.model.UserPwdEntity;
import com.sylefen.ant.ui.widget.CloudGoodsView;
import com.sylefen.ant.ui.widget.MessageAlertView;
import com.sylefen.ant.ui.widget.MyTeamView;
import com.sylefen.ant.ui.widget.SingleRadioView;
import com.sylefen.ant.ui.widget.dialog.DeleteHintsDialog;
import com.sylefen.ant.ui.widget.dialog.FingerprintDialog;
import com.sylefen.ant.ui.widget.dialog.InfoHintsDialog;
import com.sylefen.ant.ui.widget.dialog.PayErroePrompt;
import com.sylefen.ant.ui.widget.utils.OrmliteSaveUntil;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

/**
 * 这个页面是云仓提交寄货地址
 */
public class CloudCommitSendGoodsActivity extends BaseMvpActivity implements PaymentView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.cloud_goods)
    CloudGoodsView cloudGoods;
    @BindView(R.id.tv_pay)
    TextView tvPay;//共计￥ 6.00 (快递费￥ 6.00 +包装费￥ 0.00)

    @BindView(R.id.linear_money)
    LinearLayout linearMoney;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    @BindView(R.id.rect_commit)
    RectButton rectCommit;

    @BindView(R.id.singleradioview)
    SingleRadioView singleradioview;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.team_info)
    MyTeamView teamInfo;
    @BindView(R.id.lay_per_info)
    LinearLayout layPerInfo;
    @BindView(R.id.lay_type)
    LinearLayout layType;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.lin_gift)
    LinearLayout linGift;
    @BindView(R.id.lin_count)
    LinearLayout linCount;

    /**
     * Shown or hidden by updateFingerprintState depending on whether any verification check is on.
     */
    @BindView(R.id.message)
    MessageAlertView message;
    private
    String customerId;
    private
    String shopName;
    private
    String mobile;
    private
    String goods;
    private
    String address;
    private
    List<GoodsEntry> scenes;
    /**
     * These start as empty strings, but initThings overwrites them with getString results, which
     * are null when an extra is missing.
     */
    private
    String provinceId = "";
    private
    String cityId = "";
    private
    String dirId="";

    ArrayList<HashMap> maps = new ArrayList<HashMap>();
    /**
     * Mode selector: "1" is transfer and "0" is shipment; showPayResult also parses it as a
     * number.
     */
    private
    String type = "0";
    /**
     * Read only in mode "0"; shipId is reset to "" whenever it is empty, so it is never null when
     * it reaches the presenter.
     */
    private
    String shipId = "", faName = "", faMobile = "";
    private
    String agentCode;
    private
    String toPhone;
    /**
     * Read only in transfer mode; getInt gives 0 when the extra is missing.
     */
    private
    int brandLevel;
    /**
     * Created only in transfer mode, and updateFingerprintState dereferences it.
     */
    private FingerprintIdentify fingerprintIdentify;
    /**
     * Stays null until showError decodes a value; it is handed to FingerprintDialog as it is.
     */
    private String payPassword = null;
    /**
     * Holds the last prompt created by showMessage.
     */
    private PayErroePrompt payErrorPrompt;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cloud_commit_send_goods;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            customerId = bundle.getString("kehu_id");
            shopName = bundle.getString("name");
            mobile = bundle.getString("mobile");

            provinceId = bundle.getString("province_id");
            cityId = bundle.getString("city_id");
            dirId=bundle.getString("dir_id");

            address = bundle.getString("address");
            goods = bundle.getString("goods");
            type = bundle.getString("type");
            agentCode = bundle.getString("agent_code");
            // Transfer mode hides the type row, shows the recipient card, relabels the title and
            // the button, then requests the password settings, whose reply comes back through
            // showUserPwd.
            if ("1".equals(type)) {
                fingerprintIdentify = new FingerprintIdentify(getApplicationContext(), new BaseFingerprint.FingerprintIdentifyExceptionListener() {

                    @Override
                    public void onCatchException(Throwable throwable) {

                    }
                });
                brandLevel = bundle.getInt("to_brandLevel");
                toPhone = bundle.getString("to_phone");
                layType.setVisibility(View.GONE);
                layPerInfo.setVisibility(View.VISIBLE);
                teamInfo.setCloud(shopName, brandLevel, toPhone);
                titleBar.setTitle(getString(R.string.confirm_transfer));
                rectCommit.setText(getString(R.string.confirm_transfer));
                ((DepotOrderPresenter) presenter).loadUserPwd();
            } else if (type.equals("0")) {
                shipId = bundle.getString("ship_id");
                faName = bundle.getString("fa_name");
                faMobile = bundle.getString("fa_mobile");
            }

            if (TextUtils.isEmpty(shipId)) {
                shipId = "";
            }
            // The local maps shadows the field and holds the serialized goods list; on IOException
            // or ClassNotFoundException, scenes stays null and cloudGoods is not filled.
            String maps = bundle.getString("list");

            try {
                scenes = OrmliteSaveUntil.String2SceneList(maps);
                cloudGoods.setDataPay(scenes);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        // This also runs when there are no extras, because type keeps its "0" default; empty or
        // null province, goods and ship id are replaced by "" before createOrder.
        if ("0".equals(type)) {
            if (TextUtils.isEmpty(provinceId)) {
                provinceId = "";

            }
            if (TextUtils.isEmpty(goods)) {
                goods = "";
            }
            if (TextUtils.isEmpty(shipId))
                shipId = "";
            ((DepotOrderPresenter) presenter).createOrder(provinceId, goods, "1", shipId);
        }

        // Codes 65 and 72 return RESULT_OK and close through finishActivity, and 2052 only
        // finishes. Code 2069 calls editDepot when its text is "1" and shows the cannot_position
        // toast when it is "0"; all other codes and texts are ignored.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class)
                .subscribe(message -> {
                    if (message.code == 65 || message.code == 72) {
                        setResult(RESULT_OK);

                        finishActivity();
                    } else if (message.code == 2052) {
                        finish();
                    } else if (message.code == 2069) {
                        String result = message.text;
                        if (result.equals("1")) {
                            ((DepotOrderPresenter) presenter).editDepot(customerId, goods, shopName);
                        } else if (result.equals("0")) {
                            ToastUtil.showToast(CloudCommitSendGoodsActivity.this, getString(R.string.cannot_position));
                        }
                    }

                }, Throwable::printStackTrace));

    }

    /**
     * Every presenter call in this class casts to DepotOrderPresenter, so the presenter must be of
     * that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public void initListeners() {
        // Transfer mode goes through verifyAndSubmit; every other type, null included, sends the
        // detailed shipment order with the fields gathered in initThings.
        rectCommit.setOnClickListener(v -> {

            if ("1".equals(type)) {
                verifyAndSubmit();
            } else {
                ((DepotOrderPresenter) presenter).createOrderDetailed(customerId, shopName, mobile, provinceId, cityId, address, goods, "", shipId, faName, faMobile, agentCode);

            }
        });
    }

    /**
     * Runs at most one verification step, by priority. The fingerprint dialog comes first and is
     * told through its type argument ("1" or null) whether a picture lock is also set. Otherwise
     * the picture-lock screen opens with type "2". If neither check is on, editDepot is called
     * directly.
     */
    public void verifyAndSubmit() {
        if (fingerprintEnabled) {
            String type = pictureLockRequired ? "1" : null;
            FingerprintDialog fingerprintDialog = new FingerprintDialog(this, type, payPassword);
            fingerprintDialog.show();
            return;
        }

        if (pictureLockRequired) {
            ActivityUtils.startActivity(this, PictureLockActivity.class, (new BundleBuilder()).putString("type","2").getBundle());
            return;
        }

        ((DepotOrderPresenter) presenter).editDepot(customerId, goods, shopName);
    }

    /**
     * Request 1234 with RESULT_OK only shows the submit_order toast. Request 101 with RESULT_OK
     * calls editDepot when the returned EditDataSuccess extra is "1".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            ToastUtil.showToast(getContext(), getString(R.string.submit_order));
            return;
        }
        if (resultCode == RESULT_OK && requestCode == 101) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                String editDataSuccess = extras.getString("EditDataSuccess");
                if (editDataSuccess.equals("1")) {
                    ((DepotOrderPresenter) presenter).editDepot(customerId, goods, shopName);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 101) {
            if (message != null) {
                message.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void clearInput() {

    }

    private boolean fingerprintEnabled = false;
    private boolean pictureLockRequired = false;

    /**
     * When the device has no usable fingerprint hardware or no enrolled fingerprint, the flag is
     * forced false and the message view is left as it is. Otherwise state 0 turns fingerprint off
     * and any other value turns it on. The message view is hidden when fingerprint or picture lock
     * is on and shown when neither is.
     */
    public void updateFingerprintState(int state) {
        if (!fingerprintIdentify.isHardwareEnable() || !fingerprintIdentify.isRegisteredFingerprint()) {
            fingerprintEnabled = false;
            return;
        }

        fingerprintEnabled = state == 0 ? false : true;
        if (fingerprintEnabled || pictureLockRequired) {
            message.setVisibility(View.GONE);
        } else {
            message.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With no gift price (empty or "0"), the gift and count rows are hidden and ship_fee is shown
     * as the total. Otherwise the total is rebuilt as packing fee plus courier fee.
     */
    @Override
    public void showPayMoneys(PayMoneys payMoneys) {
        if (TextUtils.isEmpty(payMoneys.liwu_price) || payMoneys.liwu_price.equals("0")) {
            linGift.setVisibility(View.GONE);
            linCount.setVisibility(View.GONE);
            tvPay.setText(payMoneys.ship_fee + getContext().getString(R.string.element) + getContext().getString(R.string.left_parenthesis) + getContext().getString(R.string.courier_fees) + payMoneys.kuaidi_fee + getContext().getString(R.string.element) + "+" + getContext().getString(R.string.packing) + payMoneys.baozhuang_fee + getContext().getString(R.string.element) + getContext().getString(R.string.right_parenthesis));
        } else {
            linGift.setVisibility(View.VISIBLE);
            linCount.setVisibility(View.VISIBLE);
            tvGift.setText("￥" + payMoneys.liwu_price);

            tvCount.setText("￥" + payMoneys.ship_fee);
            // The sum is rounded to two decimals by a format-and-parse round trip. For example,
            // 0.1 + 0.2 gives 0.30000000000000004, which formats as "0.30" and parses back to 0.3,
            // so the label reads 0.3. A fee that is not a number throws NumberFormatException,
            // which is caught below and leaves tvPay unchanged.
            try {
                //baozhuang_fee  包装费
                double price = Double.parseDouble(payMoneys.baozhuang_fee) + Double.parseDouble(payMoneys.kuaidi_fee) + 0;

                // Locale.US keeps a dot as the decimal separator, so parseDouble can read the
                // string back.
                String tv = String.format(Locale.US, "%.2f", price);
                price = Double.parseDouble(tv);
                tvPay.setText(price + getContext().getString(R.string.element) + getContext().getString(R.string.left_parenthesis) + getContext().getString(R.string.courier_fees) + payMoneys.kuaidi_fee + getContext().getString(R.string.element) + "+" + getContext().getString(R.string.packing) + payMoneys.baozhuang_fee + getContext().getString(R.string.element) + getContext().getString(R.string.right_parenthesis));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * A value of 1 in pwdPart2 or pwdPart3 turns on the fingerprint or picture-lock check.
     * updateFingerprintState runs before pictureLockRequired is assigned below, so the message
     * visibility it sets uses the earlier lock value. It can also set fingerprintEnabled back to
     * false when the device cannot read fingerprints.
     */
    @Override
    public void showUserPwd(UserPwdEntity userPwdEntity){
        if(userPwdEntity.pwdPart2 == 1) {
            fingerprintEnabled = true;
            updateFingerprintState(1);
        } else{
            fingerprintEnabled = false;
        }
        if (userPwdEntity.pwdPart3 == 1) {
            pictureLockRequired = true;
            ((DepotOrderPresenter) presenter).loadInfoData("3");
        } else{
            pictureLockRequired = false;
        }
    }

    @Override
    public void showMessage(String message){
        payErrorPrompt = new PayErroePrompt(this, message);
        payErrorPrompt.show();
    }

    /**
     * When optype is "1", the "4" hints dialog is shown with a count parsed from type; type "1"
     * gives 1 and an empty type gives 0. Otherwise the lack_of_balance message shows the "3"
     * dialog, the bind-phone message opens the goPhone dialog and returns, and any other message
     * is only toasted.
     */
    @Override
    public void showPayResult(String optype, String message) {
        DeleteHintsDialog deleteHintsDialog = null;
        if ("1".equals(optype)) {
            int count = 0;
            if (!TextUtils.isEmpty(type))
                count = Integer.parseInt(type);
            deleteHintsDialog = new DeleteHintsDialog(getContext(), "4", count);
        } else {
            if (getContext().getString(R.string.lack_of_balance).equals(message)) {
                deleteHintsDialog = new DeleteHintsDialog(getContext(), "3", 3);
            } else if (message.equals(getString(R.string.bind_the_cell_phone_number))) {
                new InfoHintsDialog(getContext(), "goPhone").show();
                return;
            } else {
                ToastUtil.showToast(getContext(), message);
                return;
            }
        }
        deleteHintsDialog.show();

    }

    /**
     * Presenter error messages are not displayed; they are passed to decodeSecret, which sets
     * payPassword.
     */
    @Override
    public void showError(String message){

        decodeSecret(message);
    }

    /**
     * Base64-decodes the key, reads it as UTF-8 and keeps the text after a prefix that is cut by
     * the literal's length only. A null key leaves payPassword unchanged. Only
     * UnsupportedEncodingException is caught, so input that is not Base64, or that decodes to
     * fewer characters than the prefix, throws out of this method.
     */
    public void decodeSecret(String key){
        if(key == null || key == null){
            return;
        }
        try{
            byte[] keyBytes = key.getBytes();
            byte[] result =  Base64.decode(keyBytes, Base64.DEFAULT);
            key = new String(result, "utf-8");
            // strip the fixed prefix in front of the decoded password
            payPassword = key.substring("acmeco".length(), key.length());
        }catch(UnsupportedEncodingException e){
            e.printStackTrace();
        }
    }

    /**
     * When noticetype is "1", the moveSuccess dialog is shown with the message. Otherwise the
     * bind-phone message opens the goPhone dialog, and any other message is only toasted.
     */
    @Override
    public void showNotice(String noticetype, String message) {
        InfoHintsDialog infoHintsDialog = null;
        if ("1".equals(noticetype)) {
            infoHintsDialog = new InfoHintsDialog(getContext(), "moveSuccess", message);
        } else {
            if (message.equals(getString(R.string.bind_the_cell_phone_number))) {
                infoHintsDialog = new InfoHintsDialog(getContext(), "goPhone");
            } else {
                ToastUtil.showToast(getContext(), message);
                return;
            }
        }
        infoHintsDialog.show();
    }


    public DepotOrderPresenter newPresenter() {
        return new DepotOrderPresenter();
    }

}

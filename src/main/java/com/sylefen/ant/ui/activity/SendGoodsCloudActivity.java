/*
 * Runs a screen that submits the goods passed in through intent extras, either through the
 * presenter's moveHome2 call when "type" is "1" or as a delivery order otherwise. initThings reads
 * the extras, deserializes the goods list and, for type "1", switches the title, button and panels
 * before asking the presenter to loadExpress. The presenter answers through the ExpressView2
 * callbacks, which redraw the goods, close the screen on success, or show dialogs and toasts. The
 * type field chosen in initThings also decides which presenter call the commit button makes, and a
 * bus event with code 65 closes the screen with RESULT_OK.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.entity.GoodsEntry;
import com.sylefen.ant.ui.mvp.presenter.DeliveryPresenter;
import com.sylefen.ant.ui.mvp.view.ExpressView2;
import com.sylefen.ant.ui.mvp.model.ExpressDelivery;
import com.sylefen.ant.ui.widget.CloudGoodsView;
import com.sylefen.ant.ui.widget.MyTeamView;
import com.sylefen.ant.ui.widget.dialog.DeleteHintsDialog;
import com.sylefen.ant.ui.widget.utils.OrmliteSaveUntil;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SendGoodsCloudActivity extends BaseMvpActivity implements ExpressView2 {

    /**
     * Only the value "1" selects the moveHome2 path and the alternate layout; every other value,
     * including null when the extra is missing, takes the delivery-order path.
     */
    private String type;
    private String customerId;
    private String customerName;
    private String mobile;
    private String provinceId;
    private String cityId;
    private String dirId;
    private String address;
    private String goods;
    private String remarks;
    private String toPhone;
    private int brandLevel;
    /**
     * Built from the "list" extra; it stays null when there are no extras or deserialization
     * throws, and then showExpressDelivery draws no goods.
     */
    private List<GoodsEntry> sceneList;

    ArrayList<HashMap> cachedMaps = new ArrayList<>();
    ExpressDelivery delivery;

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.cloud_goods)
    CloudGoodsView cloudGoods;

    @BindView(R.id.tv_pay)
    TextView tvPay;

    @BindView(R.id.linear_money)
    LinearLayout linearMoney;

    @BindView(R.id.lay_per_info)
    LinearLayout layPerInfo;

    @BindView(R.id.team_info)
    MyTeamView teamInfo;

    @BindView(R.id.rect_commit)
    RectButton rectCommit;

    public DeliveryPresenter newPresenter() {
        return new DeliveryPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_send_goods_cloud;
    }

    @Override
    public void showExpressDelivery(ExpressDelivery expressDelivery) {
        // The response is stored even when there is nothing to draw; the goods rows are rebuilt
        // only for a non-null, non-empty list.
        this.delivery = expressDelivery;

        if (sceneList != null && sceneList.size() > 0) {
            // Existing child views are removed first, so each call rebuilds the rows from the list
            // instead of adding to earlier ones.
            cloudGoods.removeAllViews();
            cloudGoods.setDataPay(sceneList);
        }
    }

    @Override
    public void showExpressNumber(String expressNumber) {
        // Success is detected by matching the returned text against the localized success string
        // exactly. On success the result is RESULT_OK.
        if (getString(R.string.successful_operation).equals(expressNumber)) {
            ToastUtil.showToast(getContext(),expressNumber);
            setResult(RESULT_OK);
            finishActivity();
        } else {
            ToastUtil.showToast(getContext(), expressNumber);
        }
    }

    /**
     * A status of "1" opens the hint dialog in its "2" mode; otherwise a description equal to the
     * localized low-balance string opens the "3" mode, and any other description is shown as a
     * toast.
     */
    @Override
    public void showExpressStatus(String st, String des) {
        DeleteHintsDialog deleteHintsDialog = null;
        if ("1".equals(st)) {
            deleteHintsDialog = new DeleteHintsDialog(getContext(), "2", 2);
            deleteHintsDialog.show();
        } else {
            if(getString(R.string.lack_of_balance).equals(des)){
                deleteHintsDialog = new DeleteHintsDialog(getContext(), "3", 3);
                deleteHintsDialog.show();
            }else {
                ToastUtil.showToast(getContext(), des);
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        rectCommit.setOnClickListener((v) -> {
            // moveHome2 sends only the customer id, goods and name, while the delivery order also
            // sends mobile and address fields, any of which may be null if the extras lacked them,
            // plus an empty final argument.
            if ("1".equals(type)) {
                ((DeliveryPresenter) presenter).moveHome2(customerId, goods, customerName);
            } else {
                ((DeliveryPresenter) presenter).submitDeliveryOrder(customerId, customerName, mobile,
                        provinceId, cityId, address, goods, "");
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            customerId = extras.getString("kehu_id");
            customerName = extras.getString("name");
            mobile = extras.getString("mobile");
            provinceId = extras.getString("province_id");
            cityId = extras.getString("city_id");
            dirId = extras.getString("dir_id");
            address = extras.getString("address");
            goods = extras.getString("goods");
            remarks = extras.getString("remarks");

            // type is read before the branch because brandLevel and toPhone are read only for type
            // "1".
            type = extras.getString("type");
            if ("1".equals(type)) {
                // getInt yields 0 when the key is absent, so a missing level reaches teamInfo as
                // 0.
                brandLevel = extras.getInt("to_brandLevel");
                toPhone = extras.getString("to_phone");
            }

            type = extras.getString("type");
            String list = extras.getString("list");
            // A failed deserialization is only printed, leaving sceneList null, and the screen
            // continues without goods.
            try {
                sceneList = OrmliteSaveUntil.String2SceneList(list);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        // Only type "1" requests loadExpress here; the other path shows the default layout with
        // the money panel still visible.
        if ("1".equals(type)) {
            titleBar.setTitle(getString(R.string.confirm_transfer));
            rectCommit.setText(getString(R.string.confirm_transfer));
            linearMoney.setVisibility(View.GONE);
            layPerInfo.setVisibility(View.VISIBLE);
            teamInfo.setCloud(customerName, brandLevel, toPhone);
            ((DeliveryPresenter) presenter).loadExpress();
        }

        // Under RxJava rules, an error passed to printStackTrace ends this subscription, and later
        // events with code 65 are no longer received.
        addRxBus(RxBus.getInstance()
                .toObservable(EventMessage.class)
                .subscribe(event -> {
                    // Event type 65 on the bus closes this screen with RESULT_OK.
                    if (event.code == 65) {
                        setResult(RESULT_OK);
                        finishActivity();
                    }
                }, Throwable::printStackTrace));

    }
}

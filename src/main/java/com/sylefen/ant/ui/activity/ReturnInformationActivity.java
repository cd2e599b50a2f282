/*
 * Return-shipping form. It shows the return address and phone loaded through a
 * ReturnShipPresenter, lets the user pick a carrier from a dialog, fills the tracking number by
 * scanning a code, then submits. initThings starts the load and subscribes to RxBus, so the
 * carrier picked in ExpressChoseDialog comes back as an event; showReturnDetails stores the
 * carrier list the dialog needs. onActivityResult puts the scan result into the tracking row, and
 * submit checks both fields before calling the presenter. clearReturns posts a done event carrying
 * the list position and closes the screen.
 */
package com.sylefen.ant.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.model.ReturnDetails;
import com.sylefen.ant.ui.mvp.presenter.ReturnShipPresenter;
import com.sylefen.ant.ui.mvp.view.ReturnView;
import com.sylefen.ant.ui.widget.dialog.ExpressChoseDialog;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.utils.permission.PermissionCallback;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.common.LineView;
import com.tellelia.widget.shapview.RectButton;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class ReturnInformationActivity extends BaseMvpActivity implements ReturnView {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.l_tracking_compare)
    LineView lTrackingCompare;
    @BindView(R.id.l_tracking_number)
    LineView lTrackingNumber;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.rb_submit)
    RectButton rbSubmit;

    /**
     * Set only by the RxBus handler in initThings. Submit refuses to go on while expressCode is
     * empty.
     */
    String expressName;
    String expressCode;
    private String backId;
    /**
     * Both stay null until showReturnDetails runs, and until then taps on the carrier row do
     * nothing.
     */
    private List<String> shipNames;
    private List<ReturnDetails.ShipListBean> shipList;
    /**
     * Index passed in by the launching Intent, or 0 when the extra is absent. It is sent back
     * unchanged in the event posted by clearReturns.
     */
    private int position;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_return_information;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            backId = bundle.getString("back_id");
            position = bundle.getInt("position");
        }
        ((ReturnShipPresenter) presenter).loadReturnShip();

        // The presenter's answer arrives in showReturnDetails. Only events with code 2057 and text
        // "3" are handled; "3" is the tag given to ExpressChoseDialog below. The subscription is
        // handed to addRxBus, and the second lambda prints any stream error.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(message -> {
            int code = message.code;
           if (code == 2057&&message.text.equals("3")){
               // data is cast without a check, so any event with code 2057 and text "3" must carry
               // a ReturnDetails.ShipListBean.
               ReturnDetails.ShipListBean bean = (ReturnDetails.ShipListBean) message.data;
               expressName =bean.name;
               expressCode =bean.code;
               // An empty carrier name leaves the row text unchanged, even though expressCode is
               // still stored.
               if (!TextUtils.isEmpty(expressName)){
                   lTrackingCompare.getTvValue().setText(expressName);
               }
           }
        }, Throwable::printStackTrace));
    }

    @Override
    public void initListeners() {
       lTrackingNumber.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // The scanner is started from the permission callback once camera access is granted.
               // Request code 3000 must match the check in onActivityResult.
               checkPer(ReturnInformationActivity.this, () -> {
                   Intent intent = new Intent(getContext(), CaptureActivity.class);
                   startActivityForResult(intent, 3000);
               }, Manifest.permission.CAMERA);
           }
       });
       // The dialog gets the names for display plus the full beans, and is tagged "3" to match the
       // RxBus filter in initThings.
       lTrackingCompare.setOnClickListener(view -> {
           if (shipList!=null) {
               new ExpressChoseDialog(this, null, shipNames, "3", null, shipList, null).show();
           }
       });
       rbSubmit.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // The carrier is checked first, then the tracking number. The first missing value
               // gets a toast and nothing is sent.
               if (TextUtils.isEmpty(expressCode)) {
                   ToastUtil.showToast(getContext(), getString(R.string.please_choose_express));
               } else if (TextUtils.isEmpty(lTrackingNumber.getTvValue().getText().toString())) {
                   ToastUtil.showToast(getContext(), getString(R.string.express_single_number));
               } else {
                   // A blank or whitespace-only reason becomes an empty string; otherwise the
                   // trimmed text is sent.
                   String backReason = TextUtils.isEmpty(etReason.getText().toString().trim()) ? "" : etReason.getText().toString().trim();
                   ((ReturnShipPresenter) presenter).setReturnShip2(backId, expressName, expressCode, backReason);
               }
           }
       });

    }

    public ReturnShipPresenter newPresenter() {
        return new ReturnShipPresenter();
    }

    @Override
    public void showReturnDetails(ReturnDetails details) {
        tvAdress.setText(details.address);
        tvPhone.setText(details.mobile);
        shipList = details.ship_list;
        shipNames = new ArrayList<>();
        for (ReturnDetails.ShipListBean bean :shipList){
            shipNames.add(bean.name);
        }
    }
    /**
     * 相机权限
     */
    public void requestCameraPermission() {
        checkPer(ReturnInformationActivity.this, new PermissionCallback() {


            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied() {

            }
        }, Manifest.permission.CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3000 is the request code used when the scanner is started. Any other request code is
        // handled only by super.
        if (requestCode == 3000) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the decoded text in result_string, which becomes the tracking
            // number. Type 2 shows a failure toast, and any other value does nothing.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                lTrackingNumber.setValue(result);
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(getContext(), getString(R.string.code_analysis_failure), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void clearReturns() {
        // Posts code 2060 with the position this screen was opened with and the tag "5", then
        // closes the screen.
        RxBus.getInstance().post(new EventMessage(2060,position,"5"));
        finishActivity();
    }
}

/*
 * Collects an order (an area, a phone number and a quantity) and submits it with the "zid" extra
 * through RaiseOrderPresenter. The area comes back from RaiseAreaSelectActivity under request code
 * 2014 as the "str" and "id" extras. The phone field is prefilled from the locally stored user's
 * mobile. Area data is loaded through checkPer from CityData or, when that is empty, from the
 * network, whose JSON reply is saved to preferences before loading again. When the presenter
 * reports an id through showCategory, the payment page opens with it.
 */
package com.sylefen.ant.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;

import com.welralia.API;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.RaiseOrderPresenter;
import com.sylefen.ant.ui.mvp.view.CategoryView2;
import com.sylefen.ant.ui.mvp.model.AreaData;
import com.sylefen.ant.ui.mvp.model.UserInfo;
import com.sylefen.ant.ui.widget.RaiseOrderAddrView;
import com.sylefen.ant.ui.widget.RaiseOrderNumView;
import com.tellelia.net.callback.NetCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.permission.PermissionCallback;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.utils.CityData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 众筹订单
 */
public class RaiseOrderActivity extends BaseMvpActivity implements CategoryView2,NetCallback.ResponseListener{
    @BindView(R.id.addr_view)
    RaiseOrderAddrView addrView;
    @BindView(R.id.num_view)
    RaiseOrderNumView numView;
    @BindView(R.id.btn_submmit)
    Button btnSubmmit;
    private ArrayList<AreaData> areaList;
    /**
     * Null until an area is chosen, and submitted as it stands.
     */
    private String areaId;
    @BindView(R.id.edt_phone)
    TextField edtPhone;
    private String zid;
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;

    @Override
    public void initListeners() {
        addrView.setOnClickListener(view -> {
            // 2014 must match the check in onActivityResult.
            ActivityUtils.startActivityForResult(this, RaiseAreaSelectActivity.class, new BundleBuilder().putInt("whitch", 1).getBundle(), 2014);
        });
        btnSubmmit.setOnClickListener(view -> {
            // The values are passed as read: areaId may be null and phone empty when raiseOrder is
            // called.
            int num=numView.getNum();
            String phone=edtPhone.getText().toString().trim();
            ((RaiseOrderPresenter) presenter).raiseOrder(zid,areaId,phone,num);
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);
        // loadAreaData runs through checkPer's callback for the two storage permissions.
        checkPer(this, ()->{
            loadAreaData();
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        final UserInfo userInfo = UserInfo.getLocalInfo();
        if (userInfo != null) {
            String mobile = userInfo.getMember_mobile();
            if (!TextUtils.isEmpty(mobile))
                edtPhone.setText(mobile);
        }
        Bundle bundle=getIntent().getExtras();
        // Without extras, zid stays null.
        if (bundle!=null){
            zid=bundle.getString("zid");
        }

    }

    /**
     * Shows the locating text first. With cached areas it goes on to the location permission.
     * Otherwise it fetches areas, and onSuccess calls back into this method.
     */
    private void loadAreaData() {
        areaList = CityData.getAreaData(getContext());
        addrView.setAddr(getString(R.string.locing), "");
        if (areaList != null && areaList.size() > 0) {
            checkLocationPermission();
        } else {
            API.getNeedArea(getContext(),this,"getArea");
        }
    }



    private void checkLocationPermission() {
        checkPer(this, new PermissionCallback() {
            @Override
            public void onGranted() {}

            @Override
            public void onDenied() {}
        }, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void onError(Exception e) {
        // Shown when the area request reports an error, replacing the locating text.
        addrView.setAddr(getString(R.string.seek_failed), "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the area picker's request code is handled, and data is read only on RESULT_OK. A
        // cancelled pick keeps the previous address and areaId.
        if (requestCode == 2014) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String address = bundle.getString("str");
                    areaId = bundle.getString("id");
                    addrView.setAddr(address, "");
                }
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_raise_order;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    public RaiseOrderPresenter newPresenter() {
        return new RaiseOrderPresenter();
    }

    @Override
    public void showCategory(String id) {
        // The id delivered by the presenter is passed on as the "id" extra.
        ActivityUtils.startActivity(this,RaisePayActivity.class,new BundleBuilder().putString("id",id).getBundle());
    }

    @Override
    public void onSuccess(String area, String empty) {
        try {
            final JSONObject object = new JSONObject(area);
            PreferenceUtil.getInstance().putString("area_new", object.optString("datas"));
            PreferenceUtil.getInstance().putLong("saveArea_new", Long.valueOf(System.currentTimeMillis()));
            loadAreaData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

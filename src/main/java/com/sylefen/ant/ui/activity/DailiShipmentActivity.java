/*
 * Runs an agent shipment lookup screen. The user types a query and presses button so
 * CustomerListPresenter queries agents, and showShipment then swaps the recycler list for a plain
 * ListView of the results. The image on the tracking-number line launches a QR scanner under
 * request 3000, and onActivityResult writes a scanned value back into that line. initThings also
 * starts the presenter's default load, and refreshShipment ends the pull-to-refresh spinner.
 */
package com.sylefen.ant.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.DailiShipmentAdapter;
import com.sylefen.ant.ui.adapter.DailiShipmentAdapter2;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.model.DailiShipToment;
import com.sylefen.ant.ui.mvp.presenter.CustomerListPresenter;
import com.sylefen.ant.ui.mvp.view.ShipmentView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ToastUtil;
import com.tellelia.utils.permission.PermissionCallback;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.common.LineView;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

//代理映单
public class DailiShipmentActivity extends BaseRecyclerActivity implements SwipeRefreshLayout.OnRefreshListener, ShipmentView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.editext)
    EditText editext;
    @BindView(R.id.button)
    Button button;

    /**
     * Starts as an empty string; getRequestParams hands it to the presenter as the request
     * parameter.
     */
    private String trackingCode = new String();

    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.hihed_linear)
    LinearLayout hihedlinear;
    @BindView(R.id.listview)
    ListView listview;//隐藏的列表
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.l_tracking_number)
    LineView _LTrackingNumber;

    /**
     * Called from initThings. Sets the spinner colours and makes this activity the refresh
     * listener; refreshShipment later stops the spinner.
     */
    private void initRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }


    @Override
    public void showShipment(DailiShipToment shipToment) {
        // Non-empty items hide the recycler list and show hihedlinear with a new
        // DailiShipmentAdapter2. A null or empty result only shows a toast and leaves the current
        // views as they are.
        if (shipToment != null && shipToment.items != null && shipToment.items.size() > 0) {
            iRecyclerView.setVisibility(View.GONE);
            hihedlinear.setVisibility(View.VISIBLE);
            DailiShipmentAdapter2 adapter2 = new DailiShipmentAdapter2(this, shipToment.items);
            listview.setAdapter(adapter2);
        } else {
            ToastUtil.showToast(this, getString(R.string.subordinate_agent));
        }
    }

    @Override
    public Object getRequestParams() {
        return trackingCode;
    }

    @Override
    public BasePresenter createPresenter() {
        return newShipmentPresenter();
    }

    @Override
    public ActivityDelegate createAdapter() {
        return createShipmentAdapter();
    }

    /**
     * Asks for camera permission again; both callbacks do nothing.
     */
    public void requestCameraPermission() {
        checkPerWithListener(this, new PermissionCallback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {

            }
        }, android.Manifest.permission.CAMERA);
    }

    @Override
    public void initListeners() {
        this._LTrackingNumber.getImgRight().setOnClickListener(v -> {
            // Once checkPer has camera permission, a new thread posts requestCameraPermission back
            // to the UI thread, while the scanner starts at once under request 3000 without
            // waiting for that second check.
            checkPer(this, () -> {
                new Thread(() -> runOnUiThread(() -> requestCameraPermission())).start();
                Intent intent = new Intent(getContext(), CaptureActivity.class);
                startActivityForResult(intent, 3000);
            }, android.Manifest.permission.CAMERA);
        });
        button.setOnClickListener(v -> {
            // The trimmed text is the query; blank input only shows a hint and sends nothing.
            if (editext.getText().toString().trim() != null && !editext.getText().toString().trim().equals("")) {
                ((CustomerListPresenter) presenter).queryAgents(editext.getText().toString().trim());
            } else {
                ToastUtil.showToast(this, getString(R.string.enter_query_conditions));
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        initRefresh();
        titleBar.setView(this);
        ((CustomerListPresenter) presenter).loadData();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_daili_shipment;
    }

    public BaseRecyclerAdapter createShipmentAdapter() {
        return new DailiShipmentAdapter(getContext());
    }

    public CustomerListPresenter newShipmentPresenter() {
        return new CustomerListPresenter();
    }

    @Override
    public void refreshShipment() {
        // Stops the spinner, whatever started it.
        if (this.refreshLayout != null) {
            this.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onItemClick(int position, Object o, View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (requestCode == 3000 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }

            if (bundle.getInt("result_type") == 1) {
                String result_string = bundle.getString("result_string");
                _LTrackingNumber.setValue(result_string);
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(getContext(), getString(R.string.code_analysis_failure), Toast.LENGTH_LONG).show();
            }
        }
    }
}

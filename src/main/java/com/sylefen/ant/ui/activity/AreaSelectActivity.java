/*
 * Two-step province-then-city picker that returns the chosen ids and names to the caller as an
 * activity result. The list comes from CityData. When that yields nothing, an area request is sent
 * with this activity as listener, and a successful reply is stored in preferences before the list
 * is read again. Item clicks, back presses and finishActivity all branch on level. areaList keeps
 * the province list so the city step can return to it.
 */
package com.sylefen.ant.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.welralia.API;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.AreaSelectAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.model.AreaData;
import com.sylefen.ant.ui.mvp.presenter.AreaPresenter;
import com.sylefen.ant.ui.mvp.view.RefreshView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.net.callback.NetCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.TitleBar;
import com.utils.CityData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AreaSelectActivity extends BaseRecyclerActivity implements RefreshView, NetCallback.ResponseListener {


    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    private String tag = new String();
    /**
     * Province list from the last load; finishActivity restores it when leaving the city step.
     */
    private ArrayList<AreaData> areaList;
    // 1: choosing a province, 2: choosing a city
    private int    level         = 1;
    private String provinceId;
    private String provinceName;
    private String districtName = "";
    private String districtId   = "";

    /**
     * Reads the area list and shows it. If the result is null or empty, it shows a loading dialog
     * and requests the data under the tag getArea instead, leaving the adapter unchanged.
     */
    private void loadAreaData() {
        areaList = CityData.getAreaData(getContext());
        if (areaList == null || areaList.size() <= 0) {
            DialogUtil.showLoadingText(getContext(), getContext().getString(R.string.loading));
            API.getNeedArea(getContext(), this, "getArea");
        } else {
            adapter.setData(areaList);
        }
    }

    @Override
    public void onError(Exception e) {
        // Only the loading dialog is closed, so the list keeps whatever it showed before.
        DialogUtil.dismissLoading();
    }

    @Override
    public void onSuccess(String area, String empty) {
        DialogUtil.dismissLoading();
        try {
            // The reply's datas value is saved together with a save timestamp, then loadAreaData
            // runs again to read and show the list.
            JSONObject jsonObject = new JSONObject(area);
            String datas = jsonObject.optString("datas");
            PreferenceUtil.getInstance().putString("area_new", datas);
            PreferenceUtil.getInstance().putLong("saveArea_new", System.currentTimeMillis());
            loadAreaData();

        } catch (JSONException e) {
            // On malformed JSON nothing is saved or reloaded; the dialog is already closed.
            e.printStackTrace();
        }
    }

    @Override
    public Object getRequestParams() {
        return tag;
    }


    @Override
    public BasePresenter createPresenter() {
        return newAreaPresenter();
    }

    @Override
    public ActivityDelegate createAdapter() {
        return newAreaAdapter();
    }


    @Override
    public void showRefreshing() {
        // Resets to the province step on the UI thread. The reset is handed to checkPer with the
        // same two storage permissions as the first load.
        runOnUiThread(() -> {
            checkPer(this, () -> {
                level = 1;
                _TitleBar.setTitle(getString(R.string.selection_of_provinces));
                loadAreaData();
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        });
    }

    @Override
    public void finishActivity() {
        // At the province step this closes the screen; at the city step it returns to the saved
        // province list instead.
        if (level == 1) {
            finish();
        } else if (level == 2) {

            _TitleBar.setTitle(getString(R.string.selection_of_provinces));
            level = 1;
            adapter.setData(areaList);
        }
    }

    @Override
    public void initListeners() {

    }


    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Base setup runs before the first load, which writes into adapter.
        super.initThings(savedInstanceState);
        _TitleBar.setView(this);
        checkPer(this, () -> loadAreaData(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public AreaPresenter newAreaPresenter() {
        return new AreaPresenter();
    }

    public BaseRecyclerAdapter newAreaAdapter() {
        return new AreaSelectAdapter(getContext());
    }


    /**
     * Back goes through finishActivity, so it steps back from cities to provinces before closing.
     */
    @Override
    public void onBackPressed() {
        finishActivity();
    }

    @Override
    public void onItemClick(int position, Object o, View view) {
        // The cast throws unless the adapter hands over AreaData items.
        AreaData data = (AreaData) o;
        // Example: tapping a province saves its id and name and lists its child areas. Tapping one
        // of those then finishes with province_id, province_name, city_id, city_name,
        // district_name and district_id in the result.
        if (level == 1) {
            provinceId = data.getArea_id();
            provinceName = data.getDistrict();
            adapter.setData(data.getChild());
            level = 2;

            _TitleBar.setTitle(getString(R.string.choose_the_city));
        } else {
            setResult(RESULT_OK, new Intent().putExtras(new BundleBuilder().putString("province_id", provinceId).putString("province_name", provinceName).putString("city_id", data.getArea_id()).putString("city_name", data.getDistrict()).putString("district_name", districtName).putString("district_id", districtId).getBundle()));
            finish();
        }
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_area_select;
    }
}

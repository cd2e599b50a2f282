/*
 * Sends a location, latitude and longitude plus district, province and city ids, through the
 * shared network service and hands the response to the caller's callback.
 */
package com.sylefen.ant.ui.mvp.crash;

import android.util.Log;

import com.tellelia.base.net.DataCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.utils.NetEngine;

public class CityUploadPresenter extends BasePresenter {
    public CityUploadPresenter(){

    }
    public void uploadCityData2(String lat,String lng,String district_id,String province_id,String city_id,DataCallback callback) {
        Log.d("UploadCityDataInter","upload");
        requestData(NetEngine.getService().uploadCityData(lat,lng,district_id,province_id,city_id),callback);
    }

}

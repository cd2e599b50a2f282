/*
 * Requests a single location fix from the Baidu location SDK and forwards it through a static
 * callback. getLocation replaces the shared static LocationClient. It configures GPS, bd09ll
 * coordinates, full address data and a nearby POI list, and registers a listener. Then it calls
 * start, requestLocation and stop in that order. Network and offline fixes go to the
 * MyLocationListener set through setMyLocationListener. A network error shows a toast instead.
 */
package com.utils;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.sylefen.ant.R;
import com.tellelia.utils.ToastUtil;

public class BaiduLocation {

    private static LocationClient locationClient;
    public static double mylatitude = -1, mylongitude = -1;
    public static String myCity, myCityadd, myCounty, myProvince;
    public static MyLocationListener myLocationListener;

    public static void getLocation(Context mContext) {
        //声明LocationClient类
        locationClient = new LocationClient(mContext);
        LocationClientOption option = new LocationClientOption();
        //需要周边POI列表
        option.setIsNeedLocationPoiList(true);

        //打开gps
        option.setOpenGps(true);

        // bd09ll asks the SDK for Baidu-style latitude/longitude coordinates rather than another
        // coordinate system.
        option.setCoorType("bd09ll");

        option.setAddrType("all");
        //stop时不保留定位进程
        option.setIgnoreKillProcess(false);

        locationClient.setLocOption(option);

        // A new listener is registered on each call, on the freshly created client, so listeners
        // from earlier calls stay on their old clients.
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null) {
                    return;
                } else {
                    int mlocationType = 0;
                    String provinces = "";
                    String city = "";
                    if (bdLocation != null) {
                        mlocationType = bdLocation.getLocType();
                        city = bdLocation.getCity();
                        provinces = bdLocation.getDistrict();
                    }

                    // Only for a network fix is the address string saved into the static myCityadd
                    // before the fix is forwarded.
                    if (mlocationType == BDLocation.TypeNetWorkLocation) {//网络定位
                        myCityadd = bdLocation.getAddrStr();
                        // If no callback has been set by the time the fix arrives, the result is
                        // dropped.
                        if (myLocationListener == null) {
                            return;
                        } else {
                            myLocationListener.myLocatin(bdLocation);
                        }
                    } else {
                        // Offline fixes are forwarded without updating myCityadd.
                        if (mlocationType == BDLocation.TypeOffLineLocation) {//离线定位
                            if (myLocationListener == null) {
                                return;
                            } else {
                                myLocationListener.myLocatin(bdLocation);
                            }
                        } else {
                            // Any other location type is neither forwarded nor stored.
                            if (mlocationType == BDLocation.TypeNetWorkException) {//网络错误
                                ToastUtil.showToast(mContext, mContext.getString(R.string.the_network_is_not_good));
                            } else {
                                mlocationType = bdLocation.getLocType();
                            }
                        }
                    }


                }
            }
        });

        locationClient.start();
        locationClient.requestLocation();
        locationClient.stop();


    }

    public static LocationClient getLocationClient() {
        return locationClient;
    }

    /**
     * Must be called before the fix arrives for results to reach the caller. The field is static,
     * so one listener serves every getLocation call.
     */
    public static void setMyLocationListener(MyLocationListener mylocationListener) {
        myLocationListener = mylocationListener;
    }

    public interface MyLocationListener {
        void myLocatin(BDLocation mlocation);
    }


}

/*
 * Requests a single high-accuracy location with address data from the AMap client and reports it
 * through a two-method callback. Each call builds its own client, which the listener stops and
 * destroys once the one result arrives, so the singleton keeps no location state between calls.
 */
package com.rentalio.ywyd.core.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * 高德单次定位
 */
public class LocationUtils {
    private static LocationUtils locationUtils;

    public interface LocationCallBack {
        void locationInfo(AMapLocation location);

        void locationError();
    }

    public static LocationUtils getInstance() {
        if (locationUtils == null) {
            synchronized (LocationUtils.class) {
                if (locationUtils == null) {
                    locationUtils = new LocationUtils();
                }
            }
        }
        return locationUtils;
    }

    /**
     * 定位一次；成功回调 locationInfo，失败或异常回调 locationError
     */
    public void getLocation(Context context, LocationCallBack callBack) {
        try {
            // The application context keeps the client from holding on to an Activity.
            AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            client.setLocationOption(option);
            client.setLocationListener(location -> {
                client.stopLocation();
                client.onDestroy();
                // An error code of 0 is the success case; a null location or any other code is
                // logged with its code and text, then goes to locationError.
                if (location != null && location.getErrorCode() == 0) {
                    callBack.locationInfo(location);
                } else {
                    L.d("定位失败：" + (location == null ? "null" : location.getErrorCode() + " " + location.getErrorInfo()));
                    callBack.locationError();
                }
            });
            client.startLocation();
        } catch (Exception e) {
            L.d("定位异常：" + e);
            callBack.locationError();
        }
    }
}

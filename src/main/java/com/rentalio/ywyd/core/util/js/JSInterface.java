/*
 * Bridges commands from the page script in a WebView to native data and sends each answer back
 * into the page. The page passes a command name, which is mapped to an int code kept in a field. A
 * switch on that code then gathers the matching data: map location (asking for location permission
 * first if needed), the stored ship name, or the status bar height. Each reply is turned into JSON
 * and handed to the page's `$river.<name>.success` function on the UI thread. Names that match no
 * command send no reply.
 */
package com.rentalio.ywyd.core.util.js;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.amap.api.location.AMapLocation;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.L;
import com.rentalio.ywyd.core.util.LocationUtils;
import com.rentalio.ywyd.core.util.PermissionsCheckerUtils;
import com.rentalio.ywyd.core.util.ScreenUtils;
import com.rentalio.ywyd.core.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JSInterface {
    private Context mContext;
    private Activity activity;
    private WebView webView;
    /**
     * Code chosen by the latest call, read by dealFunction right after it is set; 0 means no
     * command matched.
     */
    private int ENUM_TYPE = 0;
    /**
     * Each int code is paired with a text name; the name both matches the incoming string and
     * names the page object that receives the reply.
     */
    private final int TYPE_GET_LOCATION = 1001;
    private final String TYPE_GET_LOCATION_TEXT = "getLocation";
    private final int TYPE_GET_SHIP_INFO = 1002;
    private final String TYPE_GET_SHIP_INFO_TEXT = "getShipInfo";
    private final int TYPE_GET_STATUS_BAR_HEIGHT = 1003;
    private final String TYPE_GET_STATUS_BAR_HEIGHT_TEXT = "getStatusBarHeight";

    public JSInterface(Context context, WebView webView) {
        this.mContext = context;
        // The context must be an Activity, because the cast throws otherwise; it is used for
        // runOnUiThread and the status bar height.
        this.activity = (Activity) context;
        this.webView = webView;
    }

    /**
     * JS调用入口，根据传入的方法名分派处理
     *
     * @param jsStr js传过来的文字
     */
    @JavascriptInterface
    public void showInfoFromJs(String jsStr) {
        L.d("Js交互方法：" + jsStr);
        // Matching is exact and case-sensitive: "getLocation" gives 1001 while "GetLocation" falls
        // through to 0. A null argument also gives 0, because equals is called on the constant.
        if (TYPE_GET_LOCATION_TEXT.equals(jsStr)) {
            ENUM_TYPE = TYPE_GET_LOCATION;
        } else if (TYPE_GET_SHIP_INFO_TEXT.equals(jsStr)) {
            ENUM_TYPE = TYPE_GET_SHIP_INFO;
        } else if (TYPE_GET_STATUS_BAR_HEIGHT_TEXT.equals(jsStr)) {
            ENUM_TYPE = TYPE_GET_STATUS_BAR_HEIGHT;
        } else {
            ENUM_TYPE = 0;
        }

        dealFunction();
    }

    @JavascriptInterface
    public void showInfoFromJs() {

    }

    private void dealFunction() {
        switch (ENUM_TYPE) {
            case TYPE_GET_LOCATION:
                // With location permission already held, the location is fetched at once.
                // Otherwise both coarse and fine location are requested, and the fetch runs only
                // after they are granted.
                if (PermissionsCheckerUtils.checkLocationPermission(mContext)) {
                    LocationUtils.getInstance().getLocation(mContext, new LocationUtils.LocationCallBack() {

                        @Override
                        public void locationInfo(AMapLocation location) {
                            // A null location or a location error still gets a reply, with a null
                            // payload, so the page's success function is called in every case
                            // here.
                            if (location != null) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("latitude", location.getLatitude());
                                map.put("longitude", location.getLongitude());
                                map.put("city", location.getCity());
                                map.put("cityCode", location.getCityCode());
                                sendMsgToH5(map, TYPE_GET_LOCATION_TEXT);
                            } else {
                                sendMsgToH5(null, TYPE_GET_LOCATION_TEXT);
                            }
                        }

                        @Override
                        public void locationError() {
                            sendMsgToH5(null, TYPE_GET_LOCATION_TEXT);
                        }
                    });
                } else {
                    XXPermissions.with(mContext)
                            .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // The fetch runs only when every requested permission is
                                    // granted. A partial grant, where all is false, sends nothing
                                    // to the page.
                                    if (all) {
                                        LocationUtils.getInstance().getLocation(mContext, new LocationUtils.LocationCallBack() {

                                            @Override
                                            public void locationInfo(AMapLocation location) {
                                                if (location != null) {
                                                    Map<String, Object> map = new HashMap<>();
                                                    map.put("latitude", location.getLatitude());
                                                    map.put("longitude", location.getLongitude());
                                                    map.put("city", location.getCity());
                                                    map.put("cityCode", location.getCityCode());
                                                    sendMsgToH5(map, TYPE_GET_LOCATION_TEXT);
                                                } else {
                                                    sendMsgToH5(null, TYPE_GET_LOCATION_TEXT);
                                                }
                                            }

                                            @Override
                                            public void locationError() {
                                                sendMsgToH5(null, TYPE_GET_LOCATION_TEXT);
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // On denial the page gets a null payload under the same name.
                                    sendMsgToH5(null, TYPE_GET_LOCATION_TEXT);
                                }
                            });
                }
                break;
            case TYPE_GET_SHIP_INFO:
                Map<String, Object> map = new HashMap<>();
                // The ship name is read through the GET mode, with "" passed as the value
                // argument.
                map.put("shipName", UserInfoManager.getInstance().userShipName(UserInfoMethod.GET, ""));
                // mmsi is always sent as an empty string.
                map.put("mmsi", "");
                sendMsgToH5(map, TYPE_GET_SHIP_INFO_TEXT);
                break;
            case TYPE_GET_STATUS_BAR_HEIGHT:
                Map<String, Object> statusBarMap = new HashMap<>();
                // The height comes from ScreenUtils for the current activity.
                statusBarMap.put("height", ScreenUtils.getStatusBarHeight(activity));
                sendMsgToH5(statusBarMap, TYPE_GET_STATUS_BAR_HEIGHT_TEXT);
                break;
            default:
                break;
        }
    }

    public void sendMsgToH5(Map<String, Object> map, String name) {
        // The JSON is built on the calling thread, and only the loadUrl call is posted to the UI
        // thread, which WebView calls need. For example, name "getStatusBarHeight" produces
        // javascript:$river.getStatusBarHeight.success(<json>).
        String mapToJson = Utils.mapToJson(map);
        activity.runOnUiThread(() -> {
            webView.loadUrl("javascript:$river." + name + ".success(" + mapToJson + ")");
        });
    }
}

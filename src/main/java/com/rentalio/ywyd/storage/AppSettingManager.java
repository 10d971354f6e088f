package com.rentalio.ywyd.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用设置：权限请求记录和"拒绝且不再提示"的标记，保存在 SharedPreferences
 */
public class AppSettingManager {

    private static final String FILE_NAME = "app_setting";
    private static final String LOCATION_PERMISSION_HAS_REQUEST = "location_permission_has_request";
    private static final String REFUSE_LOCATION = "refuse_location";
    private static final String REFUSE_CAMERA = "refuse_camera";
    private static final String REFUSE_CAMERA_DOCUMENT = "refuse_camera_document";
    private static final String REFUSE_DOCUMENT = "refuse_document";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static void put(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static void setLocationPermissionHasRequest(Context context, boolean hasRequest) {
        put(context, LOCATION_PERMISSION_HAS_REQUEST, hasRequest);
    }

    public static boolean isRefuseLocation(Context context) {
        return sp(context).getBoolean(REFUSE_LOCATION, false);
    }

    public static void setRefuseLocation(Context context, boolean refuse) {
        put(context, REFUSE_LOCATION, refuse);
    }

    public static boolean isRefuseCamera(Context context) {
        return sp(context).getBoolean(REFUSE_CAMERA, false);
    }

    public static void setRefuseCamera(Context context, boolean refuse) {
        put(context, REFUSE_CAMERA, refuse);
    }

    public static boolean isRefuseCameraDocument(Context context) {
        return sp(context).getBoolean(REFUSE_CAMERA_DOCUMENT, false);
    }

    public static void setRefuseCameraDocument(Context context, boolean refuse) {
        put(context, REFUSE_CAMERA_DOCUMENT, refuse);
    }

    public static boolean isRefuseDocument(Context context) {
        return sp(context).getBoolean(REFUSE_DOCUMENT, false);
    }

    public static void setRefuseDocument(Context context, boolean refuse) {
        put(context, REFUSE_DOCUMENT, refuse);
    }
}

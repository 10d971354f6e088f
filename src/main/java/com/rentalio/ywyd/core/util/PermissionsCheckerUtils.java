/*
 * Static shortcut that builds the promissions checker for a context and negates its
 * lacksPermissions result over fine and coarse location.
 */
package com.rentalio.ywyd.core.util;

import android.Manifest;
import android.content.Context;

/**
 * 权限检查（静态方法），委托给 promissions.PermissionsCheckerUtils
 */
public class PermissionsCheckerUtils {

    /**
     * 已授予定位权限时返回 true
     */
    public static boolean checkLocationPermission(Context context) {
        return !new com.rentalio.ywyd.core.util.promissions.PermissionsCheckerUtils(context)
                .lacksPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}

/*
 * Answers whether any of the given permissions is still denied. It keeps only the application
 * context, so a passed Activity is not held. The rule matches PermissionUtils.checkPermissions,
 * but here it is public.
 */
package com.rentalio.ywyd.core.util.promissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 权限的检查
 */
public class PermissionsCheckerUtils {

    private final Context mContext;

    public PermissionsCheckerUtils(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * 有任一权限未授予则返回true
     */
    public boolean lacksPermissions(String... permission) {
        // Returns true at the first denied permission. An empty argument list returns false.
        for (String str : permission) {
            if (lacksPermission(str)) {
                return true;
            }
        }
        return false;
    }

    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_DENIED;
    }
}

/*
 * Asks for camera, storage and location permissions behind an explanation dialog. Each public
 * request method picks a tips string and a permission group, then goes through a private adapter
 * that reads a stored "refused" flag from AppSettingManager and calls check. check reports success
 * right away when every permission is granted. When the flag is set, it reports failure without
 * asking. Otherwise it shows a NormalMessageDialog: "同意" starts the system request through
 * XXPermissions, while "取消" stores the flag so later calls skip the dialog. Each adapter folds the
 * five PermissionListener callbacks into the two outcomes of PermissionResultListener.
 */
package com.rentalio.ywyd.core.util.promissions;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.common.dialog.error.NormalMessageDialog;
import com.rentalio.ywyd.storage.AppSettingManager;

import java.util.List;

/**
 * 获取权限相关的操作类
 */
public class PermissionUtils {

    /**
     * The caller's context is kept as given, not converted to the application context, because it
     * is used to build dialogs and to start the settings activity.
     */
    private final Context mContext;

    /**
     * onGranted and onDenied follow a system permission request. granted and denied fire without
     * any request, when everything is already granted or the group was refused before. onRefuse
     * fires when the user cancels the tips dialog.
     */
    public interface PermissionListener{
        void onGranted();
        void granted();
        void onDenied();
        void denied();
        void onRefuse();
    }

    /**
     * 手机浏览文件，拍照读写文件则调用PERMISSIONS_CAMERA_Document
     */
    private final String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    private final String[] PERMISSIONS_CAMERA = {
            Manifest.permission.CAMERA
    };
    /**
     * Used for features that both take photos and read or write files, so all three permissions
     * are requested together.
     */
    private final String[] PERMISSIONS_CAMERA_Document = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private final String[] PERMISSIONS_DOCUMENT = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Private, so instances come only from getInstance, which builds a new object on every call.
     * tipsDialog is therefore never shared between calls to getInstance.
     */
    private PermissionUtils(Context mContext) {
        this.mContext = mContext;
    }

    public static PermissionUtils getInstance(Context context){
        return new PermissionUtils(context);
    }

    /**
     * denied is the stored refused flag for this group. For example, camera missing with flag
     * false shows the dialog; camera missing with flag true calls denied() only; everything
     * granted calls granted() whatever the flag.
     */
    private void check(String tips, String[] permission, boolean denied, PermissionListener listener){
        if (checkPermissions(permission)) {
            if (!denied) {
                //存在未授予的权限，且用户未拒绝过，先弹出提示
                if (tipsDialog == null){
                    // A dialog is built only when none is pending on this instance, so a repeated
                    // call reuses the pending dialog, along with the tips and listener it was
                    // built with.
                    NormalMessageDialog dialog = new NormalMessageDialog(mContext);
                    dialog.setTitle("温馨提示")
                            .setMessage(tips)
                            .setCancelButton("取消", R.color.purple_9d80ff, (dialog1, which) -> {
                                dialog1.dismiss();
                                // Clearing the field lets the next check on this instance build a
                                // fresh dialog with its own tips and listener.
                                tipsDialog = null;
                                listener.onRefuse();
                            }).setConfirmButton("同意", R.color.white, (dialog1, which) -> {
                        dialog1.dismiss();
                        tipsDialog = null;
                        // The system prompt appears only after the user has agreed in the
                        // explanation dialog.
                        requestPermissions(permission, listener);
                    });
                    tipsDialog = dialog.create(R.style.dialog_sign_in);
                }
                tipsDialog.show();
            } else {
                listener.denied();
            }
        } else {
            listener.granted();
        }
    }

    /**
     * Holds the dialog from when it is built until either of its buttons dismisses it.
     */
    private NormalMessageDialog tipsDialog;

    /**
     * A partial grant reaches only onDenied, and the never flag is ignored, so no distinction is
     * made for a permanent denial.
     */
    private void requestPermissions(String[] permission, PermissionListener listener){
        XXPermissions.with(mContext)
                .permission(permission)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // With all false no listener callback fires from here, so the caller hears
                        // only through onDenied.
                        if (all) {
                            listener.onGranted();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        listener.onDenied();
                    }
                });
    }

    //地址权限
    private void requestLocation(String tips, PermissionResultListener listener){
        // Records that location was asked for before the outcome is known, whatever the result
        // turns out to be.
        AppSettingManager.setLocationPermissionHasRequest(mContext, true);
        check(tips, PERMISSIONS_LOCATION, AppSettingManager.isRefuseLocation(mContext), new PermissionListener() {

            @Override
            public void onGranted() {
                //获得权限
                listener.onSuccess();
            }

            @Override
            public void granted() {
                listener.onSuccess();
            }

            @Override
            public void onDenied() {
                //拒绝权限
                listener.onFail();
            }

            @Override
            public void denied() {
                listener.onFail();
            }

            @Override
            public void onRefuse() {
                //拒绝 不再提示
                AppSettingManager.setRefuseLocation(mContext, true);
                listener.onFail();
            }
        });
    }

    //行程扫码拍照权限
    private void requestCamera(String tips, PermissionResultListener listener){
        check(tips, PERMISSIONS_CAMERA, AppSettingManager.isRefuseCamera(mContext), new PermissionListener() {

            @Override
            public void onGranted() {
                //获得权限
                listener.onSuccess();
            }

            @Override
            public void granted() {
                listener.onSuccess();
            }

            @Override
            public void onDenied() {
                //拒绝权限
                listener.onFail();
            }

            @Override
            public void denied() {
                listener.onFail();
            }

            @Override
            public void onRefuse() {
                //拒绝 不再提示
                AppSettingManager.setRefuseCamera(mContext, true);
                listener.onFail();
            }
        });
    }

    /**
     * Trip scanning needs only the camera, unlike the two methods below, which also ask for
     * storage.
     */
    public void requestCameraForTrip(PermissionResultListener listener){
        requestCamera(mContext.getString(R.string.permission_tips_camera_scan), listener);
    }

    //添加船只拍照权限
    public void requestCameraForAddShip(PermissionResultListener listener){
        requestCameraDocument(mContext.getString(R.string.permission_add_ship_camera_scan), listener);
    }

    //通用拍照权限
    public void requestCameraForCommon(PermissionResultListener listener){
        requestCameraDocument(mContext.getString(R.string.permission_pic_camera_scan), listener);
    }

    //拍照、浏览本地文件权限
    private void requestCameraDocument(String tips, PermissionResultListener listener){
        // Uses its own refused flag, so refusing this group does not block requestCamera or
        // requestDocument.
        check(tips, PERMISSIONS_CAMERA_Document, AppSettingManager.isRefuseCameraDocument(mContext), new PermissionListener() {

            @Override
            public void onGranted() {
                //获得权限
                listener.onSuccess();
            }

            @Override
            public void granted() {
                listener.onSuccess();
            }

            @Override
            public void onDenied() {
                //拒绝权限
                listener.onFail();
            }

            @Override
            public void denied() {
                listener.onFail();
            }

            @Override
            public void onRefuse() {
                //拒绝 不再提示
                AppSettingManager.setRefuseCameraDocument(mContext, true);
                listener.onFail();
            }
        });
    }

    private void requestDocument(String tips, PermissionResultListener listener){
        // Uses its own refused flag, separate from the camera groups.
        check(tips, PERMISSIONS_DOCUMENT, AppSettingManager.isRefuseDocument(mContext), new PermissionListener() {

            @Override
            public void onGranted() {
                //获得权限
                listener.onSuccess();
            }

            @Override
            public void granted() {
                listener.onSuccess();
            }

            @Override
            public void onDenied() {
                //拒绝权限
                listener.onFail();
            }

            @Override
            public void denied() {
                listener.onFail();
            }

            @Override
            public void onRefuse() {
                //拒绝 不再提示
                AppSettingManager.setRefuseDocument(mContext, true);
                listener.onFail();
            }
        });
    }

    //浏览本地文件权限
    public void requestDocumentForWorkmate(PermissionResultListener listener){
        requestDocument(mContext.getString(R.string.permission_tips_document_workmate), listener);
    }

    /**
     * 有任一权限未授予则返回true
     */
    private boolean checkPermissions(String... permission) {
        // Stops at the first denied permission. An empty array returns false, which check treats
        // as all granted.
        for (String str : permission) {
            if (checkPermission(str)) {
                return true;
            }
        }
        return false;
    }

    private boolean checkPermission(String permission) {
        // Returns true when the permission is denied, which is the opposite of what the method
        // name suggests.
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * Shows a dialog that cannot be dismissed by back or an outside tap. "确定" opens this app's
     * system settings page, and "取消" just closes the dialog.
     */
    public void goSetting(String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("温馨提示").setMessage(message).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                PermissionUtils.getInstance(mContext).toSelfSetting();
            }
        }).setNegativeButton("取消", null);
        builder.create();
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 跳转到系统设置页
     */
    public void toSelfSetting() {
        Intent intent = new Intent();
        // NEW_TASK lets startActivity work even when mContext is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI selects this app's details page instead of the general settings list.
        intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
        mContext.startActivity(intent);
    }

    /**
     * The only outcome interface the public request methods report to.
     */
    public interface PermissionResultListener{
        void onFail();
        void onSuccess();
    }
}

/*
 * Wraps the PictureSelector library behind one lazily created shared instance, with overloads that
 * open the image gallery or the camera from an Activity. Each call configures a fresh
 * PictureSelector chain and ends with forResult. The picked images therefore come back through the
 * calling activity's result handling under the request code used.
 */
package com.rentalio.ywyd.core.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.glide.GlideEngine;

public class PictureSelectorUtils {

    /**
     * Created on the first getInstance call and reused afterwards; the class holds no other state.
     */
    private static PictureSelectorUtils pictureSelectorUtils;

    public static PictureSelectorUtils getInstance() {
        if (null == pictureSelectorUtils) {
            synchronized (PictureSelectorUtils.class) {
                pictureSelectorUtils = new PictureSelectorUtils();
            }
        }
        return pictureSelectorUtils;
    }

    /**
     * 打开相册
     */
    public void openAlbum(Activity activity, int selectMax) {
        // The request code is fixed at PictureConfig.CHOOSE_REQUEST (188), so the activity must
        // match on that value.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(selectMax)
                .imageSpanCount(3)
                .isCamera(true)
                .compress(true)//开启压缩
                .compressSavePath(Utils.getZipPath())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 打开相册
     */
    public void openAlbum(Activity activity, int selectMax, int requestCode) {
        // This overload gives a single-selection gallery in landscape with six columns, no
        // compression, a 1:1 aspect ratio and Glide as the image engine.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .imageSpanCount(6)
                .isCamera(true)
                .isCompress(false)
                .theme(R.style.AppTheme_NoBar2)
                .compressSavePath(Utils.getZipPath())
                .withAspectRatio(1, 1)
                .forResult(requestCode);
    }

    /**
     * 打开相册
     */
    public void openAlbum(Activity activity, int selectMax, boolean selectorCrop, int requestCode) {
        // This overload matches the first one except that the request code is supplied and
        // cropping follows selectorCrop.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(selectMax)
                .imageSpanCount(3)
                .isCamera(true)
                .compress(true)//开启压缩
                .enableCrop(selectorCrop)
                .compressSavePath(Utils.getZipPath())
                .forResult(requestCode);
    }

    /**
     * 打开相机
     */
    public void openCamera(Activity activity, int selectMax, int requestCode) {
        // This overload opens the camera directly instead of the gallery, with Glide loading the
        // images.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(selectMax)
                .forResult(requestCode);
    }
}

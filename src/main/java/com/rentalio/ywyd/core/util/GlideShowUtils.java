/*
 * Loads images from URLs or drawable resources into ImageViews with Glide, optionally adding a
 * placeholder, an error image, disk caching and a low-resolution thumbnail pass. The static
 * loaders use whatever RequestManager the caller passes. The constructors only store an Activity
 * or Fragment and its Glide manager in instance fields, which none of the shown methods read.
 */
package com.rentalio.ywyd.core.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.rentalio.ywyd.R;

public class GlideShowUtils {
    private RequestManager manager;
    private Activity activity;
    private Fragment fragment;

    public GlideShowUtils(Activity activity) {
        this.activity = activity;
        // Glide.with binds this manager's requests to the activity's lifecycle, so they pause and
        // are cleared with it.
        manager = Glide.with(activity);
    }

    public GlideShowUtils(Fragment fragment) {
        this.fragment = fragment;
        // Same lifecycle binding, here to the fragment.
        manager = Glide.with(fragment);
    }

    //加载图片
    public static void GlidePicture(RequestManager manager, String url, ImageView mImageView) {
        manager.load(url).into(mImageView);
    }

    //加载图片 - 占位图和缩略图
    public static void GlidePicture(RequestManager manager, String url, ImageView mImageView, boolean thumbnail) {
        // Delegates with the app's ic_task_pic drawable as the placeholder.
        GlidePicture(manager,url,mImageView,R.drawable.ic_task_pic,thumbnail);
    }

    //加载图片 - 占位图和缩略图
    public static void GlidePicture(RequestManager manager, String url, ImageView mImageView, int drawable, boolean thumbnail) {
        // The thumbnail path caches the original downloaded data on disk, raises request priority
        // and first shows a one-tenth-size version while the full image loads. The other path sets
        // only the placeholder.
        if (thumbnail) {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)  //设置缓存
                    .priority(Priority.HIGH)//优先级
                    .placeholder(drawable);//占位图
            manager.load(url)
                    .apply(options)
                    .thumbnail(0.1f)
                    .into(mImageView);
        } else {
            RequestOptions options = new RequestOptions()
                    .placeholder(drawable);
            manager.load(url)
                    .apply(options)
                    .into(mImageView);
        }

    }

    //加载图片 - 占位图、错误占位图和缩略图
    public static void GlidePicture(RequestManager manager, String url, ImageView mImageView, int drawable, int error, boolean thumbnail) {
        // Same two paths as above, plus an error drawable shown when the load fails.
        if (thumbnail) {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)  //设置缓存
                    .priority(Priority.HIGH)//优先级
                    .placeholder(drawable)//占位图
                    .error(error);//错误占位图
            manager.load(url)
                    .apply(options)
                    .thumbnail(0.1f)
                    .into(mImageView);
        } else {
            RequestOptions options = new RequestOptions()
                    .placeholder(drawable)
                    .error(error);
            manager.load(url)
                    .apply(options)
                    .into(mImageView);
        }

    }

    //加载图片
    public static void GlidePicture(RequestManager manager, int drawable, ImageView mImageView) {
        // The int overload loads a drawable resource id rather than a URL.
        manager.load(drawable).into(mImageView);
    }

    //加载图片 - WEBP编码、占位图和缩略图
    public static void loadFromUrl(RequestManager manager, final String url, ImageView imageView, int drawable) {
        // encodeFormat makes Glide write transformed images to its disk cache as WEBP, and the 0.3
        // thumbnail shows a 30%-size preview before the full image.
        manager.load(url)
                .encodeFormat(Bitmap.CompressFormat.WEBP)
                .placeholder(drawable)
                .thumbnail(0.3f)
                .into(imageView);
    }

}
